/*
 * Pairs an operation result with an optional file URL and file id.
 */
package app.model.operation

data class EvvaViaFile(
    val operationResult: OperationResult,
    val fileUrl: String?,
    val fileId: Long? = null
)
