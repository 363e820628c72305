/*
 * Maps a loan status to a background color id and a tint color id. It travels in a Bundle as a
 * Parcelable that writes only the constant's name, which CREATOR turns back into the same
 * constant.
 */
package app.loanstatus

import android.os.Parcel
import android.os.Parcelable
import app.loan7.GarreZoStatus
import app.resources.ids.ColorIds

enum class StatusStyle(
    val drawableBackgroundColorRes: Int,
    val drawableTintRes: Int
) : Parcelable {

    PENDING(
        drawableBackgroundColorRes = ColorIds.pendingBackground,
        drawableTintRes = ColorIds.pendingTint
    ),
    REJECT(
        drawableBackgroundColorRes = ColorIds.rejectBackground,
        drawableTintRes = ColorIds.rejectTint
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is stored, so a parcel holding a name that no constant has makes valueOf
        // throw IllegalArgumentException on restore.
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StatusStyle> =
            object : Parcelable.Creator<StatusStyle> {
                override fun createFromParcel(parcel: Parcel): StatusStyle =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<StatusStyle?> =
                    arrayOfNulls(size)
            }

        /**
         * Only PENDING keeps its own style; every other status value gets REJECT's colors.
         */
        fun fromStatus(status: GarreZoStatus): StatusStyle = when (status) {
            GarreZoStatus.PENDING -> PENDING
            else -> REJECT
        }
    }
}
