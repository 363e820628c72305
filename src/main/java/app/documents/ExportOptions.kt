package app.documents

import app.operations.FileFormat
import app.operations.FileLanguage
import r40.w_2

interface ExportOptions {
    val formats: w_2<List<FileFormat>>
    /**
     * Implementations supply the export formats and languages a user can pick from.
     */
    val languages: w_2<List<FileLanguage>>
}
