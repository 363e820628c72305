/*
 * Four severity levels that a Transaction can carry, from INFO to ERROR.
 */
package app.operations

enum class Severity {
    INFO,
    WARNING,
    SUCCESS,
    ERROR;
}
