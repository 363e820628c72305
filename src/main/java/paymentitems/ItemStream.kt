package paymentitems

import app.loan7.LoanPaymentItem
import app.loan7.LoanScheduleTotals

/**
 * The rows of a loan's payment schedule tab: the schedule totals (in the loan's currency) ahead of
 * the scheduled payments, the first of which is marked.
 */
sealed class ItemStream {

    data class Payment(val item: LoanPaymentItem, val isFirstItem: Boolean) : ItemStream()

    data class Totals(val totals: LoanScheduleTotals, val ccy: String?) : ItemStream()
}
