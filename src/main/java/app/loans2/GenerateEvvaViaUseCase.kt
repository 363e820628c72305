/*
 * Fetches a GenerateEvvaVia for a loan key through LoanRepository.getLoanStatus, with no further
 * processing.
 */
package app.loans2

import app.loan7.GenerateEvvaVia
import loan.repository.LoanRepository
import io.reactivex.Single

class GenerateEvvaViaUseCase(
    private val loansRepository: LoanRepository,
) {
    fun generateEvvaVia(loanKey: Long): Single<GenerateEvvaVia> =
        loansRepository.getLoanStatus(loanKey)
}
