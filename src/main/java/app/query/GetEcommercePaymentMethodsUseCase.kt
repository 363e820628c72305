/*
 * Returns the repository's getCategories result unchanged as e-commerce payment method fields,
 * which GetPaymentOptionsUseCase maps to filter options.
 */
package app.query

import app.ecommerce.model.ECommercePaymentMethodField
import offers.repository.OffersRepository
import io.reactivex.Single

class GetEcommercePaymentMethodsUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getEcommercePaymentMethods(): Single<List<ECommercePaymentMethodField>> = merchantRepository.getCategories()
}
