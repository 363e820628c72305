/*
 * Confirms a loan application with an ScaOperation, then hands the pending confirmation and the
 * operation to ScaOperationTransformerUseCase. That step yields a SignOperation wrapping the
 * RegisterLoan response.
 */
package app.loans2

import app.loan7.LoanResponse
import java.math.BigDecimal
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitScaOperationUseCase(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    fun submitScaOperation(
        scaOperation: ScaOperation,
        appKey: BigDecimal,
        requestIdentifier: String
    ): Single<SignOperation<LoanResponse.RegisterLoan>> {

        val confirmResult = repository.confirmApplication(
            scaOperation,
            appKey,
            requestIdentifier
        )

        // The same ScaOperation goes to both calls, so the confirmation and the transform refer to
        // one operation.
        return scaOperationTransformerUseCase.applyScaOperation(
            confirmResult,
            scaOperation
        )
    }
}
