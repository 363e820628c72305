package sca

import app.sca.ScaRepository
import r40.w_2
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult

/**
 * Passes the config request straight to the repository without doing anything else.
 */
class SaveTransferScaConfigUseCase(private val repository: ScaRepository) {
    fun save(saveTransferScaConfigRequest: SaveTransferScaConfigRequest): w_2<SaveTransferScaConfigResult> {
        return repository.saveTransferScaConfig(saveTransferScaConfigRequest)
    }
}
