/*
 * Forwards loanType to getLoanEligibility and returns the repository's Single of GarreZoDetails
 * unchanged, with no retry, mapping or validation here.
 */
package app.loans2

import app.loan7.GarreZoDetails
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanTypeDetails(
    private val loansRepository: LoanRepository,
) {
    fun getLoanTypeDetails(loanType: String): Single<GarreZoDetails> =
        loansRepository.getLoanEligibility(loanType = loanType)
}
