/*
 * Fetches auth service infos from the repository; GetOperationDataUseCase uses them to find a
 * service's parameter names.
 */
package sca

import app.sca.ScaRepository
import io.reactivex.Single
import signing.AuthServiceInfo

class GetServiceInfoUseCase(private val repository: ScaRepository) {

    fun getServiceInfos(): Single<List<AuthServiceInfo>> {
        return repository.getSignatureTypes()
    }
}
