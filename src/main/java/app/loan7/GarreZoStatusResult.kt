package app.loan7

import app.model.operation.OperationResult

/**
 * Using for default logic of operations, which have just Operation Result fields.
 **/
data class GarreZoStatusResult(
    val operationResult: OperationResult?
)
