package app.loans2

import app.loan7.GarreZoDetails
import loan.repository.LoanRepository
import r40.w_2

class GetLoanTypeDetails(
    private val loansRepository: LoanRepository,
) {
    /**
     * Looks up eligibility for the given loan type and returns the repository result as is.
     */
    fun getLoanTypeDetails(loanType: String): w_2<GarreZoDetails> =
        loansRepository.getLoanEligibility(loanType = loanType)
}
