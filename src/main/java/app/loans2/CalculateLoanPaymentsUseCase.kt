/*
 * Delegates a payment-schedule calculation for an amount, interest rate and payment count to
 * LoanRepository.calculateLoanSchedule. It emits one GarreZoPayment and applies no checks to the
 * arguments.
 */
package app.loans2

import app.loan7.GarreZoPayment
import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single

class CalculateLoanPaymentsUseCase(
    private val loansRepository: LoanRepository,
) {
    fun calculateLoanPayments(
        loanAmount: BigDecimal,
        interestRate: BigDecimal,
        paymentCount: Int,
    ): Single<GarreZoPayment> =
        loansRepository.calculateLoanSchedule(loanAmount, interestRate, paymentCount)
}
