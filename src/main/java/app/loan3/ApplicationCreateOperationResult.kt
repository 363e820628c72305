/*
 * Pairs an operation result with its sign rows, which may be null.
 */
package app.loan3

import app.model.operation.OperationResult
import signing.SignRow

data class ApplicationCreateOperationResult(val operationResult: OperationResult, val signRows: List<SignRow>?)
