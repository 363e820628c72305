/*
 * Emits the offer filter options that the repository builds from its categories call, unchanged.
 */
package business.usecase

import business.offers.BusinessOffersRepository
import io.reactivex.Single
import app.business.offer.BusinessOfferFilterOptions

class GetStatusUseCase(private val repository: BusinessOffersRepository) {
    fun getStatus(): Single<BusinessOfferFilterOptions> = repository.getCategories()
}
