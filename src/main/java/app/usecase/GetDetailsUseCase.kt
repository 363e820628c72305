package app.usecase

import operations.StatementDetails
import app.operations.StatementEntry
import app.statements.api.StatementService
import io.reactivex.Single

class GetDetailsUseCase(
    private val repository: StatementService
) {
    /**
     * The when is exhaustive over the two StatementEntry cases, so a new case stops compilation
     * here.
     */
    fun execute(detailsParameters: StatementEntry): Single<StatementDetails> =
        when (detailsParameters) {
            is StatementEntry.Transfer -> repository.getTransferDetails(detailsParameters)
            is StatementEntry.Statement -> repository.getStatementDetails(detailsParameters)
        }
}
