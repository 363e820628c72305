/*
 * Fetches a page of LoanPaymentItem entries from LoanRepository.getLoanPaymentsHistory.
 * LoanHistoryUseCase instead calls getLoanPaymentsPage with the same arguments.
 */
package app.loans2

import app.loan7.LoanPaymentItem
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanStatementUseCase(
    private val repository: LoanRepository,
) {
    fun fetchLoanStatement(
        loanKey: Long,
        skip: Int,
        take: Int,
    ): Single<List<LoanPaymentItem>> = repository.getLoanPaymentsHistory(
        loanKey, skip, take
    )
}
