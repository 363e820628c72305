package usecase

import app.business.offer.BusinessOfferFilterOptions
import business.offers.BusinessOffersRepository
import io.reactivex.Single

class GetBusinessOffersFilterObjectUseCase(private val repository: BusinessOffersRepository) {
    /**
     * Loads the categories, segments and offer types the offers filter screen offers to choose from.
     */
    operator fun invoke(): Single<BusinessOfferFilterOptions> = repository.getCategories()
}
