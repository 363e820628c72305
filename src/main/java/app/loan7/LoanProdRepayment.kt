package app.loan7

import java.math.BigDecimal

/**
 * Data class for Loan Repayment.
 *
 * @param repaymentAmount - Loan Repayment Amount
 * @param repaymentCcy - Repayment Currency
 * @param repaymentProductNo - Repayment Product No
 * @param repaymentProductType - Repayment Product type
 */
data class LoanProdRepayment(
    val icon: String?,
    val repaymentAmount: BigDecimal?,
    val repaymentCcy: String?,
    val repaymentProductNo: String?,
    val repaymentProductType: String?
)
