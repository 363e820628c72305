package app.usecase

import app.operations.FileLanguage
import app.statements.api.StatementService
import r40.w_2

class CreateExportByLanguageUseCase(private val repository: StatementService) {
    /**
     * Passes both arguments through unchanged to exportAccountStatement.
     */
    fun execute(accountKey: Long?, fileLanguage: FileLanguage): w_2<Long> = repository.exportAccountStatement(accountKey, fileLanguage)
}
