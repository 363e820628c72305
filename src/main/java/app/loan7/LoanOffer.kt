/*
 * Holds a loan offer whose loanKey is required and whose other fields are all nullable.
 */
package app.loan7

import java.math.BigDecimal

data class LoanOffer(
    val loanKey: Long,
    val loanAmount: BigDecimal?,
    val loanCcy: String?,
    val title: String?,
    val description: String?,
    val icon: String?,
)
