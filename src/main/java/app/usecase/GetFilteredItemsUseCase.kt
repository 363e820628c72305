package app.usecase

import app.operations.OperationsFilter
import app.operations.StatementTotal
import app.statements.api.StatementService
import r40.w_2

class GetFilteredItemsUseCase(private val repository: StatementService) {
    /**
     * A null filter is passed through unchanged to searchTransactions.
     */
    fun execute(filter: OperationsFilter?): w_2<StatementTotal> = repository.searchTransactions(filter)
}
