package deposit4

import deposit3.DepositService
import app.deposit3.DepositCard
import r40.w_2

class GetDepositInfoUseCase(private val repository: DepositService) {
    /**
     * Returns every card; DepositsWithInfoUseCase filters these further.
     */
    fun fetchDeposits(): w_2<List<DepositCard>> {
        return repository.getDepositTypes()
    }
}
