/*
 * Returns the DepositPurpose list from DepositService.getDepositProducts, with no filtering or
 * mapping.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositPurpose
import io.reactivex.Single

class DepositOffersUseCase(private val repository: DepositService) {
    fun fetchOffers(): Single<List<DepositPurpose>> {
        return repository.getDepositProducts()
    }
}
