/*
 * Fetches one page of Transaction2 items through StatementService.getPagedStatements. The result
 * carries the same Request.LastTransactions type this method takes, so that request can be passed
 * back in.
 */
package app.usecase

import app.operations.Request
import app.operations.Transaction2
import app.operations.TransactionsPagedData
import app.statements.api.StatementService
import io.reactivex.Single

class GetNextStatementPageUseCase(private val repository: StatementService) {
    fun execute(nextPage: Request.LastTransactions): Single<TransactionsPagedData<List<Transaction2>, Request.LastTransactions>> =
        repository.getPagedStatements(nextPage)
}
