/*
 * Loads the Transaction for one statement entry, choosing which StatementService call to make from
 * the entry's kind.
 */
package app.usecase

import app.operations.DetailsParameters
import app.operations.Transaction
import app.operations.StatementEntry
import app.statements.api.StatementService
import io.reactivex.Single

class GetDetailsUseCase(
    private val repository: StatementService
) {
    /**
     * The when has no else branch, so these two branches must cover every StatementEntry kind. An
     * Operation sends only its docKey and operationSourceType to getTransferDetails, while a
     * TransactionStandard is wrapped whole for getStatementDetails.
     */
    fun execute(detailsParameters: StatementEntry): Single<Transaction> =
        when (detailsParameters) {
            is StatementEntry.Operation -> repository.getTransferDetails(
                DetailsParameters.Transfer(detailsParameters.docKey, detailsParameters.operationSourceType)
            )
            is StatementEntry.TransactionStandard -> repository.getStatementDetails(
                DetailsParameters.Statement(detailsParameters)
            )
        }
}
