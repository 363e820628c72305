/*
 * Loads the user's deposits together with a flag saying whether a new deposit may be opened, and
 * publishes the pair as one view result. The first load, each refresh and each deposit rename are
 * merged into a single trigger stream. Because of switchMap, a new trigger drops any load still
 * running, so only the newest load's outcome reaches the LiveData.
 */
package ge.bog.deposits.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import deposit5.DepositNameChangeRelay
import app.deposit3.Deposit
import deposit4.DepositTypesUseCase
import deposit4.FlagSource
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import navigation.events.NavigationRouter
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

class DepositsViewModel(
    getDepositListUseCase: DepositTypesUseCase,
    depositNameChangedEventPoster: DepositNameChangeRelay,
    canOpenDepositUseCase: FlagSource,
    navigationController: NavigationRouter,
) : BaseViewModel(), NavigationRouter by navigationController {

    /**
     * The pair holds the deposit list and the can-open-deposit flag. Both the load pipeline and
     * getDepositIds read and write this one LiveData.
     */
    private val _depositsListLiveData = MutableLiveData<ViewResult<Pair<List<Deposit>, Boolean>>>()

    init {
        // The first load, refresh (retry included) and rename events all feed one stream; each
        // event starts a fresh load that reports into the same LiveData.
        val requests = Observable.merge(
            onInit(),
            onRefresh(),
            // a renamed deposit triggers a reload of the list as well
            depositNameChangedEventPoster.observeDepositNameChanged().map { 6 }
        ).switchMap { loadDeposits(getDepositListUseCase, canOpenDepositUseCase) }

        requests.subscribeWithCallbacks(_depositsListLiveData).autoDispose()
    }

    /**
     * Zip emits only after both sources succeed. The flag falls back to false on error, so only a
     * failed list fetch turns the load into an error. The work runs on the io scheduler and is
     * delivered on the main thread.
     */
    private fun loadDeposits(getDepositListUseCase: DepositTypesUseCase, canOpenDepositUseCase: FlagSource) =
        Singles.zip(getDepositListUseCase.fetchDepositTypes(), canOpenDepositUseCase().onErrorReturnItem(false)).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_depositsListLiveData)
            .catchIntoResource(_depositsListLiveData)

    fun getDepositsLiveData(): LiveData<ViewResult<Pair<List<Deposit>, Boolean>>> {
        return _depositsListLiveData
    }

    fun getDepositIds(): List<Long> {
        // Returns the depositKey values from the last loaded list. For example, a loaded list with
        // keys 11 and 12 gives [11, 12]. If nothing has loaded yet, or the current result holds no
        // value, the result is an empty list.
        return _depositsListLiveData.value?.valueOr(null)?.first?.map { it.depositKey } ?: emptyList()
    }
}
