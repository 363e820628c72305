/*
 * Sends a loan repayment through the repository's repayLoan and returns its LoanRepaymentDetails
 * Single unchanged.
 */
package app.loans2

import app.loan7.LoanRepaymentDetails
import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single

class PrepayLoan(
    private val loansRepository: LoanRepository
) {
    /**
     * amount and isPrePayment default to null and are forwarded as null.
     */
    fun payLoan(
        loanKey: Long,
        ccy: String,
        amount: BigDecimal? = null,
        isPrePayment: Boolean? = null
    ): Single<LoanRepaymentDetails> =
        loansRepository.repayLoan(
            loanKey = loanKey,
            ccy = ccy,
            amount = amount,
            isPrePayment = isPrePayment
        )
}
