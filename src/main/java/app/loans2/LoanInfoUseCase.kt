/*
 * Retrieves the LoanInfo from LoanRepository.getLoanConditions; the call takes no loan key.
 */
package app.loans2

import app.loan7.LoanInfo
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanInfoUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanInfo(): Single<LoanInfo> = loansRepository.getLoanConditions()
}
