/*
 * One breakdown row: its category, an optional total, and itemised subtotals that default to
 * empty.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import app.loan7.LoanAmountDetail
import java.math.BigDecimal

data class LoanDetailTotal(
    val item: LoanDetailType,
    val totalValue: BigDecimal?,
    val subTotals: List<LoanAmountDetail> = emptyList()
)
