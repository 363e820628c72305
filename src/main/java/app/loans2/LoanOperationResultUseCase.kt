/*
 * Submits a request identifier and a LoanDecisionStep to LoanRepository.submitLoanOperation and
 * returns its LoanResponse. WaitForLoanOperationResultUseCase wraps this call in retryWithBackoff.
 */
package app.loans2

import app.loan7.LoanDecisionStep
import app.loan7.LoanResponse
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanOperationResultUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanOperationResult(
        requestIdentifier: String,
        loanOperation: LoanDecisionStep
    ): Single<LoanResponse> =
        loansRepository.submitLoanOperation(requestIdentifier, loanOperation)
}
