/*
 * Builds statement list requests, picking the request kind from the list mode and giving each new
 * request a freshly generated identifier. withSearchString rebuilds an existing request with a new
 * page size, keeping its kind.
 */
package app.statement.list

import app.common.UuidProvider
import app.operations.OperationsFilter
import app.operations.Request
import ge.bog.statement.presentation.filter.OperationsListMode

object StatementRequestFactory {

    fun createRequest(style: OperationsListMode, take: Int, filter: OperationsFilter?): Request {
        return when (style) {
            OperationsListMode.LAST_OPERATIONS -> createOperationsRequest(take, filter)
            OperationsListMode.STANDARD -> createStandardRequest(take, filter)
        }
    }

    fun withSearchString(from: Request, take: Int, searchString: String?): Request {
        // Only last-transaction requests take the search text, and only if they already carry a
        // filter, since a null filter stays null and the text is dropped. Standard requests keep
        // their filter and ignore the text.
        return when(from) {
            is Request.LastTransactions -> createOperationsRequest(take, from.filter?.copy(search = searchString))
            is Request.StandardStatements -> createStandardRequest(take, from.filter)
        }
    }

    fun createOperationsRequest(take: Int, filter: OperationsFilter? = null): Request.LastTransactions {
        return Request.LastTransactions(
            requestIdentifier = UuidProvider.generateUuid(),
            take = take,
            filter = filter
        )
    }

    fun createStandardRequest(take: Int, filter: OperationsFilter?): Request.StandardStatements {
        return Request.StandardStatements(
            requestIdentifier = UuidProvider.generateUuid(),
            take = take,
            filter = filter
        )
    }
}
