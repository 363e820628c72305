/*
 * Returns the repository's getProducts result unchanged as POS payment method fields, which
 * GetPaymentOptionsUseCase maps to filter options.
 */
package app.query

import app.ecommerce.model.PosPaymentMethodField
import offers.repository.OffersRepository
import io.reactivex.Single

class GetPosPaymentMethodsUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getPosPaymentMethods(): Single<List<PosPaymentMethodField>> = merchantRepository.getProducts()
}
