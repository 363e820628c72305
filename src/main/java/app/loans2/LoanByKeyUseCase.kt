/*
 * Loads LoanDetails for a loan key through LoanRepository.getLoanSchedule, passing the key
 * unchanged.
 */
package app.loans2

import app.loan7.LoanDetails
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanByKeyUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanByKey(loanKey: Long): Single<LoanDetails> =
        loansRepository.getLoanSchedule(loanKey)
}
