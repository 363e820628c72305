/*
 * Pairs an operation result with an optional full amount for a prepayment.
 */
package app.loan7

import app.model.operation.OperationResult

import java.math.BigDecimal

data class LoanPrepaymentResult(
    val operationResult: OperationResult,
    val fullAmount: BigDecimal?
)
