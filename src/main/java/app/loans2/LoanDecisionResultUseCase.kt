/*
 * Passes a decision number, scheme and id to LoanRepository.cancelApplication and returns the
 * resulting OperationResult as a Single, without inspecting its status.
 */
package app.loans2

import app.model.operation.OperationResult
import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanDecisionResultUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanDecisionResult(
        decisionNo: BigDecimal,
        decisionScheme: String,
        id: Long
    ): Single<OperationResult> =
        loansRepository.cancelApplication(decisionNo, decisionScheme, id)
}
