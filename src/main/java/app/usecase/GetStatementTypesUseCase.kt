/*
 * Returns the TypeForStatement list from StatementService.listRecipients unchanged, adding no
 * mapping, filtering or error handling of its own.
 */
package app.usecase

import app.operations.TypeForStatement
import app.statements.api.StatementService
import io.reactivex.Single

class GetStatementTypesUseCase(private val statementRepository: StatementService) {
    fun execute(): Single<List<TypeForStatement>> = statementRepository.listRecipients()
}
