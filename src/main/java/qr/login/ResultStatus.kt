/*
 * Outcome level of a QR login verification result, from success to error.
 */
package qr.login

enum class ResultStatus {
    SUCCESS,
    WARNING,
    ERROR
}
