/*
 * Loads the list of deposit purposes from the offers use case and publishes it as a ViewResult
 * through LiveData. Each emission of the base class's init or refresh triggers starts a fetch on
 * the IO scheduler; the result is observed on the main thread, and both results and errors are
 * written into the same LiveData.
 */
package ge.bog.deposits.presentation.goal.purposes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deposit3.DepositPurpose
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import deposit4.DepositOffersUseCase

class BrileLiaViewModel(
    private val getBrileLiaUseCase: DepositOffersUseCase,
) : BaseViewModel() {

    /**
     * Only the view model writes to this; the UI reads it through the read-only brileLiaLiveData.
     */
    private val _brileLiaLiveData = MutableLiveData<ViewResult<List<DepositPurpose>>>()

    init {
        io.reactivex.Observable.merge(onInit(), onRefresh())
            .switchMap {
                getBrileLiaUseCase.fetchOffers()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_brileLiaLiveData)
                    .catchIntoResource(_brileLiaLiveData)
            }.subscribeWithCallbacks(_brileLiaLiveData)
            .autoDispose()
    }

    val brileLiaLiveData: LiveData<ViewResult<List<DepositPurpose>>>
        get() = _brileLiaLiveData
}
