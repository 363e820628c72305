package app.loan7

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Date

/**
 * One loan as the details screens show it: the header (name and balance), the details rows, the
 * credit-line limits and the flags that decide which payment actions are offered. Every value the
 * server may leave out is nullable; loanId and ccy are always set. Passed to the credit-line
 * screen as an intent extra, hence Parcelable.
 */
@Parcelize
data class LoanDetails(
    val loanId: Long,
    val ccy: String,
    val name: String?,
    val nickname: String?,
    val productName: String?,
    val accountNumber: String?,
    val contractNumber: String?,
    val contractUrl: String,
    val borrowers: List<String>?,
    val startDate: Date?,
    val endDate: Date?,
    val disbursementDate: Date?,
    val nextPaymentDate: Date?,
    val nextPaymentAmount: BigDecimal?,
    val interestRate: BigDecimal?,
    val effectiveRate: BigDecimal?,
    val penaltyRate: BigDecimal?,
    val loanAmount: BigDecimal?,
    val outstandingAmount: BigDecimal?,
    val overdueAmount: BigDecimal?,
    val balance: BigDecimal?,
    val availableAmount: BigDecimal?,
    val minAmount: BigDecimal?,
    val approvedLimit: BigDecimal?,
    val disbursedLimit: BigDecimal?,
    val purpose: String?,
    val insured: Boolean?,
    val hasNotice: Boolean?,
    val isActive: Boolean?,
    val isClosed: Boolean?,
    val isRepayable: Boolean?,
    val isPaymentDue: Boolean?,
    val isCurrentPayment: Boolean?,
    val isEarlyRepaymentAllowed: Boolean?,
    val isCreditLineActive: Boolean?,
    val isCreditLineAvailable: Boolean?
) : Parcelable {
    /**
     * What analytics records about a shown loan: its product name.
     */
    val trackingData: String?
        get() = productName
}
