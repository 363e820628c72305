/*
 * Returns the repository's getPayoutOptions Single of LoanTerms unchanged. The method takes no
 * parameters.
 */
package app.loans2

import app.loan7.LoanTerms
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanSummary(
    private val loansRepository: LoanRepository,
) {
    fun getLoanSummary(): Single<LoanTerms> = loansRepository.getPayoutOptions()
}
