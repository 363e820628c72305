/*
 * Holds the outcome of creating a package: an optional operation result plus an optional success
 * title and message.
 */
package app.packages2

import app.model.operation.OperationResult

data class CreatePackageResult(
    val operationResult: OperationResult?,
    val successMessage: String?,
    val successTitle: String?,
)
