/*
 * Calls repository.createLoanApplication by unpacking the fields of an EvvaVia.LoanEvvaVia into
 * named arguments. It then wraps the resulting Single with applyScaOperation into a SignOperation
 * of ProcessLoanResult.
 */
package app.loans2

import app.loan7.EvvaVia
import app.loan7.ProcessLoanResult
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitLoanOperation(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    fun submitLoanOperation(
        scaOperation: ScaOperation,
        loanOperationRequest: EvvaVia.LoanEvvaVia
    ): Single<SignOperation<ProcessLoanResult>> {
        // decisionId is passed as id. accountKey, decisionNo, decisionScheme, ccy, loanAmount and
        // fileId keep their names. scaOperation is given both to the repository and to the
        // transformer.
        return scaOperationTransformerUseCase.applyScaOperation(
            repository.createLoanApplication(
                scaOperation = scaOperation,
                accountKey = loanOperationRequest.accountKey,
                decisionNo = loanOperationRequest.decisionNo,
                decisionScheme = loanOperationRequest.decisionScheme,
                id = loanOperationRequest.decisionId,
                ccy = loanOperationRequest.ccy,
                loanAmount = loanOperationRequest.loanAmount,
                fileId = loanOperationRequest.fileId
            ),
            scaOperation
        )
    }
}
