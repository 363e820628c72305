/*
 * Lists the four file formats offered through FileFormatOption.
 */
package app.operations

enum class FileFormat {
    PDF,
    XLSX,
    XLSXS,
    CSV;
}
