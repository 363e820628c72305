package app.query

import app.ecommerce.model.MerchantInfo
import offers.repository.OffersRepository
import r40.w_2

/**
 * Exposes the repository's dashboard value as merchant info.
 */
class GetMerchantUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getMerchant(): w_2<MerchantInfo> {
        return merchantRepository.dashboard
    }
}
