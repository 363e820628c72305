/*
 * Polls for the check-limit loan decision result of a request identifier.
 */
package app.loans2

import app.loan7.LoanDecisionStep
import app.loan7.LoanResponse
import io.reactivex.Single
import jy.retryWithBackoff

class WaitForLoanOperationResultUseCase(
    private val getLoanOperationResultUseCase: LoanOperationResultUseCase,
) {
    /**
     * Uses retryWithBackoff with at least 2 seconds between attempts and a 180-second timeout. Its
     * retry predicate, LoanOperationCompletedCheck, matches EmptyLoanResponse. The cast then fails
     * the Single if the final response is another LoanResponse type.
     */
    fun waitForLoanOperationResult(requestIdentifier: String): Single<LoanResponse.CheckLimitLoanDecision> =
        getLoanOperationResultUseCase
            .fetchLoanOperationResult(requestIdentifier, LoanDecisionStep.CHECK_LIMIT_LOAN_DECISION)
            .compose(
                retryWithBackoff(
                    minDelaySec = 2,
                    timeoutSec = 180,
                    retryPredicate = LoanOperationCompletedCheck,
                ),
            )
            .cast(LoanResponse.CheckLimitLoanDecision::class.java)
}
