package app.usecase

import app.operations.FileFormat
import app.operations.FileLanguage
import app.statements.api.StatementService
import java.util.Date
import r40.w_2

class CreateExportIdWithoutRepUseCase(private val repository: StatementService) {
    /**
     * Same as CreateExportIdUseCase but without repNo; calls exportAccountReport.
     */
    fun execute(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): w_2<Long> = repository.exportAccountReport(accountKey, dateFrom, dateTo, fileFormat, fileLanguage)
}
