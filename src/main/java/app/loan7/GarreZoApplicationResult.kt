/*
 * Pairs an operation result with an application key that may be null.
 */
package app.loan7

import app.model.operation.OperationResult

data class GarreZoApplicationResult(
    val appKey: Long?,
    val operationResult: OperationResult
)
