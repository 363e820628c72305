package app.domain.reference

import qr.login.QrLoginDataModel
import r40.w_2
import reference.repository.ReferenceRepository

class OperationUseCase(private val repository: ReferenceRepository) {
    /**
     * Delegates directly to the repository's items call for the given reference id, with no extra
     * mapping.
     */
    fun getOperation(referenceId: Long): w_2<QrLoginDataModel> =
        repository.getReferenceItems(referenceId)
}
