/*
 * Holds the file format and language choices offered for an export.
 */
package app.export

import app.operations.FileOption

class ExportOptions(
    val fileFormat: List<FileOption.FileFormatOption>,
    val fileLanguage: List<FileOption.FileLanguageOption>
)
