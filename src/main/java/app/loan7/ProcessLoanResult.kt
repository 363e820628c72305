/*
 * Result holder with optional title and text, a required operation result and an optional status.
 */
package app.loan7

import app.model.operation.OperationResult

data class ProcessLoanResult(val title: String?, val text: String?, val operationResult: OperationResult, val status: ResultStatus2?)
