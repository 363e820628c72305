/*
 * Fetches one page of LoanPaymentItem entries for a loan from LoanRepository.getLoanPaymentsPage,
 * passing skip and take through unchanged.
 */
package app.loans2

import app.loan7.LoanPaymentItem
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanHistoryUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanHistory(
        loanKey: Long,
        skip: Int,
        take: Int
    ): Single<List<LoanPaymentItem>> = loansRepository.getLoanPaymentsPage(loanKey, skip, take)
}
