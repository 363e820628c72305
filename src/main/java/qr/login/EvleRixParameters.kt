/*
 * Carries the QR login operation reference, optional redirect URL and auth type between Android
 * components as a Parcelable, written and read field by field.
 */
package qr.login

import android.os.Parcel
import android.os.Parcelable

data class EvleRixParameters(
    val operationReference: Long,
    val redirectUrl: String?,
    val authType: AuthType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(operationReference)
        dest.writeString(redirectUrl)
        dest.writeString(authType.name)
    }

    companion object CREATOR : Parcelable.Creator<EvleRixParameters> {
        /**
         * Reads fields in the same order writeToParcel wrote them; a null or unknown auth type
         * name makes reading throw.
         */
        override fun createFromParcel(source: Parcel): EvleRixParameters {
            return EvleRixParameters(
                source.readLong(),
                source.readString(),
                AuthType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EvleRixParameters?> {
            return arrayOfNulls(size)
        }

    }
}
