/*
 * Passes the account key and file language unchanged to StatementService.exportAccountStatement
 * and returns the Single of a Long that call yields.
 */
package app.usecase

import app.operations.FileLanguage
import app.statements.api.StatementService
import io.reactivex.Single

class CreateExportByLanguageUseCase(private val repository: StatementService) {
    fun execute(accountKey: Long?, fileLanguage: FileLanguage): Single<Long> = repository.exportAccountStatement(accountKey, fileLanguage)
}
