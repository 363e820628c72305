/*
 * Passes a reference id straight to the repository's item lookup and returns that Single
 * unchanged.
 */
package app.domain.reference

import qr.login.QrLoginDataModel
import io.reactivex.Single
import reference.repository.ReferenceRepository

class OperationUseCase(private val repository: ReferenceRepository) {
    fun getOperation(referenceId: Long): Single<QrLoginDataModel> =
        repository.getReferenceItems(referenceId)
}
