/*
 * Sends a deposit key and a name to DepositService.openDeposit and returns its OperationResult
 * Single unchanged.
 */
package deposit4

import deposit3.DepositService
import app.model.operation.OperationResult
import io.reactivex.Single

class RenameDepositUseCase(private val depositsRepository: DepositService) {
    fun renameDeposit(depositKey: Long, name: String): Single<OperationResult> {
        return depositsRepository.openDeposit(depositKey, name)
    }
}
