/*
 * Asks the repository for the document options of the given transfer types, returned as the
 * settings dialog info.
 */
package sca

import app.sca.ScaRepository
import io.reactivex.Single
import signing.ScaSettingsDialogInfo
import signing.TransferType

class GetSigningDocumentsUseCase(private val repository: ScaRepository) {

    fun getDocuments(docTypes: List<TransferType>): Single<ScaSettingsDialogInfo> {
        return repository.getDocumentOptions(docTypes)
    }
}
