/*
 * Passes through to the repository for the list of transfer SCA configs, which comes from
 * getSignatureRows.
 */
package sca

import app.sca.ScaRepository
import io.reactivex.Single
import signing.TransferScaConfig

class GetScaServiceConfigUseCase(private val repository: ScaRepository) {

    fun getConfigs(): Single<List<TransferScaConfig>> {
        return repository.getSignatureRows()
    }
}
