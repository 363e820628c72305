package deposit4

import deposit3.DepositService
import app.model.operation.OperationResult
import r40.w_2

class RenameDepositUseCase(private val depositsRepository: DepositService) {
    /**
     * Delegates to openDeposit on the service, passing the deposit key and new name.
     */
    fun renameDeposit(depositKey: Long, name: String): w_2<OperationResult> {
        return depositsRepository.openDeposit(depositKey, name)
    }
}
