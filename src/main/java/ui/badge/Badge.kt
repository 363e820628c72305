/*
 * Parcelable description of a badge in one of three variants. It is a plain dot, a notification
 * badge with state, optional colors and a character limit, or a status badge with a type, fill and
 * size. The Parcelize plugin parcels the two data variants, while the stateless dot writes and
 * reads its own marker int.
 */
package ui.badge

import android.os.Parcel
import android.os.Parcelable
import app.tint.ColorSource
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView.BadgeState
import io.StatusBadgeFill
import io.StatusBadgeSize
import io.StatusBadgeType
import kotlinx.parcelize.Parcelize

sealed class Badge : Parcelable {

    object DotBadge : Badge() {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // placeholder value, the object itself has no state to store
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DotBadge> = object : Parcelable.Creator<DotBadge> {

            override fun createFromParcel(parcel: Parcel): DotBadge {
                // Consumes the int written by writeToParcel so the read position matches what was
                // written, then returns the singleton.
                parcel.readInt()
                return DotBadge
            }

            override fun newArray(size: Int): Array<DotBadge?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Parcelize
    data class Notification(
        val badgeType: BadgeState,
        val badgeColor: ColorSource?,
        val badgeBorderColor: ColorSource?,
        val badgeMaxCharacterCount: Int
    ) : Badge()

    @Parcelize
    data class Status(
        val statusBadgeType: StatusBadgeType,
        val statusBadgeFill: StatusBadgeFill,
        val statusBadgeSize: StatusBadgeSize
    ) : Badge()
}
