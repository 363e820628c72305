/*
 * Totals for a loan schedule with an export URL; every field may be null, and penalty defaults to
 * null.
 */
package app.loan7

import java.math.BigDecimal

data class LoanScheduleTotals(val scheduleTotalAmt:BigDecimal?,val exportUrl:String?,
                              val principal: BigDecimal?, val interest: BigDecimal?,
                              val forgiveInt: BigDecimal?, val penalty: BigDecimal? = null)
