/*
 * Holds one page of statement results, either of two transaction kinds, with an optional total and
 * a more-data flag; a null list counts as zero items.
 */
package app.statement.list

import app.operations.StatementTotal
import app.operations.Transaction2
import app.operations.TransactionStandard

data class OperationsData(
    val transactions: List<Transaction2>? = null,
    val transactionsStandard: List<TransactionStandard>? = null,
    val statementTotal: StatementTotal? = null,
    val isMoreDataAvailable: Boolean = false
) {
    private val transactionsCount: Int get() = transactions?.size ?: 0

    private val transactionsStandardCount: Int get() = transactionsStandard?.size ?: 0

    val isEmpty: Boolean get() = transactionsCount == 0 && transactionsStandardCount == 0

    fun hasAtLeast(itemCount: Int): Boolean {
        // Either list alone must reach the count, because sizes are not summed: 3 plus 3 items
        // fails hasAtLeast(5).
        return transactionsCount >= itemCount || transactionsStandardCount >= itemCount
    }
}
