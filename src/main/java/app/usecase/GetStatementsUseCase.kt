/*
 * Returns the AccountForStatement list from StatementService.listTemplates unchanged, adding no
 * mapping, filtering or error handling of its own.
 */
package app.usecase

import app.operations.AccountForStatement
import app.statements.api.StatementService
import io.reactivex.Single

class GetStatementsUseCase(private val statementRepository: StatementService) {
    fun execute(): Single<List<AccountForStatement>> = statementRepository.listTemplates()
}
