/*
 * Turns submitted deposit names into rename operations and publishes their progress and outcome as
 * ViewResult values on result. Each name goes through a subject to saveDepositName, and the one
 * subscription made in init writes into the same LiveData that the request chain also receives.
 */
package deposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.operation.OperationResult
import deposit4.RenameDepositUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class DepositNameChangeViewModel(
        private val changeDepositNameUseCase: RenameDepositUseCase,
        private val depositKey: Long,
        val depositName: String?
) : BaseViewModel() {

    val result: LiveData<ViewResult<OperationResult>>
        get() = changeDepositNameLiveData

    private val changeDepositNameLiveData = MutableLiveData<ViewResult<OperationResult>>()

    private val changeDepositNameSubject: PublishSubject<String> = PublishSubject.create()

    init {
        // switchMap drops a rename that is still running when a new name arrives, so only the
        // latest submission's outcome reaches the LiveData.
        addDisposable(
                changeDepositNameSubject
                        .switchMap(::saveDepositName)
                        .subscribeWithCallbacks(changeDepositNameLiveData)
        )
    }

    fun submitName(name: String) {
        changeDepositNameSubject.onNext(name)
    }

    /**
     * Runs the use case as an Observable subscribed on io and observed on main, then passes it
     * through the jy helpers, which are given the same LiveData as the outer subscription.
     */
    private fun saveDepositName(name: String): ObservableSource<OperationResult> {
        return changeDepositNameUseCase.renameDeposit(depositKey, name)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(changeDepositNameLiveData)
                .catchIntoResource(changeDepositNameLiveData)
    }

    interface Factory {

        fun create(depositKey: Long, depositName: String?): DepositNameChangeViewModel
    }
}
