/*
 * Loads transfer cities for one optional country and publishes loading, data and error states
 * through LiveData. Each init or refresh signal starts a load, and the assisted factory supplies
 * the country when the model is created.
 */
package transfer.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeWithCallbacks
import jy.observeOnMain
import jy.subscribeOnIo
import app.transfer3.TransferCity
import app.transfers2.GetBanksByCountryUseCase

class TransferCitiesViewModel @AssistedInject internal constructor(
    @Assisted private val country: String?,
    private val getTransferCitiesUseCase: GetBanksByCountryUseCase,
) : BaseViewModel() {

    private val mutableTransferCitiesLiveData = MutableLiveData<ViewResult<List<TransferCity>>>()
    val transferCitiesLiveData: LiveData<ViewResult<List<TransferCity>>>
        get() = mutableTransferCitiesLiveData

    init {
        // flatMap starts a new load for every init or refresh signal without cancelling earlier
        // ones, so overlapping loads can both write to the LiveData.
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .flatMap { loadCities() }
                .subscribeWithCallbacks(mutableTransferCitiesLiveData)
        )
    }

    /**
     * The Single becomes an Observable so flatMap can merge it. Work is subscribed on IO and
     * observed on main, and both mapping helpers receive the same LiveData the outer subscription
     * feeds.
     */
    private fun loadCities() = getTransferCitiesUseCase.getBanks(country)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .mapCompleteToResource(mutableTransferCitiesLiveData)
        .catchIntoResource(mutableTransferCitiesLiveData)

    @AssistedFactory
    interface ViewModelFactory {
        // Only the country is supplied at runtime; Dagger injects the use case.
        fun create(@Assisted country: String?): TransferCitiesViewModel
    }
}
