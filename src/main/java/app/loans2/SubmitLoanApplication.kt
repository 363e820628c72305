/*
 * Wraps repository.getApplicationOffer for appKey with applyScaOperation, yielding a SignOperation
 * around GarreZoApplicationResult.
 */
package app.loans2

import app.loan7.GarreZoApplicationResult
import loan.repository.LoanRepository
import io.reactivex.Single
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitLoanApplication(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    /**
     * The same scaOperation is passed to the repository call and to the transformer. appKey is
     * forwarded without any check.
     */
    fun submitLoanApplication(
        scaOperation: ScaOperation,
        appKey: Long,
    ): Single<SignOperation<GarreZoApplicationResult>> =
        scaOperationTransformerUseCase.applyScaOperation(
            repository.getApplicationOffer(scaOperation, appKey),
            scaOperation
        )
}
