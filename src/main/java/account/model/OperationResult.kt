/*
 * Outcome of an operation, either Success or Error, each with an optional message.
 */
package account.model

sealed class OperationResult(open val message: String? = null) {
    data class Success(override val message: String? = null) : OperationResult()
    data class Error(override val message: String? = null) : OperationResult()
}
