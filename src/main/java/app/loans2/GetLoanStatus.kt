/*
 * Calls the repository's closeLoan for loanKey and returns its Single of OperationResult as is,
 * with nothing added.
 */
package app.loans2

import app.model.operation.OperationResult
import loan.repository.LoanRepository
import io.reactivex.Single

class GetLoanStatus(
    private val repository: LoanRepository
) {
    fun getLoanStatus(loanKey: Long): Single<OperationResult> =
        repository.closeLoan(loanKey)
}
