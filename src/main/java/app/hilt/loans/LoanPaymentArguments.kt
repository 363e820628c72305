/*
 * Carries a loan key and currency between screens as a hand-written Parcelable. The long is
 * written before the string, and the creator must read them back in that same order.
 */
package app.hilt.loans

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

data class LoanPaymentArguments(
    val loanKey: Long,
    val ccy: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(loanKey)
        out.writeString(ccy)
    }

    class LoanPaymentArgumentsCreator : Parcelable.Creator<LoanPaymentArguments> {
        override fun createFromParcel(parcel: Parcel): LoanPaymentArguments {
            // The ccy property is non-null, so a parcel written by this class always holds a
            // string here.
            return LoanPaymentArguments(parcel.readLong(), parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<LoanPaymentArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanPaymentArguments> = LoanPaymentArgumentsCreator()
    }
}
