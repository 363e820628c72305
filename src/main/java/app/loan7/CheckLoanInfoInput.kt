/*
 * Immutable data holder with the same seven nullable fields as CheckLoanInfo, kept as its own
 * type; being data classes, the two never compare equal to each other even with matching values.
 */
package app.loan7

import java.math.BigDecimal

data class CheckLoanInfoInput(val acctKey: Long?,
                              val amount: BigDecimal?,
                              val ccy: String?,
                              val term: Int?,
                              val day: Int?,
                              val purpose: String?,
                              val purposeDetail: String?)
