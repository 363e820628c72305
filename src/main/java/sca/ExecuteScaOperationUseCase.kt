/*
 * Saves a transfer SCA configuration for an operation and wraps the repository's reply as a
 * SignOperation: success becomes a confirmation, while an error requiring strong customer
 * authentication becomes an SCA step through ScaOperationTransformerUseCase.
 */
package sca

import app.sca.ScaRepository
import io.reactivex.Single
import signing.ScaOperation
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.SignOperation

class ExecuteScaOperationUseCase(
    private val repository: ScaRepository,
    private val scaOperationTransformerUseCase: ScaOperationTransformerUseCase
) {
    fun execute(
        scaOperation: ScaOperation,
        saveTransferScaConfigRequest: SaveTransferScaConfigRequest
    ): Single<SignOperation<SaveTransferScaConfigResult>> =
        scaOperationTransformerUseCase.applyScaOperation(
            repository
                .saveTransferScaConfigForOperation(scaOperation, saveTransferScaConfigRequest),
            scaOperation
        )
}
