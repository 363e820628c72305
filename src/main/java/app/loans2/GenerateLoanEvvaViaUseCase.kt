/*
 * Chooses the repository call by EvvaVia subtype. An application request loads the application
 * result by its key, and a loan request loads the decision by number and scheme. Both branches
 * yield an EvvaViaFile.
 */
package app.loans2

import app.common.toLongFloor
import app.loan7.EvvaVia
import app.model.operation.EvvaViaFile
import loan.repository.LoanRepository
import io.reactivex.Single

class GenerateLoanEvvaViaUseCase(
    private val loansRepository: LoanRepository,
) {
    fun generateLoanEvvaVia(
        request: EvvaVia
    ): Single<EvvaViaFile> = when (request) {
        is EvvaVia.ApplicationEvvaVia ->
            loansRepository.getApplicationResult(
                request.appKey.toLongFloor()
            )

        is EvvaVia.LoanEvvaVia ->
            loansRepository.getDecision(request.decisionNo, request.decisionScheme)
    }
}
