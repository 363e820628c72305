package sca

import app.sca.ScaRepository
import r40.w_2
import signing.ScaSettingsDialogInfo
import signing.TransferType

/**
 * Loads the document options for the given transfer types from the repository.
 */
class GetSigningDocumentsUseCase(private val repository: ScaRepository) {

    fun getDocuments(docTypes: List<TransferType>): w_2<ScaSettingsDialogInfo> {
        return repository.getDocumentOptions(docTypes)
    }
}
