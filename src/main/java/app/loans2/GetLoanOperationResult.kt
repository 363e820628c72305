/*
 * Calls acceptLoanOffer with offerNo and requestIdentifier and returns its Single of
 * LoanResponse.GetLimitLoanDecision directly, without the cast or retry that
 * AwaitLimitLoanDecision applies.
 */
package app.loans2

import app.loan7.LoanResponse
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanOperationResult(
    private val loansRepository: LoanRepository
) {
    fun getLoanOperationResult(
        offerNo: Long,
        requestIdentifier: String
    ): Single<LoanResponse.GetLimitLoanDecision> =
        loansRepository.acceptLoanOffer(offerNo = offerNo, requestIdentifier = requestIdentifier)
}
