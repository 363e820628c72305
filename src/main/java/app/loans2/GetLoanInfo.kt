/*
 * Returns getLoanDetails for loanKey as a Single of LoanScheduleTotals, delegating fully to the
 * repository without retry or mapping.
 */
package app.loans2

import app.loan7.LoanScheduleTotals
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanInfo(
    private val loansRepository: LoanRepository,
) {
    fun getLoanInfo(loanKey: Long): Single<LoanScheduleTotals> = loansRepository.getLoanDetails(loanKey)
}
