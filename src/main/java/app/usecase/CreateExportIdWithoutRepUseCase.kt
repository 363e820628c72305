/*
 * Forwards account key, date range, format and language, with no report number, to
 * StatementService.exportAccountReport and returns its Single<Long>; nulls pass through unchecked.
 */
package app.usecase

import app.operations.FileFormat
import app.operations.FileLanguage
import app.statements.api.StatementService
import java.util.Date
import io.reactivex.Single

class CreateExportIdWithoutRepUseCase(private val repository: StatementService) {
    fun execute(
        accountKey: Long?,
        dateFrom: Date?,
        dateTo: Date?,
        fileFormat: FileFormat,
        fileLanguage: FileLanguage
    ): Single<Long> = repository.exportAccountReport(accountKey, dateFrom, dateTo, fileFormat, fileLanguage)
}
