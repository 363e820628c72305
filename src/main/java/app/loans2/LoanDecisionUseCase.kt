/*
 * Forwards loan info with a decision number and scheme to LoanRepository.getApplicationStatus. It
 * returns the SelveViaCalculationResult as a Single, unchecked and untransformed.
 */
package app.loans2

import app.loan7.CheckLoanInfo
import app.loan7.SelveViaCalculationResult
import loan.repository.LoanRepository
import io.reactivex.Single

class LoanDecisionUseCase(
    private val loansRepository: LoanRepository,
) {
    fun fetchLoanDecision(
        info: CheckLoanInfo,
        decisionNo: Long,
        decisionScheme: String
    ): Single<SelveViaCalculationResult> =
        loansRepository.getApplicationStatus(
            info, decisionNo, decisionScheme
        )
}
