/*
 * Saves a transfer SCA config request through the repository as is; unlike
 * ExecuteScaOperationUseCase, errors are not turned into SCA steps.
 */
package sca

import app.sca.ScaRepository
import io.reactivex.Single
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult

class SaveTransferScaConfigUseCase(private val repository: ScaRepository) {
    fun save(saveTransferScaConfigRequest: SaveTransferScaConfigRequest): Single<SaveTransferScaConfigResult> {
        return repository.saveTransferScaConfig(saveTransferScaConfigRequest)
    }
}
