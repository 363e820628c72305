package sca

import app.sca.ScaRepository
import r40.w_2
import signing.TransferScaConfig

/**
 * Returns the repository's signature rows unchanged.
 */
class GetScaServiceConfigUseCase(private val repository: ScaRepository) {

    fun getConfigs(): w_2<List<TransferScaConfig>> {
        return repository.getSignatureRows()
    }
}
