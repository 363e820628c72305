package app.loan7

import app.model.operation.OperationResult

/**
 * fileId is nullable, unlike LoanEvvaVia's required accountKey.
 */
data class GenerateEvvaVia(
    val operationResult: OperationResult,
    val evvaViaUrl: String,
    val fileId: Long?
)
