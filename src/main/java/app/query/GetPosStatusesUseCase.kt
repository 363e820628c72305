/*
 * Returns the repository's getBanners result unchanged as POS operation status fields, which
 * GetPaymentOptionsUseCase maps to filter options.
 */
package app.query

import app.ecommerce.model.PosOperationStatusField
import offers.repository.OffersRepository
import io.reactivex.Single

class GetPosStatusesUseCase(
    private val merchantRepository: OffersRepository,
) {
    fun getPosStatuses(): Single<List<PosOperationStatusField>> = merchantRepository.getBanners()
}
