/*
 * Forwards a reference id to the repository's detail lookup and returns the repository's Single as
 * is, with no mapping.
 */
package app.domain.reference

import qr.login.VerifyQrLoginResponseModel
import io.reactivex.Single
import reference.repository.ReferenceRepository

class ReferenceUseCase(private val repository: ReferenceRepository) {
    fun getReference(referenceId: Long): Single<VerifyQrLoginResponseModel> =
        repository.getReferenceDetail(referenceId)
}
