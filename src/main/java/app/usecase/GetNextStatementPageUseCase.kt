package app.usecase

import app.operations.Request
import app.operations.Transaction
import app.operations.TransactionsPagedData
import app.statements.api.StatementService
import r40.w_2

class GetNextStatementPageUseCase(private val repository: StatementService) {
    /**
     * Takes the request for the next page and returns that page together with its request type.
     */
    fun execute(nextPage: Request.LastTransactions): w_2<TransactionsPagedData<List<Transaction>, Request.LastTransactions>> =
        repository.getPagedStatements(nextPage)
}
