/*
 * Exposes the repository's getDashboard result as a Single of MerchantInfo, passing it through
 * unchanged.
 */
package app.query

import app.ecommerce.model.MerchantInfo
import offers.repository.OffersRepository
import io.reactivex.Single

class GetMerchantUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getMerchant(): Single<MerchantInfo> {
        return merchantRepository.getDashboard()
    }
}
