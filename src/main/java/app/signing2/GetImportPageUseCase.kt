/*
 * Loads one page of SigningBulkDocumentDetails for an import, passing importId, take and skip
 * straight to getDocumentDetails without checking their ranges.
 */
package app.signing2

import app.signing.SigningBulkDocumentDetails
import io.reactivex.Single
import repository.SigningRepository

class GetImportPageUseCase(private val signingRepository: SigningRepository) {

    fun getImportPage(importId: Long, take: Int, skip: Int): Single<SigningBulkDocumentDetails> {
        return signingRepository.getDocumentDetails(importId, take, skip)
    }
}
