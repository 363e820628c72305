package app.loans2

import app.loan7.LoanInfo2
import loan.repository.LoanRepository
import r40.w_2

class GetLoanConditions(
    private val loansRepository: LoanRepository
) {
    fun getLoanConditions(loanType: String): w_2<LoanInfo2> =
        loansRepository.getLoanRequirements(loanType = loanType)
}
