package app.query

import app.ecommerce.model.ECommercePaymentMethodField
import offers.repository.OffersRepository
import r40.w_2

/**
 * Exposes the repository's categories value as e-commerce payment methods.
 */
class GetEcommercePaymentMethodsUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getEcommercePaymentMethods(): w_2<List<ECommercePaymentMethodField>> = merchantRepository.categories
}
