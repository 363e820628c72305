/*
 * Returns the LoanBankerInfo obtained from LoanRepository.getAgreementTerms; the call takes no
 * arguments.
 */
package app.loans2

import app.loan7.LoanBankerInfo
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanSummaryUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanSummary(): Single<LoanBankerInfo> = loansRepository.getAgreementTerms()
}
