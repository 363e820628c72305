/*
 * Carries the optional starting values for the transfer-to-other screen: a source account key, a
 * template id, a document to copy and a recipient account. These are packed into a Parcel by hand,
 * so writeToParcel and ParcelCreator must write and read the fields in the same order.
 */
package app.transfer.other

import android.os.Parcel
import android.os.Parcelable
import app.transaction.DocumentOperation

data class TransferToOtherArguments(
    val sourceAccountKey: Long?,
    val templateId: Long?,
    val copyDetailParams: DocumentOperation?,
    val recipientAccount: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Long is written as a presence flag followed by the value. For example,
     * templateId = 5 writes 1 then 5, while null writes only 0, so the reader knows whether to
     * read a long.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sourceAccountKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sourceAccountKey)
        }
        if (templateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(templateId)
        }
        parcel.writeParcelable(copyDetailParams, flags)
        parcel.writeString(recipientAccount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferToOtherArguments> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferToOtherArguments> {
        override fun createFromParcel(parcel: Parcel): TransferToOtherArguments =
            TransferToOtherArguments(
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                },
                parcel.readParcelable(TransferToOtherArguments::class.java.classLoader),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<TransferToOtherArguments?>(size)
    }
}
