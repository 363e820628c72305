/*
 * Offer record requiring only loan amount and currency; all other fields, including the repayment
 * list, may be null.
 */
package app.loan7

import java.math.BigDecimal
import java.util.Date

data class LoanOfferDetails(
    val irr: BigDecimal?,
    val linkAcctNo: String?,
    val loanAmount: BigDecimal,
    val loanCcy: String,
    val loanProdRepayments: List<LoanProdRepayment>?,
    val loanPurpose: String?,
    private val loanRate: BigDecimal?,
    val loanType: String?,
    val matureDate: Date?,
    val priDay: Int?,
    val totalPayment: BigDecimal?,
    val yearlyRate: String?
)
