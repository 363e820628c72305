/*
 * Fetches DepositDetails for one deposit key through DepositService.getDepositStatus and returns
 * its Single unchanged.
 */
package deposit4

import deposit3.DepositService
import app.deposit3.DepositDetails
import io.reactivex.Single

class DepositDetailUseCase(private val repository: DepositService) {
    fun fetchDepositDetail(depositKey: Long): Single<DepositDetails> {
        return repository.getDepositStatus(depositKey)
    }
}
