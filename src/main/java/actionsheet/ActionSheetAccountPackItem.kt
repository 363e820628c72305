/*
 * Holds one parcelable entry keyed by id, with an icon, title, text, an optional card badge, an
 * oval-icon flag and a selection state.
 */
package actionsheet

import android.os.Parcelable
import app.cards.PaymentSystem
import kotlinx.parcelize.Parcelize
import app.tint.ImageSource

@Parcelize
data class ActionSheetAccountPackItem(
    val id: Long,
    val icon: ImageSource,
    val title: String,
    val text: String,
    val cardBadgeType: PaymentSystem?,
    val isIconOval: Boolean,
    val isSelected: Boolean
) : Parcelable
