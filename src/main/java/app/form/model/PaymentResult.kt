/*
 * Holds a payment outcome as a data class and makes it Parcelable. writeToParcel flattens the
 * fields in a fixed order, and the private creator reads them back in that same order, so any
 * change to one side must be made to the other or every later field is read from the wrong
 * position.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable
import signing.SignRow

data class PaymentResult(
    val docKey: Long?,
    val resultParameters: List<PaymentResultParameters>?,
    val status: PaymentResultStatus?,
    val message: String?,
    val details: List<PaymentResultParameters>,
    val pdfUrl: String?,
    val signRows: List<SignRow>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Nullable docKey, resultParameters and status each get a 0/1 presence flag first: a null
        // docKey writes just 0, while a docKey of 5 writes 1 and then 5.
        if (docKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(docKey)
        }
        if (resultParameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many entries to read. Each entry then
            // writes its two strings inline, with no class name.
            parcel.writeInt(resultParameters.size)
            resultParameters.forEach { it.writeToParcel(parcel, flags) }
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name, so decoding does not depend on the order of the constants.
            parcel.writeString(status.name)
        }
        // writeString accepts null, so message and pdfUrl need no presence flag.
        parcel.writeString(message)
        parcel.writeInt(details.size)
        details.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(pdfUrl)
        parcel.writeInt(signRows.size)
        // writeParcelable also records the class of each row, unlike the inline entries in
        // details.
        signRows.forEach { parcel.writeParcelable(it, flags) }
    }

    private class PaymentResultCreator : Parcelable.Creator<PaymentResult> {
        override fun createFromParcel(parcel: Parcel): PaymentResult {
            val docKey = if (parcel.readInt() == 0) null else parcel.readLong()
            val resultParameters = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                (0 until size).map {
                    PaymentResultParameters.CREATOR.createFromParcel(parcel)
                }
            }
            // valueOf throws if the stored name is no longer a constant of PaymentResultStatus.
            val status = if (parcel.readInt() != 0) PaymentResultStatus.valueOf(parcel.readString()!!) else null
            val message = parcel.readString()
            val detailsSize = parcel.readInt()
            val details = (0 until detailsSize).map {
                PaymentResultParameters.CREATOR.createFromParcel(parcel)
            }
            val pdfUrl = parcel.readString()
            val signRowsSize = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val signRows = (0 until signRowsSize).map {
                // readParcelable needs a class loader to resolve the stored class, so the one that
                // loaded PaymentResult is passed.
                parcel.readParcelable<SignRow>(PaymentResult::class.java.classLoader)
            } as List<SignRow>
            return PaymentResult(docKey, resultParameters, status, message, details, pdfUrl, signRows)
        }

        override fun newArray(size: Int): Array<PaymentResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> = PaymentResultCreator()
    }
}
