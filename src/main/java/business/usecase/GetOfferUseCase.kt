/*
 * Fetches the details of a single business offer by its id, delegating directly to the repository.
 */
package business.usecase

import business.offers.BusinessOffersRepository
import io.reactivex.Single
import app.business.offer.BusinessOfferDetails

class GetOfferUseCase(private val repository: BusinessOffersRepository) {
    fun getOffer(offerId: String): Single<BusinessOfferDetails> =
        repository.getOfferDetails(offerId)
}
