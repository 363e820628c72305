/*
 * Loads the pageable list of documents to sign and keeps the filter that drives it. The initial
 * load, a refresh and requestNextPage merge into one stream, which pairs a filter with a request
 * code. switchMap then runs one filterItems call at a time and writes the loading, error and data
 * states into docsLiveData under that code. The filter field is shared mutable state: setFilter
 * replaces it, and the triggers read and change it when they fire.
 */
package ge.bog.signing.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.tuple2
import sca.transfer.ScaConfigActions
import ge.bog.shared.RequestResult
import java.util.Calendar
import app.signing.DocumentsToSign
import app.signing.FilterParams
import app.signing.FilterRequest
import app.signing.lastWeekRange
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMain
import jy.loadingOnSubscribe
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import sca.ScaSigningUseCase
import tmx.TmxProfiling
import app.signing2.GetDocumentUseCase
import app.signing2.GetDocumentsByTypeUseCase
import app.signing2.ItemFilter
import applications.ApplicationResult
import profiling.ProfilingScreen
import screens.DocumentsListScreen

open class SigningDocumentsViewModel(
    private val docsUseCase: ItemFilter,
    deleteSigningDocumentsUseCase: GetDocumentsByTypeUseCase,
    deleteSigningBulkDocumentUseCase: GetDocumentUseCase,
    signingUseCase: ScaSigningUseCase,
    solneDor: TmxProfiling,
    scaConfigDelegate: ScaConfigActions
) :
    BaseSigningViewModel(
        deleteSigningDocumentsUseCase,
        deleteSigningBulkDocumentUseCase,
        signingUseCase,
        solneDor,
        scaConfigDelegate
    ) {

    /**
     * Fed only by requestNextPage, it emits the same filter object that the field holds.
     */
    private val filterRelay: BehaviorSubject<FilterRequest> = BehaviorSubject.create()
    private val docsLiveData = MutableLiveData<RequestResult<DocumentsToSign>>()

    /**
     * The default filter spans lastWeekRange of the current date and has no last item key.
     */
    private var filter: FilterRequest = FilterRequest(
        null, 20, FilterParams().apply {
            val (dateFrom, dateTo) = Calendar.getInstance().lastWeekRange()
            this.dateFrom = dateFrom
            this.dateTo = dateTo
        })

    init {
        // every source pairs the filter with its own request code
        addDisposable(
            Observable.merge(
                onInit().map {
                    // Clearing the key makes init and refresh load from the start, not after a
                    // previously requested item.
                    filter.lastItemKey = null
                    tuple2(filter, 1)
                },
                onRefresh().map {
                    filter.lastItemKey = null
                    tuple2(filter, 2)
                },
                filterRelay.map {
                    tuple2(it, 3)
                })
                .switchMap { (filter, requestCode) ->
                    docsUseCase.filterItems(filter).toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .loadingOnSubscribe(docsLiveData, requestCode)
                        .catchIntoLiveData(docsLiveData, requestCode)
                        .pairWithRequestCode(requestCode)
                }
                .subscribeWithErrors(docsLiveData)
        )
    }

    /**
     * Only stores the filter, with a cleared key; nothing loads until a trigger fires. The init
     * and refresh maps read the field at that moment, so they pick up this replacement.
     */
    fun setFilter(filter: FilterParams) {
        this.filter = FilterRequest(
            null,
            20, filter
        )
    }

    fun getDocsLiveData(): LiveData<RequestResult<DocumentsToSign>> = docsLiveData

    // The profiling screen of the tab attached with attachView; null for a tab that names none.
    private var profilingScreen: ProfilingScreen? = null

    /**
     * Attaches the tab that shows this list: a tab that is a [DocumentsListScreen] has its signing
     * device-profiled under its screen name, whose session id [getTmxSessionId] then gives. Only
     * the name is kept, so a recreated tab attaching again does not keep the old one alive.
     */
    fun attachView(view: ApplicationResult) {
        profilingScreen = (view as? DocumentsListScreen)?.let { ProfilingScreen.fromKey(it.screenName) }
    }

    /**
     * Falls back to the parent's session id when no screen is attached or when getProfilingResult
     * gives null.
     */
    override fun getTmxSessionId(): String? =
        profilingScreen?.let { getProfilingResult(it) } ?: super.getTmxSessionId()

    /**
     * Returns the live object, so any change the caller makes reaches later requests.
     */
    fun getFilter(): FilterRequest {
        return filter
    }

    fun requestNextPage(lastItemKey: Long?) {
        // Mutates the shared filter in place, so the key stays set until init, refresh or
        // setFilter clears it.
        filterRelay.onNext(filter.apply {
            this.lastItemKey = lastItemKey
        })
    }

}
