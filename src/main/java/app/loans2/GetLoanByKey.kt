/*
 * Calls getLoanRepaymentSchedule for loanKey and returns its Single of LoanPrepaymentAllowedLimit
 * unchanged, with no mapping or retry.
 */
package app.loans2

import app.loan7.LoanPrepaymentAllowedLimit
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanByKey(
    private val loansRepository: LoanRepository
) {
    fun getLoan(loanKey: Long): Single<LoanPrepaymentAllowedLimit> =
        loansRepository.getLoanRepaymentSchedule(loanKey)
}
