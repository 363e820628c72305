package app.usecase

import app.operations.AccountForStatement
import app.statements.api.StatementService
import r40.w_2

class GetStatementsUseCase(private val statementRepository: StatementService) {
    /**
     * Returns the result of listTemplates.
     */
    fun execute(): w_2<List<AccountForStatement>> = statementRepository.listTemplates()
}
