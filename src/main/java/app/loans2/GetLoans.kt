/*
 * Takes no input and returns the repository's getLoanOptions Single of GarreZoConsent without any
 * change.
 */
package app.loans2

import app.loan7.GarreZoConsent
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoans(
    private val loansRepository: LoanRepository
) {
    fun getLoans(): Single<GarreZoConsent> =
        loansRepository.getLoanOptions()
}
