/*
 * Returns the LoanOffer list provided by LoanRepository.getLoanProducts, passed through without
 * change.
 */
package app.loans2

import app.loan7.LoanOffer
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanProductsUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanProducts(): Single<List<LoanOffer>> =
        loansRepository.getLoanProducts()
}
