package app.loans2

import app.loan7.GarreZoApplicationResult
import loan.repository.LoanRepository
import r40.w_2
import sca.ScaOperationTransformerUseCase
import signing.ScaOperation
import signing.SignOperation

class SubmitLoanApplication(
    private val repository: LoanRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase,
) {
    /**
     * The offer request and its signing step share the same scaOperation.
     */
    fun submitLoanApplication(
        scaOperation: ScaOperation,
        appKey: Long,
    ): w_2<SignOperation<GarreZoApplicationResult>> =
        scaOperationTransformerUseCase.applyScaOperation(
            repository.getApplicationOffer(scaOperation, appKey),
            scaOperation
        )
}
