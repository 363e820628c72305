package app.loans2

import app.loan7.RenleRio
import loan.repository.LoanRepository
import r40.w_2

class GetLoanOffers(
    private val loansRepository: LoanRepository
) {
    /**
     * Returns the repository's loan catalog and takes no input.
     */
    fun getLoanOffers(): w_2<RenleRio> =
        loansRepository.getLoanCatalog()
}
