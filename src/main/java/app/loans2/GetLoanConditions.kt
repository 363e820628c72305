/*
 * Forwards loanType to getLoanRequirements and returns the repository's Single of GarreZoInfo
 * unchanged. The type string is not validated here.
 */
package app.loans2

import app.loan7.GarreZoInfo
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanConditions(
    private val loansRepository: LoanRepository
) {
    fun getLoanConditions(loanType: String): Single<GarreZoInfo> =
        loansRepository.getLoanRequirements(loanType = loanType)
}
