/*
 * Loads ApplicationDetails for the given appKey by returning the repository's
 * getApplicationDetails Single directly.
 */
package app.signing2

import app.signing.ApplicationDetails
import io.reactivex.Single
import repository.SigningRepository

class GetSigningInfoUseCase(private val signingRepository: SigningRepository) {

    fun getSigningInfo(
        appKey: Long
    ): Single<ApplicationDetails> {
        return signingRepository.getApplicationDetails(appKey)
    }
}
