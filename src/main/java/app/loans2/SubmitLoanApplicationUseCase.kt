/*
 * Creates a loan request through LoanRepository, first resolving the branch into a LoanPlace when
 * one is set. Without a branch, the request is sent as given.
 */
package app.loans2

import app.loan7.LoanApplicationRequest
import app.loan7.LoanPlace
import app.model.operation.OperationResult
import loan.repository.LoanRepository
import io.reactivex.Single

class SubmitLoanApplicationUseCase(
    private val loansRepository: LoanRepository,
) {
    fun submitLoanApplication(loanApplicationRequest: LoanApplicationRequest): Single<OperationResult> =
        if (loanApplicationRequest.branch != null) {
            // The branch id selects child places, and the request goes out only after this lookup
            // succeeds.
            loansRepository.getChildDocuments(loanApplicationRequest.branch.id)
                .flatMap {
                    submitLoanApplicationWithPlace(loanApplicationRequest, it)
                }
        } else {
            loansRepository.createLoanRequest(loanApplicationRequest)
        }

    /**
     * Only the first place is used; an empty list sets branchCode to null.
     */
    private fun submitLoanApplicationWithPlace(
        loanApplicationRequest: LoanApplicationRequest,
        placesList: List<LoanPlace>
    ): Single<OperationResult> =
        loansRepository.createLoanRequest(
            loanApplicationRequest.copy(
                branchCode = placesList.firstOrNull()
            )
        )
}
