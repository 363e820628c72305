/*
 * Converts three network result shapes into the single OperationResult model, copying every field
 * except the status unchanged. The mutation and query results share one status enum and go through
 * mapStatus. The V2 query result carries a MessageSeverity and goes through mapStatusCode. The
 * class holds no state, so its methods can be called in any order.
 */
package app.mapper4

import app.banking.input.ResultStatus
import app.fragment3.OperationMutationResult
import app.fragment3.OperationQueryResult
import app.fragment4.OperationQueryResultV2
import app.loan6.MessageSeverity
import app.model.operation.OperationResult

class ResultMapper {

    /**
     * WARNING, SUCCESS and ERROR map one to one, and any other ResultStatus value or null yields a
     * null status.
     */
    private fun mapStatus(status: ResultStatus?): OperationResult.OperationResultStatus? =
        when (status) {
            ResultStatus.WARNING -> OperationResult.OperationResultStatus.WARNING
            ResultStatus.SUCCESS -> OperationResult.OperationResultStatus.SUCCESS
            ResultStatus.ERROR -> OperationResult.OperationResultStatus.ERROR
            else -> null
        }
    /**
     * This is the same three-way mapping as mapStatus, taken over MessageSeverity, and unmatched
     * or null severities give null.
     */
    private fun mapStatusCode(status: MessageSeverity?): OperationResult.OperationResultStatus? =
        when (status) {
            MessageSeverity.WARNING -> OperationResult.OperationResultStatus.WARNING
            MessageSeverity.SUCCESS -> OperationResult.OperationResultStatus.SUCCESS
            MessageSeverity.ERROR -> OperationResult.OperationResultStatus.ERROR
            else -> null
        }

    fun mapResult(
        result: OperationMutationResult,
    ): OperationResult {
        return OperationResult(
            isSuccess = result.isSuccess,
            message = result.message,
            resultCode = result.resultCode,
            resultStatus = mapStatus(result.resultStatus),
            status = result.status,
        )
    }

    /**
     * It matches mapResult field for field and differs only in its input type; ContractMapper uses
     * it for the query result embedded in an EvvaVia fragment.
     */
    fun mapAccountResult(
        result: OperationQueryResult,
    ): OperationResult {
        return OperationResult(
            isSuccess = result.isSuccess,
            message = result.message,
            resultCode = result.resultCode,
            resultStatus = mapStatus(result.resultStatus),
            status = result.status,
        )
    }

    /**
     * Its status passes through mapStatusCode, because this input reports a message severity
     * rather than a ResultStatus.
     */
    fun mapBooleanResult(result: OperationQueryResultV2): OperationResult {
        return OperationResult(
            isSuccess = result.isSuccess,
            message = result.message,
            resultCode = result.resultCode,
            resultStatus = mapStatusCode(result.resultStatus),
            status = result.status,
        )
    }
}
