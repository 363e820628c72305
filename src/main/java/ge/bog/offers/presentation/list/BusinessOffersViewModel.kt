/*
 * Keeps the offers list state as two LiveData values: an editable filter and a request result. One
 * Rx pipeline merges debounced searches, page requests and retries, and tags each with a request
 * code. switchMap drops any load still running when a new request arrives, and loading, result and
 * error states are written to offersLiveData under that code. The filter setters only change
 * filterLiveData and never start a load. Loads are started only by searchOffers, loadNextPage or a
 * retry.
 */
package ge.bog.offers.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.isLoaded
import ge.bog.shared.valueOr

import app.business.offer.BusinessOffer
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferFilterOptions
import app.business.offer.BusinessOfferSegment
import app.business.offer.BusinessOfferType
import app.business.offer.BusinessOffersFilter
import app.business.offer.OffersPagedData

import business.usecase.GetBusinessOffersUseCase

import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors

import io.reactivex.Observable

import app.common.tuple2

import java.util.concurrent.TimeUnit

internal class BusinessOffersViewModel(
    businessOffersFilter: BusinessOffersFilter,
    getBusinessOffersUseCase: GetBusinessOffersUseCase,
) : BaseViewModel() {

    /**
     * isMoreDataAvailable is true only when a page comes back full. With PAGE_SIZE 20, 20 offers
     * gives true and 13 gives false.
     */
    data class OffersData(val offers: List<BusinessOffer>, val isMoreDataAvailable: Boolean)

    interface Factory {
        fun create(filter: BusinessOffersFilter): BusinessOffersViewModel
    }

    private val filter = businessOffersFilter
    private val offersLiveData =
        MutableLiveData<RequestResult<OffersPagedData<OffersData>>>()
    /**
     * Carries page requests from loadNextPage with no debounce.
     */
    private val filterSubject = io.reactivex.subjects.PublishSubject.create<BusinessOffersFilter>()
    /**
     * The filter always starts on the first page, whatever skip and take the given filter had.
     */
    private val filterLiveData = MutableLiveData(
        businessOffersFilter.copy(
            skip = 0,
            take = PAGE_SIZE
        )
    )
    /**
     * Debounced in the pipeline, so quick successive searches collapse into the last one after 500
     * ms of quiet.
     */
    private val searchSubject = io.reactivex.subjects.PublishSubject.create<BusinessOffersFilter>()

    init {
        // A retry re-runs getCurrentFilter with the code the retry emits. The next page, when
        // known, takes priority over the edited filter.
        val allChangeRequests = Observable.merge(
            searchSubject.debounce(500, TimeUnit.MILLISECONDS).map { tuple2(it, SEARCH_REQUEST) },
            filterSubject.map { tuple2(it, FILTER_REQUEST) },
            onRetry()
                .map { tuple2(getCurrentFilter(), it) }
        ).switchMap { (page, requestCode) ->
            getBusinessOffersUseCase.getBusinessOffers(page)
                .map { (offer, nextPage) ->
                    OffersPagedData(OffersData(offer, offer.size == PAGE_SIZE), nextPage)
                }
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(offersLiveData, requestCode)
                .catchIntoLiveData(offersLiveData, requestCode)
                .pairWithRequestCode(requestCode)
        }
        // Subscribed once here, and the subscription is passed to addDisposable.
        addDisposable(subscribeWithErrors(allChangeRequests, offersLiveData))
    }

    /**
     * Replaces every filter field with defaults on the first page, but does not trigger a load.
     */
    fun resetFilters() = filterLiveData.setValue(
        BusinessOffersFilter(
            skip = 0,
            take = PAGE_SIZE
        )
    )

    fun getOffersData(): LiveData<RequestResult<OffersPagedData<OffersData>>> = offersLiveData

    /**
     * Throws when the filter is null. The copy-based setters leave a null filter null.
     */
    fun requireFilter(): BusinessOffersFilter = requireNotNull(filterLiveData.getValue())

    fun getFilterLiveData(): LiveData<BusinessOffersFilter> = filterLiveData

    fun getFilterArgument(): BusinessOfferFilterOptions {
        val currentFilter = requireFilter()

        return BusinessOfferFilterOptions(
            categories = currentFilter.categories,
            segments = currentFilter.segments,
            offerTypes = currentFilter.offerTypes,
        )
    }

    /**
     * Prefers the nextPage of the latest result whenever it provides one, and falls back to the UI
     * filter otherwise.
     */
    private fun getCurrentFilter() =
        offersLiveData.getValue()?.valueOr(null)?.nextPage ?: requireFilter()

    fun searchOffers(
        searchString: String?,
        isPopular: Boolean,
        isSoonFinished: Boolean,
        isNew: Boolean,
        categories: List<BusinessOfferCategory>?,
        segments: List<BusinessOfferSegment>?,
        offerTypes: List<BusinessOfferType>?,
    ) {
        // Starts from the current filter but resets skip and take, so a search always loads from
        // the first page.
        searchSubject.onNext(
            getCurrentFilter().copy(
                searchString = searchString,
                skip = 0,
                take = PAGE_SIZE,
                isNew = isNew,
                isPopular = isPopular,
                isSoonFinished = isSoonFinished,
                categories = categories,
                segments = segments,
                offerTypes = offerTypes,
            )
        )
    }

    fun loadNextPage(skip: Int) {
        // Requests a page only when the latest result counts as loaded. Scroll triggers during a
        // load or after an error therefore queue nothing.
        if (offersLiveData.getValue().isLoaded()) {
            // The caller supplies the offset. For example, 20 after the first full page.
            filterSubject.onNext(getCurrentFilter().copy(skip = skip))
        }
    }

    /**
     * Changes only the stored filter. skip returns to 0 so the next search starts at the top.
     */
    fun setSearchText(searchString: String?) {
        filterLiveData.setValue(
            filterLiveData.getValue()?.copy(
                searchString = searchString,
                skip = 0,
                take = PAGE_SIZE
            )
        )
    }

    /**
     * Copies only categories, segments and offer types from the options, and resets paging to the
     * first page.
     */
    fun applyFilterArgument(filterArgument: BusinessOfferFilterOptions) {
        filterLiveData.setValue(
            filterLiveData.getValue()?.copy(
                skip = 0,
                take = PAGE_SIZE,
                categories = filterArgument.categories,
                segments = filterArgument.segments,
                offerTypes = filterArgument.offerTypes
            )
        )
    }

    /**
     * Any flag not passed defaults to false, so it is cleared. Paging is left untouched.
     */
    fun setQuickFilters(
        isPopular: Boolean = false,
        isSoonFinished: Boolean = false,
        isNew: Boolean = false
    ) {
        filterLiveData.setValue(
            filterLiveData.getValue()?.copy(
                isPopular = isPopular,
                isNew = isNew,
                isSoonFinished = isSoonFinished
            )
        )
    }

    /**
     * The request codes let observers tell search results from paging results.
     */
    private companion object {
        const val FILTER_REQUEST = 3
        const val SEARCH_REQUEST = 4
        const val PAGE_SIZE = 20
    }

}
