/*
 * Submits a deposit application by passing the request unchanged to
 * DepositService.createDepositApplication and returning its Single.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositApplication
import app.deposit3.DepositApplicationRequest
import io.reactivex.Single

class ApplyDepositUseCase(private val repository: DepositService) {
    fun applyDeposit(request: DepositApplicationRequest): Single<DepositApplication> {
        return repository.createDepositApplication(request)
    }
}
