/*
 * Fetches one page of TransactionStandard items through StatementService.getPagedDocuments. The
 * result is typed with the same Request.StandardStatements this method accepts, so a request taken
 * from it can be passed straight back in.
 */
package app.usecase

import app.operations.Request
import app.operations.TransactionStandard
import app.operations.TransactionsPagedData
import app.statements.api.StatementService
import io.reactivex.Single

class GetNextOperationPageUseCase(private val repository: StatementService) {
    fun execute(nextPage: Request.StandardStatements): Single<TransactionsPagedData<List<TransactionStandard>, Request.StandardStatements>> =
        repository.getPagedDocuments(nextPage)
}
