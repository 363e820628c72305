package app.usecase

import operations.StatementDetails
import app.operations.StatementEntry
import app.statements.api.StatementService
import r40.w_2

class GetDetailsUseCase(
    private val repository: StatementService
) {
    /**
     * The when is exhaustive over the two StatementEntry cases, so a new case stops compilation
     * here.
     */
    fun execute(detailsParameters: StatementEntry): w_2<StatementDetails> =
        when (detailsParameters) {
            is StatementEntry.Transfer -> repository.getTransferDetails(detailsParameters)
            is StatementEntry.Statement -> repository.getStatementDetails(detailsParameters)
        }
}
