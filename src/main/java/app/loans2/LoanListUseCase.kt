/*
 * Returns the list of LoanCurrency items from LoanRepository.getActiveLoans, with no filtering
 * here.
 */
package app.loans2

import app.loan7.LoanCurrency
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanListUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanList(): Single<List<LoanCurrency>> = loansRepository.getActiveLoans()
}
