/*
 * Loads the business offers overview used as the catalog, delegating entirely to the repository.
 */
package business.usecase

import business.offers.BusinessOffersRepository
import io.reactivex.Single
import app.business.offer.BusinessOffersDashboard

class GetCatalogUseCase(private val repository: BusinessOffersRepository) {
    fun getCatalog(): Single<BusinessOffersDashboard> = repository.getOffersOverview()
}
