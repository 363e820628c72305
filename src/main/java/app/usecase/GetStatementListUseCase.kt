package app.usecase

import app.operations.OperationStatus
import app.statements.api.StatementService
import r40.w_2

class GetStatementListUseCase(private val statementRepository: StatementService) {
    /**
     * Returns the result of listAccounts.
     */
    fun execute(): w_2<List<OperationStatus>> = statementRepository.listAccounts()
}
