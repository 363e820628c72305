/*
 * A DocumentListProvider whose invocation returns the repository's getFilterAccounts Single
 * directly, with no transformation or arguments.
 */
package app.signing2

import app.signing.PaymentRecipient
import io.reactivex.Single
import repository.SigningRepository

class GetExpiredDocumentsUseCase(private val signingRepository: SigningRepository): DocumentListProvider {

    override operator fun invoke(): Single<List<PaymentRecipient>> {
        return signingRepository.getFilterAccounts()
    }
}
