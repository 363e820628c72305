/*
 * Fetches an OperationResult for a possibly null docKey; a null key is passed on to
 * getDocumentResult as is.
 */
package app.signing2

import app.signing.OperationResult
import io.reactivex.Single
import repository.SigningRepository

class GetDocumentUseCase(private val signingRepository: SigningRepository) {

    fun getDocument(docKey: Long?): Single<OperationResult> {
        return signingRepository.getDocumentResult(docKey)
    }
}
