package app.documents

import app.operations.FileFormat
import app.operations.FileLanguage
import r40.w_2

/**
 * Fixed lists that never consult the server; a new format or language must be added here by hand.
 */
class StaticExportOptions : ExportOptions {
    override val formats: w_2<List<FileFormat>>
        get() {
            return w_2.u(
                listOf(
                    FileFormat.PDF,
                    FileFormat.XLSX,
                    FileFormat.XLSXS,
                    FileFormat.CSV,
                )
            )
        }

    override val languages: w_2<List<FileLanguage>>
        get() {
            return w_2.u(
                listOf(
                    FileLanguage.GEORGIAN,
                    FileLanguage.ENGLISH,
                )
            )
        }
}
