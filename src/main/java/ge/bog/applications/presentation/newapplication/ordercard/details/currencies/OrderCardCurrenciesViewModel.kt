/*
 * Loads the list of card currencies when the screen initialises and again on each refresh,
 * publishing each result or error into one LiveData that the view reads through currencies.
 */
package ge.bog.applications.presentation.newapplication.ordercard.details.currencies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.order.OrderCardCurrency
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.usecase2.GetCardTypesUseCase
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable

internal class OrderCardCurrenciesViewModel(
    private val orderCardCurrenciesUseCase: GetCardTypesUseCase
) : BaseViewModel() {

    private val currenciesLiveData = MutableLiveData<ViewResult<List<OrderCardCurrency>>>()

    init {
        // switchMap drops a request still in flight when a new init or refresh signal arrives, so
        // only the latest response reaches currenciesLiveData.
        Observable.merge(onInit(), onRefresh())
            .switchMap {
                this.orderCardCurrenciesUseCase
                    .getCardTypes()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(currenciesLiveData)
                    .catchIntoResource(currenciesLiveData)
            }.subscribeWithCallbacks(currenciesLiveData)
            .autoDispose()
    }

    val currencies: LiveData<ViewResult<List<OrderCardCurrency>>> get() = currenciesLiveData
}
