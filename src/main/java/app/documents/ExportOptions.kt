/*
 * Declares the export file formats and languages offered, each delivered as a Single list.
 */
package app.documents

import app.operations.FileFormat
import app.operations.FileLanguage
import io.reactivex.Single

interface ExportOptions {
    val formats: Single<List<FileFormat>>
    val languages: Single<List<FileLanguage>>
}
