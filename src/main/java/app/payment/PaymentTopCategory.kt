/*
 * Parcelable payment category with nullable id, name, icon and color text.
 */
package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTopCategory(
    val id: Int?,
    val categoryName: String?,
    val icon: String?,
    val colorHex: String?
) : Parcelable
