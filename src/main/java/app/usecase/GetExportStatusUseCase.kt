/*
 * Fetches the Result2 for an export id from StatementService.getExportStatus, adding no handling
 * of its own.
 */
package app.usecase

import app.operations.Result2
import app.statements.api.StatementService
import io.reactivex.Single

class GetExportStatusUseCase(private val repository: StatementService) {
    fun execute(exportId: Long): Single<Result2> = repository.getExportStatus(exportId)
}
