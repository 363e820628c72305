package app.loans2

import app.loan7.GarreZoConsent
import loan.repository.LoanRepository
import r40.w_2

class GetLoans(
    private val loansRepository: LoanRepository
) {
    /**
     * Passes through the repository's loan options and takes no input.
     */
    fun getLoans(): w_2<GarreZoConsent> =
        loansRepository.getLoanOptions()
}
