/*
 * Carries the OTP screen's inputs, the company's client key and whether only DIGIPASS is allowed,
 * as a hand-written Parcelable. writeToParcel and CREATOR must write and read the fields in the
 * same order.
 */
package app.flow

import android.os.Parcel
import android.os.Parcelable

data class OtpParams(
    val clientKey: String?,
    val digipassOnly: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(clientKey)
            // The Boolean is written as an Int, 1 or 0; when read back, any non-zero value counts
            // as true.
            writeInt(if (digipassOnly) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtpParams> = object : Parcelable.Creator<OtpParams> {
            override fun createFromParcel(parcel: Parcel): OtpParams {
                return OtpParams(
                    clientKey = parcel.readString(),
                    digipassOnly = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OtpParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
