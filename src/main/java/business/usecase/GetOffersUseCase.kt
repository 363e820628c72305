/*
 * Fetches lead information for business offers from the repository, with no transformation of the
 * result.
 */
package business.usecase

import business.offers.BusinessOffersRepository
import io.reactivex.Single
import app.business.offer.BusinessOfferLeadInfo

class GetOffersUseCase(private val repository: BusinessOffersRepository) {
    fun getOffers(): Single<BusinessOfferLeadInfo> = repository.getOffers()
}
