package app.loans2

import app.model.operation.OperationResult
import loan.repository.LoanRepository
import r40.w_2

class GetLoanStatus(
    private val repository: LoanRepository
) {
    /**
     * Delegates to repository.closeLoan with the given key and returns its result unchanged.
     */
    fun getLoanStatus(loanKey: Long): w_2<OperationResult> =
        repository.closeLoan(loanKey)
}
