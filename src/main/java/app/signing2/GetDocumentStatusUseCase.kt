/*
 * Fetches a SigningDocument for the given docKey by delegating straight to the repository's
 * getSigningDocument.
 */
package app.signing2

import app.signing.SigningDocument
import io.reactivex.Single
import repository.SigningRepository

class GetDocumentStatusUseCase(private val signingRepository: SigningRepository) {

    fun getDocumentStatus(docKey: Long): Single<SigningDocument> {
        return signingRepository.getSigningDocument(docKey)
    }
}
