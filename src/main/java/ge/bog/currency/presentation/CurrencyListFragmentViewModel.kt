/*
 * Loads favorite and general currency rates together into one RequestResult LiveData and derives a
 * last-updated value from it. Each value from onInit() or onRefresh() starts a load. Each load
 * zips the two use cases and concatenates favorites before the other rates. Loading, errors and
 * results are reported into rates, tagged with that load's request code.
 */
package ge.bog.currency.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import currency3.CurrencyRate
import app.ui.ext.toMediatorLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import currency.usecase.GetCurrencies
import currency.usecase.GetFavoriteCurrencies

class CurrencyListFragmentViewModel(
    getFavoriteCurrencyRatesUseCase: GetFavoriteCurrencies,
    getCurrencyRatesUseCase: GetCurrencies
) : BaseViewModel() {

    private val favoriteRatesUseCase = getFavoriteCurrencyRatesUseCase
    private val ratesUseCase = getCurrencyRatesUseCase
    private val rates = MutableLiveData<RequestResult<List<CurrencyRate>>>()

    /**
     * Takes inpSysDate of the first rate, which is a favorite's whenever any favorites exist; a
     * result with no value or an empty list yields null.
     */
    private val lastUpdated =
        Transformations.map(rates) { result ->
            result.valueOr(null)
                ?.firstOrNull()
                ?.inpSysDate
        }.toMediatorLiveData()

    init {
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .flatMap { requestCode ->
                    Observables.zip(
                        favoriteRatesUseCase.getFavoriteCurrencies(),
                        ratesUseCase.getCurrencies()
                    ) { t1, t2 -> t1 + t2 }
                        .subscribeOnIo()
                        .observeOnMain()
                        .loadingOnSubscribe(rates, requestCode)
                        .catchIntoLiveData(rates, requestCode)
                        .pairWithRequestCode(requestCode)
                }
                .subscribeWithErrors(rates)
        )
    }

    fun getRates(): LiveData<RequestResult<List<CurrencyRate>>> = rates
    fun getLastUpdated() = lastUpdated
}
