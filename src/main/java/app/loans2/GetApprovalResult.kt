/*
 * Loads application details for appKey and passes them through retryWithBackoff with
 * EmptyResultPredicate, which is true while operationResult is null.
 */
package app.loans2

import app.loan7.GarreZoStatusResult
import loan.repository.LoanRepository
import io.reactivex.Single
import jy.retryWithBackoff

class GetApprovalResult(
    private val loansRepository: LoanRepository
) {
    /**
     * Uses minDelaySec 5 and timeoutSec 20. cast makes the Single fail if the item is not a
     * GarreZoStatusResult.
     */
    fun getApprovalResult(appKey: Long): Single<GarreZoStatusResult> =
        loansRepository.getApplicationDetails(appKey)
            .compose(
                retryWithBackoff(
                    minDelaySec = 5,
                    timeoutSec = 20,
                    retryPredicate = EmptyResultPredicate,
                )
            )
            .cast(GarreZoStatusResult::class.java)
}
