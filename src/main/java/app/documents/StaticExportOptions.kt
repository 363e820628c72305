/*
 * Supplies fixed export choices without any I/O. Every read wraps a new hard-coded list in
 * Single.just: four formats and two languages, emitted in the order listed.
 */
package app.documents

import app.operations.FileFormat
import app.operations.FileLanguage
import io.reactivex.Single

class StaticExportOptions : ExportOptions {
    override val formats: Single<List<FileFormat>>
        get() {
            return Single.just(
                listOf(
                    FileFormat.PDF,
                    FileFormat.XLSX,
                    FileFormat.XLSXS,
                    FileFormat.CSV,
                )
            )
        }

    override val languages: Single<List<FileLanguage>>
        get() {
            return Single.just(
                listOf(
                    FileLanguage.GEORGIAN,
                    FileLanguage.ENGLISH,
                )
            )
        }
}
