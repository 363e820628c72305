/*
 * Returns the repository's getOffers result unchanged as e-commerce operation status fields, which
 * GetPaymentOptionsUseCase maps to filter options.
 */
package app.query

import app.ecommerce.model.ECommerceOperationStatusField
import offers.repository.OffersRepository
import io.reactivex.Single

class GetEcommerceStatusesUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getEcommerceStatuses(): Single<List<ECommerceOperationStatusField>> = merchantRepository.getOffers()
}
