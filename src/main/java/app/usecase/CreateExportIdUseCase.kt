/*
 * Forwards an account key, date range, report number, file format and language to
 * StatementService.exportStatementWithReport and returns its Single<Long>; nullable inputs pass
 * through unchecked.
 */
package app.usecase

import app.operations.FileFormat
import app.operations.FileLanguage
import app.statements.api.StatementService
import java.util.Date
import io.reactivex.Single

class CreateExportIdUseCase(private val repository: StatementService) {
    fun execute(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        repNo: Long?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): Single<Long> = repository.exportStatementWithReport(accountKey, dateFrom, dateTo, repNo, fileFormat, fileLanguage)
}
