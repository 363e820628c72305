package app.usecase

import app.operations.FileFormat
import app.operations.FileLanguage
import app.statements.api.StatementService
import java.util.Date
import r40.w_2

class CreateExportIdUseCase(private val repository: StatementService) {
    /**
     * Passes all arguments through unchanged to exportStatementWithReport; the result wraps a Long
     * export id.
     */
    fun execute(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        repNo: Long?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): w_2<Long> = repository.exportStatementWithReport(accountKey, dateFrom, dateTo, repNo, fileFormat, fileLanguage)
}
