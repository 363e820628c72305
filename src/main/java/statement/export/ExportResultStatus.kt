/*
 * Outcome of a statement export, handed to the export result listener; the options page produces
 * SUCCESS and TIMEOUT.
 */
package statement.export

enum class ExportResultStatus {

    SUCCESS,

    TIMEOUT,

    CANCEL
}
