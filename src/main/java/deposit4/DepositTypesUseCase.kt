package deposit4

import deposit3.DepositService
import app.deposit3.Deposit
import r40.w_2

class DepositTypesUseCase(private val repository: DepositService) {
    /**
     * The deposit list is taken from getDepositHistory on the service.
     */
    fun fetchDepositTypes(): w_2<List<Deposit>> {
        return repository.getDepositHistory()
    }
}
