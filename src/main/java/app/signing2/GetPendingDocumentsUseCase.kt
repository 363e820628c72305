/*
 * A DocumentListProvider whose invocation returns the repository's getApplicationTypes Single
 * directly, with no transformation or arguments.
 */
package app.signing2

import app.signing.PaymentRecipient
import io.reactivex.Single
import repository.SigningRepository

class GetPendingDocumentsUseCase(private val signingRepository: SigningRepository): DocumentListProvider {

    override operator fun invoke(): Single<List<PaymentRecipient>> {
        return signingRepository.getApplicationTypes()
    }
}
