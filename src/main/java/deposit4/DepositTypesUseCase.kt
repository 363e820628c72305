/*
 * Returns the Deposit list from DepositService.getDepositHistory, passed through without filtering
 * or mapping.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.Deposit
import io.reactivex.Single

class DepositTypesUseCase(private val repository: DepositService) {
    fun fetchDepositTypes(): Single<List<Deposit>> {
        return repository.getDepositHistory()
    }
}
