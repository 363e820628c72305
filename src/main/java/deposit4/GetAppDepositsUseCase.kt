/*
 * Calls DepositService.updateApplication with only the application key, passing null for both
 * amount and purpose key.
 */
package deposit4

import deposit3.DepositService
import app.model.operation.OperationResult
import io.reactivex.Single

class GetAppDepositsUseCase(private val depositRepository: DepositService) {
    fun fetchAppDeposits(appKey: Long): Single<OperationResult> {
        return depositRepository.updateApplication(appKey, null, null)
    }
}
