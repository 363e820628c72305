package app.loans2

import app.loan7.LoanPrepaymentAllowedLimit
import loan.repository.LoanRepository
import r40.w_2

class GetLoanByKey(
    private val loansRepository: LoanRepository
) {
    /**
     * Returns the repository's repayment-schedule result for this loan key, passed through
     * unchanged.
     */
    fun getLoan(loanKey: Long): w_2<LoanPrepaymentAllowedLimit> =
        loansRepository.getLoanRepaymentSchedule(loanKey)
}
