package app.loans2

import app.loan7.LimitInfo
import loan.repository.LoanRepository
import r40.w_2

class GetLoanById(
    private val loansRepository: LoanRepository
) {
    /**
     * A null id goes to the repository as processingCaseKey without any check here.
     */
    fun getLoanById(id: Long?): w_2<LimitInfo> =
        loansRepository.getLoanApplication(
            processingCaseKey = id
        )
}
