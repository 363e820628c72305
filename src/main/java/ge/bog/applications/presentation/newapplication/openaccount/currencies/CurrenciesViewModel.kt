/*
 * Loads the account currency list and exposes it as read-only LiveData of RequestResult. One Rx
 * chain is built and subscribed in init. Each request code from onInit() or onRefresh() starts a
 * fetch through the product-list use case on the IO scheduler, and the result is observed on the
 * main thread.
 */
package ge.bog.applications.presentation.newapplication.openaccount.currencies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.currency.AccountCurrencyModel
import app.usecase2.GetProductListUseCase
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import jy.loadingOnSubscribe
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import io.reactivex.Observable

class CurrenciesViewModel(
    private val getAccountCurrenciesUseCase: GetProductListUseCase
) : BaseViewModel() {

    private val mutableCurrenciesLiveData =
        MutableLiveData<RequestResult<List<AccountCurrencyModel>>>()

    val currenciesLiveData: LiveData<RequestResult<List<AccountCurrencyModel>>>
        get() = mutableCurrenciesLiveData

    init {
        // The subscription goes to addDisposable from BaseViewModel. subscribeWithErrors is given
        // the same live data that loadCurrencies already reports into.
        addDisposable(
            loadCurrencies(mutableCurrenciesLiveData).subscribeWithErrors(mutableCurrenciesLiveData)
        )
    }

    private fun loadCurrencies(liveData: MutableLiveData<RequestResult<List<AccountCurrencyModel>>>): Observable<Pair<List<AccountCurrencyModel>, Int>> {
        return Observable.merge(
            onInit(),
            onRefresh()
        ).switchMap { requestCode ->
            getAccountCurrenciesUseCase
                .getProductList()
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(liveData, requestCode)
                .catchIntoLiveData(liveData, requestCode)
                .pairWithRequestCode(requestCode)
        }
    }
}
