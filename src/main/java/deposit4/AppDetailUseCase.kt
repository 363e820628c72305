package deposit4

import deposit3.DepositService
import app.model.operation.EvvaViaFile
import io.reactivex.Single

class AppDetailUseCase(private val repository: DepositService) {
    /**
     * The application detail is the EvvaViaFile from getApplicationStatus.
     */
    fun fetchAppDetail(appKey: Long): Single<EvvaViaFile> {
        return repository.getApplicationStatus(appKey)
    }
}
