package app.usecase

import operations.ExportStatus
import app.statements.api.StatementService
import io.reactivex.Single

class GetExportStatusUseCase(private val repository: StatementService) {
    /**
     * Passes the export id to getExportStatus unchanged.
     */
    fun execute(exportId: Long): Single<ExportStatus> = repository.getExportStatus(exportId)
}
