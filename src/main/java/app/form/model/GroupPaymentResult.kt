/*
 * Holds two optional amounts, an optional Account and a list of amount/result entries. It writes
 * all of them to an Android Parcel and reads them back. Each class writes its fields in a fixed
 * order, and its CREATOR reads them back in that same order. The outer writer stores the entry
 * count and then hands each entry to ResultEntry.writeToParcel.
 */
package app.form.model

import accountpicker.model.Account
import android.os.Parcel
import android.os.Parcelable
import app.payment.template.TemplateAmount
import java.math.BigDecimal

data class GroupPaymentResult(
    val debtAmount: BigDecimal?,
    val commissionAmount: BigDecimal?,
    val paymentAccount: Account?,
    val paymentResults: List<ResultEntry>
    ): Parcelable {

    /**
     * Each entry is stored in the Parcel as the TemplateAmount, then a presence flag, then the
     * PaymentResult only when the flag is 1.
     */
    data class ResultEntry(
        val paymentAmount: TemplateAmount,
        val paymentResult: PaymentResult?
    ): Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            paymentAmount.writeToParcel(parcel, flags)
            // The 0/1 flag lets the reader tell a null result from a present one; without it the
            // reader would try to parse the next bytes as a PaymentResult.
            if (paymentResult == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                paymentResult.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ResultEntry> {
                override fun createFromParcel(parcel: Parcel): ResultEntry {
                    // Kotlin evaluates arguments left to right, so the amount is read before the
                    // presence flag, matching the write order.
                    return ResultEntry(
                        TemplateAmount.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else PaymentResult.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<ResultEntry?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in CREATOR exactly; swapping two writes
        // would shift every later read.
        parcel.writeSerializable(debtAmount)
        parcel.writeSerializable(commissionAmount)
        parcel.writeParcelable(paymentAccount, flags)
        // The count comes before the entries: for three entries the int 3 is written, then three
        // entry blocks, and the reader repeats three times.
        parcel.writeInt(paymentResults.size)
        paymentResults.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupPaymentResult> {
            override fun createFromParcel(parcel: Parcel): GroupPaymentResult {
                return GroupPaymentResult(
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readParcelable<Account>(GroupPaymentResult::class.java.classLoader),
                    mutableListOf<ResultEntry>().apply {
                        repeat(parcel.readInt()) {
                            this += ResultEntry.CREATOR.createFromParcel(parcel)
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<GroupPaymentResult?> = arrayOfNulls(size)
        }
    }
}
