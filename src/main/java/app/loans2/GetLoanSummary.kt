package app.loans2

import app.loan7.LoanTerms
import loan.repository.LoanRepository
import r40.w_2

class GetLoanSummary(
    private val loansRepository: LoanRepository,
) {
    /**
     * Returns the repository's payout options and takes no input.
     */
    fun getLoanSummary(): w_2<LoanTerms> = loansRepository.getPayoutOptions()
}
