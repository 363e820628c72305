/*
 * Classifies an operation's outcome as success, warning or error.
 */
package app.signing

enum class OperationResult {
    SUCCESS,
    WARNING,
    ERROR,
}
