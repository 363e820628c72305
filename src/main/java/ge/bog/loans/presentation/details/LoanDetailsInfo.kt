/*
 * Carries the selected loan key and the ordered list of all loan keys across a Parcel, written by
 * hand as a long, a count, then each key.
 */
package ge.bog.loans.presentation.details

import android.os.Parcel
import android.os.Parcelable

data class LoanDetailsInfo(val selectedLoanKey: Long, val loanKeys: List<Long>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(selectedLoanKey)
        parcel.writeInt(loanKeys.size)
        loanKeys.forEach {
            parcel.writeLong(it)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanDetailsInfo> {

        override fun createFromParcel(source: Parcel): LoanDetailsInfo {
            val selectedLoanKey = source.readLong()
            // Fields are read in the exact order writeToParcel wrote them; the count tells how
            // many longs follow, e.g. 3 and then three keys.
            val size = source.readInt()
            val loanKeys = mutableListOf<Long>()
            for (i in 0 until size) {
                loanKeys.add(source.readLong())
            }
            return LoanDetailsInfo(selectedLoanKey, loanKeys)
        }

        override fun newArray(size: Int): Array<LoanDetailsInfo?> = arrayOfNulls(size)
    }
}
