/*
 * Three outcome levels: success, warning and error.
 */
package app.bank

enum class ResultType {
    SUCCESS, WARNING, ERROR
}
