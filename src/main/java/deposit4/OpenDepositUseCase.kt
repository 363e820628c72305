/*
 * Updates an application through DepositService.updateApplication with key, amount and purpose
 * key. GetAppDepositsUseCase calls the same method with nulls.
 */
package deposit4

import deposit3.DepositService
import java.math.BigDecimal
import app.model.operation.OperationResult
import io.reactivex.Single

class OpenDepositUseCase(private val depositRepository: DepositService) {
    fun openDeposit(appKey: Long, amount: BigDecimal, purposeKey: String): Single<OperationResult> {
        return depositRepository.updateApplication(appKey, amount, purposeKey)
    }
}
