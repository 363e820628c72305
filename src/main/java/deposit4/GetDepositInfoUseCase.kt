/*
 * Supplies the DepositCard list from DepositService.getDepositTypes, which DepositsWithInfoUseCase
 * then filters.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositCard
import io.reactivex.Single

class GetDepositInfoUseCase(private val repository: DepositService) {
    fun fetchDeposits(): Single<List<DepositCard>> {
        return repository.getDepositTypes()
    }
}
