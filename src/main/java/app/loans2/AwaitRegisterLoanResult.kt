/*
 * Polls for the register-loan result of a request. It fetches the REGISTER_LOAN_RESULT operation
 * result and passes it through retryWithBackoff, with LoanOperationCompletedCheck as the retry
 * predicate.
 */
package app.loans2

import app.loan7.LoanDecisionStep
import app.loan7.LoanResponse
import io.reactivex.Single
import jy.retryWithBackoff

class AwaitRegisterLoanResult(
    private val getLoanOperationResultUseCase: LoanOperationResultUseCase,
) {
    /**
     * Uses the same minDelaySec 2 and timeoutSec 180 as AwaitLimitLoanDecision. cast makes the
     * Single fail with ClassCastException if the response is not a LoanResponse.RegisterLoan.
     */
    fun awaitRegisterLoanResult(
        requestIdentifier: String,
    ): Single<LoanResponse.RegisterLoan> =
        getLoanOperationResultUseCase.fetchLoanOperationResult(
            requestIdentifier = requestIdentifier,
            loanOperation = LoanDecisionStep.REGISTER_LOAN_RESULT
        ).compose(
            retryWithBackoff(
                minDelaySec = 2,
                timeoutSec = 180,
                retryPredicate = LoanOperationCompletedCheck,
            )
        ).cast(LoanResponse.RegisterLoan::class.java)
}
