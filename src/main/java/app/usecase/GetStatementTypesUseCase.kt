package app.usecase

import app.operations.TypeForStatement
import app.statements.api.StatementService
import r40.w_2

class GetStatementTypesUseCase(private val statementRepository: StatementService) {
    /**
     * Statement types come from listRecipients.
     */
    fun execute(): w_2<List<TypeForStatement>> = statementRepository.listRecipients()
}
