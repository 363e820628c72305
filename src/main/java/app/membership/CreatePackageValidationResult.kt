/*
 * Bundles an operation result with an optional start date and information card.
 */
package app.membership

import app.model.operation.OperationResult
import java.util.Date

data class CreatePackageValidationResult(
    val operationResult: OperationResult?,
    val startDate: Date?,
    val informationCard: InformationCard?
)
