/*
 * Loan request data where only currency and amount are required; comment, branch and branchCode
 * default to null so callers may omit them.
 */
package app.loan7

import java.math.BigDecimal

data class LoanApplicationRequest(val currency: String, val amount: BigDecimal, val comment: String? = null, val branch: LoanPlace? = null, val branchCode: LoanPlace? = null)
