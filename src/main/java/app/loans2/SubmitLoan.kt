/*
 * Disburses a loan under a ScaOperation. It builds repository.disburseLoan from the loan key,
 * optional file id, currency and amount, then wraps it with applyScaOperation into a SignOperation
 * of OperationResult.
 */
package app.loans2

import app.model.operation.OperationResult
import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitLoan(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    fun submitLoan(
        loanKey: Long,
        fileId: Long?,
        ccy: String,
        loanAmount: BigDecimal,
        scaOperation: ScaOperation
    ): Single<SignOperation<OperationResult>> {
        // fileId may be null and is forwarded as is. scaOperation is passed into disburseLoan and
        // again into applyScaOperation, so both use the same instance.
        return scaOperationTransformerUseCase.applyScaOperation(
            repository.disburseLoan(
                loanKey = loanKey,
                fileId = fileId,
                ccy = ccy,
                loanAmount = loanAmount,
                scaOperation = scaOperation
            ),
            scaOperation
        )
    }
}
