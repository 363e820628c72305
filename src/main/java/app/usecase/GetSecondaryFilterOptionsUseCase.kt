/*
 * Returns the FileLanguageOption list that StatementService.listCurrencies emits, with no mapping
 * or filtering added here.
 */
package app.usecase

import app.operations.FileOption
import app.statements.api.StatementService
import io.reactivex.Single

class GetSecondaryFilterOptionsUseCase(private val repository: StatementService) {
    fun execute(): Single<List<FileOption.FileLanguageOption>> = repository.listCurrencies()
}
