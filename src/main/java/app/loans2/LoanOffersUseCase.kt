/*
 * Emits the Loan list obtained from LoanRepository.getLoans, unchanged, as one value.
 */
package app.loans2

import app.loan7.Loan
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanOffersUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanOffers(): Single<List<Loan>> = loansRepository.getLoans()
}
