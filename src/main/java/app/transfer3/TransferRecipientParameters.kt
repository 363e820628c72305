/*
 * Holds a recipient's inn and name and round-trips both nullable strings through a Parcel.
 */
package app.transfer3

import android.os.Parcel
import android.os.Parcelable

data class TransferRecipientParameters(val inn: String?, val recipientName: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(inn)
        writeString(recipientName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferRecipientParameters> {
        override fun createFromParcel(parcel: Parcel): TransferRecipientParameters = with(parcel) {
            // Kotlin evaluates arguments left to right, so the first string read becomes inn and
            // the second becomes recipientName, matching the write order.
            TransferRecipientParameters(readString(), readString())
        }

        override fun newArray(size: Int): Array<TransferRecipientParameters?> = arrayOfNulls(size)
    }
}
