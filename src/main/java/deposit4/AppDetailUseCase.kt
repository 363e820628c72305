package deposit4

import deposit3.DepositService
import app.model.operation.EvvaViaFile
import r40.w_2

class AppDetailUseCase(private val repository: DepositService) {
    /**
     * The application detail is the EvvaViaFile from getApplicationStatus.
     */
    fun fetchAppDetail(appKey: Long): w_2<EvvaViaFile> {
        return repository.getApplicationStatus(appKey)
    }
}
