package app.loans2

import app.loan7.FinancialInfoRanges
import loan.repository.LoanRepository
import r40.w_2

class GetLoanLimits(
    private val loansRepository: LoanRepository
) {
    /**
     * Returns the repository's loan-type data for the given type, unchanged.
     */
    fun getLoanLimits(loanType: String) : w_2<FinancialInfoRanges> =
        loansRepository.getLoanType(loanType = loanType)
}
