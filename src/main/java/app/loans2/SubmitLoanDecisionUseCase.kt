/*
 * Creates a loan application from the info, decision number and scheme through
 * LoanRepository.createApplication, tagging it with a request identifier. It emits the
 * repository's CheckLimitLoanDecision response.
 */
package app.loans2

import app.loan7.CheckLoanInfoInput
import app.loan7.LoanResponse
import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single

class SubmitLoanDecisionUseCase(
    private val loansRepository: LoanRepository,
) {
    fun submitLoanDecision(
        info: CheckLoanInfoInput,
        decisionNo: BigDecimal,
        decisionScheme: String,
        requestIdentifier: String,
    ): Single<LoanResponse.CheckLimitLoanDecision> =
        loansRepository.createApplication(
            info, decisionNo, decisionScheme, requestIdentifier
        )
}
