/*
 * Calls repository.issueLoan with a LoanIssuance and passes its Single, along with the same
 * ScaOperation, through applyScaOperation to get a SignOperation of OperationResult.
 */
package app.loans2

import app.loan7.LoanIssuance
import app.model.operation.OperationResult
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitLoanIssuance(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    fun submitLoanIssuance(
        scaOperation: ScaOperation,
        loanIssuance: LoanIssuance
    ): Single<SignOperation<OperationResult>> {
        // The repository Single is built first, then handed to the transformer together with
        // scaOperation.
        return scaOperationTransformerUseCase.applyScaOperation(
            repository.issueLoan(scaOperation, loanIssuance),
            scaOperation
        )
    }
}
