/*
 * Takes no input and returns the repository's getLoanCatalog Single of RenleRio unchanged.
 */
package app.loans2

import app.loan7.RenleRio
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanOffers(
    private val loansRepository: LoanRepository
) {
    fun getLoanOffers(): Single<RenleRio> =
        loansRepository.getLoanCatalog()
}
