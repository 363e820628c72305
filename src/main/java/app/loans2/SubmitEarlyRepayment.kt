/*
 * Builds an executeLoanPayment request and hands it, with the same ScaOperation, to
 * applyScaOperation. The result is a SignOperation wrapping LoanPrepaymentResult.
 */
package app.loans2

import app.loan7.LoanPaymentRequest
import app.loan7.LoanPrepaymentResult
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitEarlyRepayment(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {
    /**
     * scaOperation goes to both executeLoanPayment and applyScaOperation, so the payment request
     * and the wrapping step get the same operation instance.
     */
    fun submitEarlyRepayment(
        scaOperation: ScaOperation,
        loanPaymentRequest: LoanPaymentRequest
    ): Single<SignOperation<LoanPrepaymentResult>> =
        scaOperationTransformerUseCase.applyScaOperation(
            repository.executeLoanPayment(scaOperation, loanPaymentRequest),
            scaOperation
        )
}
