package deposit4

import deposit3.DepositService
import app.deposit3.DepositPurpose
import r40.w_2

class DepositOffersUseCase(private val repository: DepositService) {
    /**
     * Offers are the DepositPurpose list from getDepositProducts.
     */
    fun fetchOffers(): w_2<List<DepositPurpose>> {
        return repository.getDepositProducts()
    }
}
