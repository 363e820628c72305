/*
 * Asks LoanRepository.calculateCharges for the charges on an amount for a loan key, emitted as one
 * BigDecimal.
 */
package app.loans2

import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single

class CalculateLoanFeeUseCase(
    private val loansRepository: LoanRepository,
) {
    fun calculateLoanFee(loanKey: Long, amount: BigDecimal): Single<BigDecimal> =
        loansRepository.calculateCharges(loanKey, amount)
}
