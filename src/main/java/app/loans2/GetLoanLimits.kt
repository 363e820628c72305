/*
 * Forwards loanType to the repository's getLoanType and returns its Single of FinancialInfoRanges
 * unchanged, adding no validation, mapping or retry.
 */
package app.loans2

import app.loan7.FinancialInfoRanges
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanLimits(
    private val loansRepository: LoanRepository
) {
    fun getLoanLimits(loanType: String) : Single<FinancialInfoRanges> =
        loansRepository.getLoanType(loanType = loanType)
}
