/*
 * Loads pages of payment templates into one RequestResult LiveData from four request sources
 * merged into a single stream. The sources are onInit, reloads together with template created or
 * deleted events, load-more offsets, and search text. Each source is turned into a (skip, search
 * string, request code) triple, and switchMap drops a load still in flight when a newer request
 * arrives. Deleted events also feed a separate single-use message stream.
 */
package ge.bog.templates.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleUseEvent
import app.common.Tuple3
import app.common.tuple3
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import navigation.events.NavigationRouter
import io.reactivex.Observable
import jy.loadingOnSubscribe
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import jy.subscribeWithErrors
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.templates.delete.TemplateEventPoster
import app.payment.Template
import app.debts.SearchPagedUseCase

internal class TemplatesListViewModel(
    private val getTemplatesUseCase: SearchPagedUseCase,
    private val templateEventPoster: TemplateEventPoster,
    private val navigationController: NavigationRouter
) : BaseViewModel(), NavigationRouter by navigationController {

    private val templatesLiveData: MutableLiveData<RequestResult<List<Template>>> = MutableLiveData()
    private val skipSubject = PublishRelay.create<Int>()
    private val searchSubject = BehaviorRelay.create<String>()

    private val messageEventsLiveData = MutableLiveData<SingleUseEvent<String>>()

    init {
        val requests = Observable.merge(
            onInit().map { mapInitialRequest(it) },
            Observable.merge(
                onReload(),
                templateEventPoster.createdEvents,
                templateEventPoster.deletedEvents
            ).map { mapPageRequest(it) },
            skipSubject.map { mapSkipRequest(it) },
            searchSubject.distinctUntilChanged { identity(it) }.map { mapSearchRequest(it) }
        ).switchMap(::loadTemplates)

        addDisposable(requests.subscribeWithErrors(templatesLiveData))

        // This is a second subscriber to deletedEvents, so one deletion both reloads the list and
        // posts a message.
        addDisposable(templateEventPoster.deletedEvents.subscribeToLiveData(messageEventsLiveData))
    }

    // Page size and request codes of the template loads
    companion object {
        /**
         * The request codes let the templates observer tell which source caused a loading, error
         * or data state.
         */
        private const val PAGE_SIZE = 15
        private const val SYSTEM = 1
        private const val ON_UPDATE = 2
        private const val ON_DEMAND = 3
        private const val ON_TYPED = 5
    }

    /**
     * The emitted value is ignored, and the first page loads from offset 0 without search text.
     */
    private fun mapInitialRequest(it: Int) = tuple3(0, null, SYSTEM)

    /**
     * Reloads and create or delete events go back to offset 0 but keep the current search.
     */
    private fun mapPageRequest(it: Any) = tuple3(0, getCurrentSearchString(), ON_UPDATE)

    /**
     * For example, loadMore(30) asks for 15 templates starting at offset 30 under the current
     * search.
     */
    private fun mapSkipRequest(it: Int) = tuple3(it, getCurrentSearchString(), ON_DEMAND)

    private fun mapSearchRequest(it: String) = tuple3(0, it, ON_TYPED)

    /**
     * Loading and error states are written into the LiveData under the request code, and results
     * are paired with that code for subscribeWithErrors.
     */
    private fun loadTemplates(request: Tuple3<Int, String?, Int>): Observable<Pair<List<Template>, Int>> {
        val skip = request.component1()
        val searchString = request.component2()
        val requestCode = request.component3()
        return getTemplatesUseCase
            .searchPaged(skip, PAGE_SIZE, searchString)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(templatesLiveData, requestCode)
            .catchIntoLiveData(templatesLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    /**
     * This stays null until search has been called once, so earlier pages load without a filter.
     */
    private fun getCurrentSearchString() = searchSubject.value

    fun messageEvents(): LiveData<SingleUseEvent<String>> = messageEventsLiveData

    fun templatesState(): LiveData<RequestResult<List<Template>>> = templatesLiveData

    /**
     * Nothing filters repeats here, so the same offset sent twice loads twice.
     */
    fun loadMore(skip: Int) = skipSubject.accept(skip)

    fun search(searchString: String) = searchSubject.accept(searchString)

    private fun identity(it: String) = it
}
