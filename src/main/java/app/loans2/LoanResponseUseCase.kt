/*
 * Sends an offer number and a response id to LoanRepository.respondToOffer and returns the
 * resulting GarreZoActivationDetails as a Single.
 */
package app.loans2

import app.loan7.GarreZoActivationDetails
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanResponseUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanResponse(
        offerNo: Long,
        responseId: Long
    ): Single<GarreZoActivationDetails> =
        loansRepository.respondToOffer(offerNo, responseId)
}
