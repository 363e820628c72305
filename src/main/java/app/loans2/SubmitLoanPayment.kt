/*
 * Starts a loan payment by calling repository.initiateLoanPayment with the request and wrapping it
 * through applyScaOperation into a SignOperation of OperationResult.
 */
package app.loans2

import app.loan7.LoanPaymentRequest
import app.model.operation.OperationResult
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitLoanPayment(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    fun submitLoanPayment(
        scaOperation: ScaOperation,
        loanPaymentRequest: LoanPaymentRequest,
    ): Single<SignOperation<OperationResult>> {
        // Takes the same LoanPaymentRequest type as SubmitEarlyRepayment, but calls
        // initiateLoanPayment instead of executeLoanPayment and yields OperationResult rather than
        // LoanPrepaymentResult.
        return scaOperationTransformerUseCase.applyScaOperation(
            repository.initiateLoanPayment(scaOperation, loanPaymentRequest),
            scaOperation
        )
    }
}
