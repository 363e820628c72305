package app.domain.reference

import qr.login.VerifyQrLoginResponseModel
import r40.w_2
import reference.repository.ReferenceRepository

class ReferenceUseCase(private val repository: ReferenceRepository) {
    /**
     * Returns the repository's detail call unchanged; the id is passed through as is.
     */
    fun getReference(referenceId: Long): w_2<VerifyQrLoginResponseModel> =
        repository.getReferenceDetail(referenceId)
}
