package app.loans2

import app.loan7.LoanInfo2
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanConditions(
    private val loansRepository: LoanRepository
) {
    fun getLoanConditions(loanType: String): Single<LoanInfo2> =
        loansRepository.getLoanRequirements(loanType = loanType)
}
