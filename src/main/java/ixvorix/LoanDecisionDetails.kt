/*
 * Carries the limit info and the check rows into FinancialLimitFragment through its arguments,
 * with hand-written parceling. writeToParcel writes limitInfo, then a row count, then each row,
 * and CREATOR reads them back in exactly that order.
 */
package ixvorix

import android.os.Parcel
import android.os.Parcelable
import app.loan7.LimitInfo
import app.loan7.LoanResponse

data class LoanDecisionDetails(
    val limitInfo: LimitInfo,
    val checkDetails: List<LoanResponse.CheckLimitLoanDecision.CheckDetails>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            limitInfo.writeToParcel(dest, flags)
            // The count tells the reader how many rows follow. For example, three rows write the
            // int 3 and then three row records.
            writeInt(checkDetails.size)
            checkDetails.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanDecisionDetails> {
            override fun createFromParcel(source: Parcel): LoanDecisionDetails {
                // Reads must mirror the write order field for field; changing one side without the
                // other misreads every later value.
                val limitInfo = LimitInfo.CREATOR.createFromParcel(source)
                val checkDetailsSize = source.readInt()
                val checkDetailsList = mutableListOf<LoanResponse.CheckLimitLoanDecision.CheckDetails>()
                // A count of zero yields an empty list, not null.
                repeat(checkDetailsSize) {
                    checkDetailsList.add(LoanResponse.CheckLimitLoanDecision.CheckDetails.CREATOR.createFromParcel(source))
                }
                return LoanDecisionDetails(limitInfo, checkDetailsList)
            }

            override fun newArray(size: Int): Array<LoanDecisionDetails?> {
                return arrayOfNulls(size)
            }

        }
    }

}
