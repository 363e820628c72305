/*
 * Holds a required loan key, a BigDecimal amount and a ccy string together.
 */
package app.loan7

import java.math.BigDecimal

data class LoanIssuance(val loanKey: Long, val amount: BigDecimal, val ccy: String)
