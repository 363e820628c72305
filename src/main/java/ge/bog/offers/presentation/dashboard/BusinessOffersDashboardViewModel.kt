/*
 * Loads the business offers dashboard when the view model starts and again on every refresh
 * signal, publishing each outcome as a ViewResult through one LiveData. The catalog call runs on
 * the IO scheduler and delivers on the main thread. Its subscription is registered with
 * addDisposable, so the base view model controls its lifetime.
 */
package ge.bog.offers.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.business.offer.BusinessOffersDashboard
import io.reactivex.Observable
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import business.usecase.GetCatalogUseCase

class BusinessOffersDashboardViewModel(
    getBusinessOffersDashboardUseCase: GetCatalogUseCase,
) : BaseViewModel() {

    private val offersDashboardLiveData = MutableLiveData<ViewResult<BusinessOffersDashboard>>()
    fun getOffersDashboardLiveData(): LiveData<ViewResult<BusinessOffersDashboard>> =
        offersDashboardLiveData


    init {
        addDisposable(
            Observable.merge(onInit(), onRefresh()).switchMap {
                getBusinessOffersDashboardUseCase.getCatalog()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(offersDashboardLiveData)
                    .catchIntoResource(offersDashboardLiveData)
            }.subscribeWithCallbacks(offersDashboardLiveData)
        )
    }
}
