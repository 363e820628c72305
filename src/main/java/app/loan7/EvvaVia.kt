/*
 * Defines a sealed Parcelable type with two variants, one carrying an application key and one
 * carrying loan decision data. Each variant writes its fields to a Parcel in a fixed order. Each
 * also has its own Creator, exposed as a static CREATOR field, that reads the fields back in that
 * same order.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

sealed class EvvaVia : Parcelable {

    data class ApplicationEvvaVia(
        val appKey: BigDecimal
    ) : EvvaVia() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // BigDecimal goes through Java serialization, so the creator casts the result of
            // readSerializable back to BigDecimal.
            dest.writeSerializable(appKey)
        }

        class ApplicationEvvaViaCreator: Parcelable.Creator<ApplicationEvvaVia> {
            override fun createFromParcel(source: Parcel): ApplicationEvvaVia =
                ApplicationEvvaVia(source.readSerializable() as BigDecimal)

            override fun newArray(size: Int): Array<ApplicationEvvaVia?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR = ApplicationEvvaViaCreator()
        }
    }

    data class LoanEvvaVia(
        val accountKey: Long,
        val decisionNo: BigDecimal,
        val decisionScheme: String,
        val decisionId: Long,
        val ccy: String?,
        val loanAmount: BigDecimal?,
        val fileId: Long? = null
    ) : EvvaVia() {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Read order in LoanEvvaViaCreator must match this write order field for field.
            dest.apply {
                writeLong(accountKey)
                writeSerializable(decisionNo)
                writeString(decisionScheme)
                writeLong(decisionId)
                writeString(ccy)
                writeSerializable(loanAmount)
                // A nullable Long is written as a presence flag: 0 means null, and 1 is followed
                // by the value. For example, fileId 42 writes 1 and then 42.
                if (fileId == null) writeInt(0) else {
                    writeInt(1)
                    writeLong(fileId)
                }
            }
        }

        class LoanEvvaViaCreator : Parcelable.Creator<LoanEvvaVia> {
            override fun createFromParcel(source: Parcel): LoanEvvaVia {
                // decisionScheme is read with !! because it was written from a non-null String,
                // while ccy and loanAmount may come back as null.
                return source.run {
                    LoanEvvaVia(
                        readLong(),
                        readSerializable() as BigDecimal,
                        readString()!!,
                        readLong(),
                        readString(),
                        readSerializable() as BigDecimal?,
                        if (readInt() == 0) null else readLong()
                    )
                }
            }

            override fun newArray(size: Int): Array<LoanEvvaVia?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR = LoanEvvaViaCreator()
        }
    }
}
