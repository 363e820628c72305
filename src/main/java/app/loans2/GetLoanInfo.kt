package app.loans2

import app.loan7.LoanScheduleTotals
import loan.repository.LoanRepository
import r40.w_2

class GetLoanInfo(
    private val loansRepository: LoanRepository,
) {
    /**
     * Returns the repository's loan details for the given key, unchanged.
     */
    fun getLoanInfo(loanKey: Long): w_2<LoanScheduleTotals> = loansRepository.getLoanDetails(loanKey)
}
