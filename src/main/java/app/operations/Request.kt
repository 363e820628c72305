/*
 * Groups two request shapes under one sealed parent, so a when over Request can list both cases
 * with no else branch.
 */
package app.operations

import java.util.Date

/**
 * Subclasses override filter with their own constructor property, so reading it returns the
 * subclass value, not this null default.
 */
sealed class Request(
    open val filter: OperationsFilter? = null
) {
    data class LastTransactions(
        val requestIdentifier: String? = null,
        val take: Int? = null,
        val isMoreDataAvailable: Boolean? = null,
        val sort: List<String>? = null,
        override val filter: OperationsFilter? = null,
    ) : Request()

    data class StandardStatements(
        val requestIdentifier: String? = null,
        val lastRowBatchKey: Long? = null,
        val lastRowDate: Date? = null,
        val lastRowId: Long? = null,
        val lastRowPostDate: Date? = null,
        val lastBalanceId: Long? = null,
        val lastGroupId: String? = null,
        val take: Int? = null,
        override val filter: OperationsFilter? = null
    ) : Request()
}
