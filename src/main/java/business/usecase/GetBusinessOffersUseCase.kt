/*
 * Passes the filter straight to the business offers repository and returns its paged offers result
 * unchanged, with no caching or extra processing.
 */
package business.usecase

import business.offers.BusinessOffersRepository
import io.reactivex.Single
import app.business.offer.BusinessOffer
import app.business.offer.BusinessOffersFilter
import app.business.offer.OffersPagedData

class GetBusinessOffersUseCase(private val repository: BusinessOffersRepository) {

    fun getBusinessOffers(businessOffersFilter: BusinessOffersFilter): Single<OffersPagedData<List<BusinessOffer>>> {
        return repository.getBusinessOffers(businessOffersFilter)
    }
}
