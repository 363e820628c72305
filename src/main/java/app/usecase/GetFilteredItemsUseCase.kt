/*
 * Runs StatementService.searchTransactions with the given filter, which may be null, and returns
 * the resulting StatementTotal as is.
 */
package app.usecase

import app.operations.OperationsFilter
import app.operations.StatementTotal
import app.statements.api.StatementService
import io.reactivex.Single

class GetFilteredItemsUseCase(private val repository: StatementService) {
    fun execute(filter: OperationsFilter?): Single<StatementTotal> = repository.searchTransactions(filter)
}
