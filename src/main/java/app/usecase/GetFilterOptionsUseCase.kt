/*
 * Returns the file format option list from StatementService.listOptions, passed through with no
 * mapping.
 */
package app.usecase

import app.operations.FileOption
import app.statements.api.StatementService
import io.reactivex.Single

class GetFilterOptionsUseCase(private val repository: StatementService) {
    fun execute(): Single<List<FileOption.FileFormatOption>> = repository.listOptions()
}
