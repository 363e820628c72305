/*
 * Polls for the limit loan decision of a request. It fetches the GET_LIMIT_LOAN_DECISION operation
 * result and passes it through retryWithBackoff, with LoanOperationCompletedCheck as the retry
 * predicate.
 */
package app.loans2

import app.loan7.LoanDecisionStep
import app.loan7.LoanResponse
import io.reactivex.Single
import jy.retryWithBackoff

class AwaitLimitLoanDecision(
    private val getLoanOperationResultUseCase: LoanOperationResultUseCase,
) {
    /**
     * Uses minDelaySec 2 and timeoutSec 180. cast then makes the Single fail with
     * ClassCastException if the final response is not a LoanResponse.GetLimitLoanDecision.
     */
    fun awaitLimitLoanDecision(
        requestIdentifier: String,
    ): Single<LoanResponse.GetLimitLoanDecision> =
        getLoanOperationResultUseCase.fetchLoanOperationResult(
            requestIdentifier = requestIdentifier,
            loanOperation = LoanDecisionStep.GET_LIMIT_LOAN_DECISION
        ).compose(
            retryWithBackoff(
                minDelaySec = 2,
                timeoutSec = 180,
                retryPredicate = LoanOperationCompletedCheck,
            )
        ).cast(LoanResponse.GetLimitLoanDecision::class.java)
}
