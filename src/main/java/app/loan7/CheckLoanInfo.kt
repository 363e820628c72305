/*
 * Immutable data holder for a loan check with amount, currency, term, day and purpose, every field
 * nullable.
 */
package app.loan7

import java.math.BigDecimal

data class CheckLoanInfo(val acctKey: Long?, val amount: BigDecimal?,
                         val ccy: String?, val term: Int?,
                         val day: Int?, val purpose: String?, val purposeDetail: String?)
