package app.usecase

import operations.ExportStatus
import app.statements.api.StatementService
import r40.w_2

class GetExportStatusUseCase(private val repository: StatementService) {
    /**
     * Passes the export id to getExportStatus unchanged.
     */
    fun execute(exportId: Long): w_2<ExportStatus> = repository.getExportStatus(exportId)
}
