/*
 * Two-valued outcome enum with only SUCCESS and ERROR.
 */
package app.loan7

enum class ResultStatus {
    SUCCESS, ERROR
}
