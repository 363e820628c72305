/*
 * Three outcome levels, carried by OperationResult as the constant's name.
 */
package app.transfer3

enum class ResultStatus {
    SUCCESS,
    WARNING,
    ERROR
}
