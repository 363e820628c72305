/*
 * Returns the OperationStatus list from StatementService.listAccounts as is, adding no caching,
 * mapping or error handling here.
 */
package app.usecase

import app.operations.OperationStatus
import app.statements.api.StatementService
import io.reactivex.Single

class GetStatementListUseCase(private val statementRepository: StatementService) {
    fun execute(): Single<List<OperationStatus>> = statementRepository.listAccounts()
}
