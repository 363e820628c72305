/*
 * Parcelable account entry carried in the selector's arguments; selected marks the row that the
 * confirm button reports.
 */
package app.accountselector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class AccountSelectorComponentData(
    val id: Int,
    val title: String?,
    val payload: String,
    val currency: String,
    val amount: BigDecimal,
    val backgroundImage: String?,
    val isDark: Boolean?,
    val selected: Boolean = false
) : Parcelable {

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
