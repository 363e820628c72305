/*
 * Turns the merchant info into a single Boolean that says whether the merchant has POS or
 * e-commerce.
 */
package settings.usecases

import app.ecommerce.model.MerchantInfo
import app.query.GetMerchantUseCase
import io.reactivex.Single

class MerchantPosUseCase constructor(
    private val getMerchantInfoUseCase: GetMerchantUseCase
) {
    fun observeHasPos(): Single<Boolean> {
        return getMerchantInfoUseCase.getMerchant()
            .map {
                it.hasPosOrEcommerce()
            }
    }

    private fun MerchantInfo.hasPosOrEcommerce(): Boolean {
        // Both flags are nullable, and null counts as false, so unknown info yields false.
        return hasECommerce == true || hasPos == true
    }
}
