/*
 * Carries the loan key, currency and amount into the offer document screen as a Parcelable.
 * Equality and hashing cover all three fields.
 */
package ge.bog.loans.presentation.loanofferdetails.evvavia

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

internal class LoanOfferEvvaViaInput(
    val loanKey: Long,
    val loanCcy: String,
    val loanAmount: BigDecimal
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them, so the two must change
     * together. The amount goes in as a Serializable because Parcel has no BigDecimal writer.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(loanKey)
            writeString(loanCcy)
            writeSerializable(loanAmount)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanOfferEvvaViaInput) return false

        if (loanKey != other.loanKey) return false
        if (loanCcy != other.loanCcy) return false
        // BigDecimal equality counts the scale, so amounts of 1.0 and 1.00 make two inputs
        // unequal.
        if (loanAmount != other.loanAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the usual multiplier of 31, in the same field order
        // as equals.
        var result = loanKey.hashCode()
        result = 31 * result + loanCcy.hashCode()
        result = 31 * result + loanAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadOfferEvvaViaInput(loanKey=$loanKey, loanCcy=$loanCcy, loanAmount=$loanAmount)"
    }

    companion object CREATOR : Parcelable.Creator<LoanOfferEvvaViaInput> {

        override fun createFromParcel(parcel: Parcel): LoanOfferEvvaViaInput =
            with(parcel) {
                val loanKey = readLong()
                val loanCcy = readString()
                // The value is cast back from Serializable. The !! on loanCcy throws if a null
                // string is read, which writeToParcel never produces because loanCcy is non-null.
                val loanAmount = readSerializable() as BigDecimal
                LoanOfferEvvaViaInput(loanKey, loanCcy!!, loanAmount)
            }

        override fun newArray(size: Int) = arrayOfNulls<LoanOfferEvvaViaInput>(size)

    }


}
