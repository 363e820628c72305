/*
 * Three outcome levels for a feedback result: success, warning and error.
 */
package app.feedback

enum class ResultStatus {
    SUCCESS,
    WARNING,
    ERROR
}
