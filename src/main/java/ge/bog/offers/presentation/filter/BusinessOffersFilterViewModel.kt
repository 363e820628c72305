/*
 * Loads business offer filter options in the background and publishes them to a LiveData as
 * ViewResult states. It also keeps the filter it was created with so the screen can read it. A
 * load starts on each emission of the base view model's merged init and refresh streams, and
 * switchMap drops any load still running when a new trigger arrives. The saved filter comes in
 * through the assisted factory at creation, and the load never uses or changes it.
 */
package ge.bog.offers.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.business.offer.BusinessOfferFilterOptions
import io.reactivex.Observable
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import usecase.GetBusinessOffersFilterObjectUseCase

class BusinessOffersFilterViewModel @AssistedInject constructor(
    @param:Assisted private val savedFilter: BusinessOfferFilterOptions?,
    getBusinessOffersFilterObjectUseCase: GetBusinessOffersFilterObjectUseCase,
) : BaseViewModel() {

    private val filterOptionsLiveData = MutableLiveData<ViewResult<BusinessOfferFilterOptions>>()


    /**
     * Runs after filterOptionsLiveData is initialised, because Kotlin runs property initialisers
     * and init blocks in source order. The subscription is handed to addDisposable instead of
     * being kept in a field here.
     */
    init {
        // Reload the filter options on init and on every refresh; Observable.S merges both triggers, o0 switches to the latest load
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .switchMap {
                    getBusinessOffersFilterObjectUseCase()
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(filterOptionsLiveData)
                        .catchIntoLiveData(filterOptionsLiveData)
                }.subscribeWithCallbacks(filterOptionsLiveData)
        )
    }

    fun getFilterOptionsLiveData(): LiveData<ViewResult<BusinessOfferFilterOptions>> {
        return filterOptionsLiveData
    }

    /**
     * Returns the filter passed in at creation unchanged; loaded options never replace it.
     */
    fun getSavedFilter(): BusinessOfferFilterOptions? {
        return savedFilter
    }

    /**
     * Dagger supplies the use case, and the caller supplies only the saved filter, which may be
     * null.
     */
    @AssistedFactory
    interface Factory {

        fun create(savedFilter: BusinessOfferFilterOptions?): BusinessOffersFilterViewModel
    }
}
