/*
 * Four severity levels: positive, negative, warning and info.
 */
package ui.status

enum class Severity {
    POSITIVE, NEGATIVE, WARNING, INFO
}
