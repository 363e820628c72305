package app.query

import app.ecommerce.model.PosOperationStatusField
import offers.repository.OffersRepository
import r40.w_2

/**
 * Exposes the repository's banners value as POS operation statuses.
 */
class GetPosStatusesUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getPosStatuses(): w_2<List<PosOperationStatusField>> = merchantRepository.banners
}
