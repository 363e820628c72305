package deposit4

import deposit3.DepositService
import app.deposit3.DepositDetails
import r40.w_2

class DepositDetailUseCase(private val repository: DepositService) {
    /**
     * Detail for one deposit comes from getDepositStatus on the service.
     */
    fun fetchDepositDetail(depositKey: Long): w_2<DepositDetails> {
        return repository.getDepositStatus(depositKey)
    }
}
