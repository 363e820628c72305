/*
 * Loads LoanOfferDetails for a loan key through LoanRepository.getLoanSummary;
 * RefreshLoanOfferDetailsUseCase calls it after a successful refresh.
 */
package app.loans2

import app.loan7.LoanOfferDetails
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanDetailsUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanDetails(loanKey: Long): Single<LoanOfferDetails> =
        loansRepository.getLoanSummary(loanKey)
}
