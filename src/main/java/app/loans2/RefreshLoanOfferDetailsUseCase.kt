/*
 * Refreshes a loan's signing state through GetLoanStatus, then loads its LoanOfferDetails for the
 * same key, in that order.
 */
package app.loans2

import app.loan7.LoanOfferDetails
import app.model.operation.OperationResult
import app.model.operation.OperationResult.OperationResultStatus
import ge.bog.loans.domain.model.RefreshLoanDetailsForSignException
import io.reactivex.SingleSource
import io.reactivex.Single

class RefreshLoanOfferDetailsUseCase(
    private val refreshLoanDetailsForSignUseCase: GetLoanStatus,
    private val getLoanOfferDetailsUseCase: LoanDetailsUseCase,
) {
    fun refreshLoanOfferDetails(loanKey: Long): Single<LoanOfferDetails> =
        refreshLoanDetailsForSignUseCase.getLoanStatus(loanKey)
            .flatMap { checkRefreshAndGetOffer(loanKey, it) }

    private fun checkRefreshAndGetOffer(
        loanKey: Long,
        refreshForSign: OperationResult
    ): SingleSource<LoanOfferDetails> {
        // Throwing inside flatMap fails the Single with this exception, so the offer details are
        // requested only when the refresh reported SUCCESS.
        if (refreshForSign.resultStatus != OperationResultStatus.SUCCESS) {
            throw RefreshLoanDetailsForSignException(refreshForSign.message)
        }

        return getLoanOfferDetailsUseCase.fetchLoanDetails(loanKey)
    }
}
