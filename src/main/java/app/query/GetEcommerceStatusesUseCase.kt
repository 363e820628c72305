package app.query

import app.ecommerce.model.ECommerceOperationStatusField
import offers.repository.OffersRepository
import r40.w_2

/**
 * Exposes the repository's offers value as e-commerce operation statuses.
 */
class GetEcommerceStatusesUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getEcommerceStatuses(): w_2<List<ECommerceOperationStatusField>> = merchantRepository.offers
}
