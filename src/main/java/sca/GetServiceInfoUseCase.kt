package sca

import app.sca.ScaRepository
import r40.w_2
import signing.AuthServiceInfo

/**
 * Returns the repository's signature types unchanged.
 */
class GetServiceInfoUseCase(private val repository: ScaRepository) {

    fun getServiceInfos(): w_2<List<AuthServiceInfo>> {
        return repository.getSignatureTypes()
    }
}
