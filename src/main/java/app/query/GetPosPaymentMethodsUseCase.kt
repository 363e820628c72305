package app.query

import app.ecommerce.model.PosPaymentMethodField
import offers.repository.OffersRepository
import r40.w_2

/**
 * Exposes the repository's products value as POS payment methods.
 */
class GetPosPaymentMethodsUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getPosPaymentMethods(): w_2<List<PosPaymentMethodField>> = merchantRepository.products
}
