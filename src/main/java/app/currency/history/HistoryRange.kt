/*
 * Lists the selectable history spans, each as a month count.
 */
package app.currency.history

internal enum class HistoryRange(val months: Int) {
    THREE_MONTH(3),
    SIX_MONTH(6),
    ONE_YEAR(12),
    FIVE_YEAR(5 * 12),
}
