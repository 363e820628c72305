/*
 * Passes a nullable id unchecked to getLoanApplication and returns the repository's Single of
 * LimitInfo as is.
 */
package app.loans2

import app.loan7.LimitInfo
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanById(
    private val loansRepository: LoanRepository
) {
    fun getLoanById(id: Long?): Single<LimitInfo> =
        loansRepository.getLoanApplication(
            id = id
        )
}
