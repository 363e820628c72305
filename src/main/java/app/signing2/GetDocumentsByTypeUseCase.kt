/*
 * Requests a DeleteSigningDocumentsReply for the given keys and DocumentKind by forwarding both
 * arguments unchanged to the repository's getDocumentsReply.
 */
package app.signing2

import app.banking.input.DocumentKind
import app.signing.DeleteSigningDocumentsReply
import io.reactivex.Single
import repository.SigningRepository

class GetDocumentsByTypeUseCase(private val signingRepository: SigningRepository) {

    fun getDocumentsByType(
        docKeys: List<Long>,
        objectType: DocumentKind
    ): Single<DeleteSigningDocumentsReply> {
        return signingRepository.getDocumentsReply(docKeys, objectType)
    }
}
