/*
 * Carries optional filter criteria (date and amount ranges, account, payment, provider and user
 * identifiers, and a status) and lets them travel through an Android Parcel. writeToParcel defines
 * a positional format that CREATOR.createFromParcel reads back in the same order, so any added,
 * removed or reordered field must change both places together. Dates and BigDecimals go through
 * Java serialization, Strings through writeString, and the two nullable Longs through an int
 * presence flag.
 */
package app.signing

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class FilterParams(
    var dateFrom: Date? = null,
    var dateTo: Date? = null,
    var amountFrom: BigDecimal? = null,
    var amountTo: BigDecimal? = null,
    var accountKey: Long? = null,
    var accountName: String? = null,
    var paymentType: String? = null,
    var paymentName: String? = null,
    var providerName: String? = null,
    var providerId: String? = null,
    var benefName: String? = null,
    var nomination: String? = null,
    var appTypeName: String? = null,
    var descriptionKey: String? = null,
    var clientShort: String? = null,
    var userId: Long? = null,
    val status: String? = null
) : Parcelable {
    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents() = 0
    /**
     * A Parcel carries no field names, so this sequence of writes is the whole format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts null and readSerializable then yields null, so unset dates and
        // amounts need no flag.
        parcel.writeSerializable(dateFrom)
        parcel.writeSerializable(dateTo)
        parcel.writeSerializable(amountFrom)
        parcel.writeSerializable(amountTo)
        // Nullable longs are written as a presence flag followed by the value
        if (accountKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // accountKey is a mutable property, so Kotlin cannot smart-cast it after the null
            // check and !! is needed.
            parcel.writeLong(accountKey!!)
        }
        parcel.writeString(accountName)
        parcel.writeString(paymentType)
        parcel.writeString(paymentName)
        parcel.writeString(providerName)
        parcel.writeString(providerId)
        parcel.writeString(benefName)
        parcel.writeString(nomination)
        parcel.writeString(appTypeName)
        parcel.writeString(descriptionKey)
        parcel.writeString(clientShort)
        // userId is the second flagged Long and is read back as the sixteenth constructor
        // argument.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId!!)
        }
        parcel.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterParams> =
            object : Parcelable.Creator<FilterParams> {
                override fun createFromParcel(parcel: Parcel): FilterParams {
                    // Arguments are positional and mirror the write order: a flag of 1 means a
                    // long follows, while a flag of 0 means the next read is accountName. Any
                    // mismatch shifts every later read.
                    return FilterParams(
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FilterParams?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
