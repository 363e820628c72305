package deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.operation.OperationResult
import deposit4.RenameDepositUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import r40.s_2
import r50.b_2
import rxutils.mapCompleteToResource
import rxutils.observeOnMain
import rxutils.resumeOnError
import rxutils.subscribeOnIo
import rxutils.subscribeWithCallbacks

class DepositNameChangeViewModel(
        private val changeDepositNameUseCase: RenameDepositUseCase,
        private val depositKey: Long,
        val depositName: String?
) : BaseViewModel() {

    val result: LiveData<ViewResult<OperationResult>>
        get() = changeDepositNameLiveData

    private val changeDepositNameLiveData = MutableLiveData<ViewResult<OperationResult>>()

    /**
     * Every submitted name goes through this subject, so repeated taps all reach saveDepositName.
     */
    private val changeDepositNameSubject: b_2<String> = b_2.F0()

    init {
        // The subscription is set up once for the whole ViewModel's life and is disposed along
        // with the other registered disposables.
        addDisposable(
                changeDepositNameSubject
                        .o0(::saveDepositName)
                        .subscribeWithCallbacks(changeDepositNameLiveData)
        )
    }

    fun submitName(name: String) {
        changeDepositNameSubject.f(name)
    }

    /**
     * Errors become a result in the LiveData instead of reaching the subject chain, which keeps
     * the chain alive for a later submit.
     */
    private fun saveDepositName(name: String): s_2<ViewResult<OperationResult>> {
        return changeDepositNameUseCase.renameDeposit(depositKey, name)
                .J()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(changeDepositNameLiveData)
                .resumeOnError(changeDepositNameLiveData)
    }

    interface Factory {

        fun create(depositKey: Long, depositName: String?): DepositNameChangeViewModel
    }
}
