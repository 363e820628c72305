/*
 * Submits a GarreZoApplicationRequest through LoanRepository.getLoanOffer and returns the
 * GarreZoApplicationResult it emits, with no checks on the request.
 */
package app.loans2

import app.loan7.GarreZoApplicationRequest
import app.loan7.GarreZoApplicationResult
import loan.repository.LoanRepository
import io.reactivex.Single

class SubmitGarreZoApplicationUseCase(
    private val loansRepository: LoanRepository,
) {
    fun submitGarreZoApplication(garreZoApplicationRequest: GarreZoApplicationRequest): Single<GarreZoApplicationResult> =
        loansRepository.getLoanOffer(garreZoApplicationRequest)
}
