package app.signing2

import app.signing.DocumentsToSign
import app.signing.FilterRequest
import io.reactivex.Single
import repository.SigningRepository

/**
 * Filter backed by the repository's transfer documents to sign; the request is forwarded unchanged.
 */
class SignedItemFilter(private val signingRepository: SigningRepository) : ItemFilter {

    override fun filterItems(filterRequest: FilterRequest): Single<DocumentsToSign> {
        return signingRepository.getTransferDocumentToSign(filterRequest)
    }

}
