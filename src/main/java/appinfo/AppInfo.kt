/*
 * Carries an app message, a version string and a force-update flag through Android parcels.
 * CREATOR reads fields in exactly the order writeToParcel writes them, so both sides must change
 * together.
 */
package appinfo

import android.os.Parcel
import android.os.Parcelable

data class AppInfo(
    val message: String?,
    val askVersion: String?,
    val forceUpdate: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AppInfo> {
        /**
         * Both strings may come back null; the flag is read from an int.
         */
        override fun createFromParcel(parcel: Parcel) = AppInfo(
            parcel.readString(),
            parcel.readString(),
            (parcel.readInt() != 0),
        )

        override fun newArray(size: Int) = arrayOfNulls<AppInfo>(size)
    }

    override fun toString() =
        "AppInfoModel(message=${this.message}, askVersion=${this.askVersion}, forceUpdate=${this.forceUpdate})"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(askVersion)
        // Booleans travel as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (forceUpdate) 1 else 0)
    }
}
