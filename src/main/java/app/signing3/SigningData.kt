/*
 * Carries the result of a signing across a Parcel: the success flag is written as an int, then the
 * optional dialog info. CREATOR reads both back in that same order, so the write and read sides
 * must change together.
 */
package app.signing3

import android.os.Parcel
import android.os.Parcelable
import signing.ScaSettingsDialogInfo

data class SigningData(
    val success: Boolean,
    val scaSettingsDialogInfo: ScaSettingsDialogInfo?,
) : android.os.Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0; reading treats any nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeParcelable(scaSettingsDialogInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SigningData> {
        override fun createFromParcel(parcel: Parcel): SigningData {
            return SigningData(
                parcel.readInt() != 0,
                parcel.readParcelable(SigningData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SigningData?> {
            return arrayOfNulls(size)
        }
    }
}
