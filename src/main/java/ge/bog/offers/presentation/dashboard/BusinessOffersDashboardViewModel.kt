package ge.bog.offers.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.LoadState
import ge.bog.shared.base.BaseViewModel
import app.business.offer.BusinessOffersDashboard
import r40.o
import user.details.mapCompleteToResource
import user.details.observeOnMain
import user.details.resumeOnError
import user.details.subscribeOnIo
import user.details.subscribeToLiveData
import business.usecase.GetCatalogUseCase

class BusinessOffersDashboardViewModel(
    getBusinessOffersDashboardUseCase: GetCatalogUseCase,
) : BaseViewModel() {

    private val offersDashboardLiveData = MutableLiveData<LoadState<BusinessOffersDashboard>>()
    fun getOffersDashboardLiveData(): LiveData<LoadState<BusinessOffersDashboard>> =
        offersDashboardLiveData


    /**
     * Loading runs once at creation and again on every refresh; both triggers feed one stream, and
     * each emission starts a new catalog request.
     */
    init {
        // Adding the subscription ties it to the ViewModel, so it lives as long as the ViewModel.
        add(
            subscribeToLiveData(o.S(onInit(), onRefresh()).o0 {
                getBusinessOffersDashboardUseCase.getCatalog()
                    .J()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(offersDashboardLiveData)
                    .resumeOnError(offersDashboardLiveData)
            }, offersDashboardLiveData)
        )
    }
}
