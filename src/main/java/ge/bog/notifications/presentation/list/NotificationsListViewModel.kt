/*
 * Each submit method pushes into a subject. Init wires each subject to one use case call, run on
 * the io scheduler, and posts the outcome to the matching LiveData on the main thread. First pages
 * and next pages share messagesLiveData and are told apart by request code. The search text lives
 * in querySubject and is read by loadPage each time a request arrives, not when the text is
 * submitted. Each bulk action also passes through the count store's refresh transformer.
 */
package ge.bog.notifications.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.NotificationCountStore
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import jy.HasMoreData
import jy.catchIntoLiveData
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import notification.PublicMessage
import usecases.AreMessagesFlaggedUseCase
import usecases.GetFlagUseCase
import usecases.ObserveFlagUseCase
import usecases.SearchMessagesUseCase
import java.util.concurrent.TimeUnit

/**
 * Drives the notifications inbox: the searchable, paged message list and the bulk actions (mark
 * all read, delete selected, delete all). Request codes follow the list screen: 1 first load,
 * 2 refresh or new search text, 3 next page, 5 retry after an error, 6 reload from the empty page.
 */
class NotificationsListViewModel(
    private val searchMessagesUseCase: SearchMessagesUseCase,
    private val markAllReadUseCase: GetFlagUseCase,
    private val deleteMessagesUseCase: AreMessagesFlaggedUseCase,
    private val deleteAllUseCase: ObserveFlagUseCase,
    private val notificationCountStore: NotificationCountStore,
) : BaseViewModel() {

    /**
     * Holds both first-page and next-page results, each tagged with the request code that started
     * it.
     */
    private val messagesLiveData = MutableLiveData<RequestResult<HasMoreData<List<PublicMessage>>>>()
    private val markAllReadLiveData = MutableLiveData<ViewResult<Boolean>>()
    private val deleteAllLiveData = MutableLiveData<ViewResult<Boolean>>()
    private val deleteMessagesLiveData = MutableLiveData<ViewResult<Pair<Boolean, List<Long>>>>()

    /**
     * Starts at "" so loadPage always has text to read. The skip(1) in init ignores this seed, so
     * the first load comes only from onInit.
     */
    private val querySubject = BehaviorSubject.createDefault("")
    private val listActionSubject = PublishSubject.create<Int>()
    private val nextPageSubject = PublishSubject.create<Long>()
    private val markAllReadSubject = PublishSubject.create<Unit>()
    private val deleteAllSubject = PublishSubject.create<Unit>()
    private val deleteMessagesSubject = PublishSubject.create<List<Long>>()

    /**
     * share() gives the switchMap below and the takeUntil of next pages the same emissions.
     * Example: typing "abc", then "abcd", then "abc" again within 500 ms, when "abc" was already
     * settled, debounces to "abc", which distinctUntilChanged drops, so no reload happens.
     */
    init {
        // First-page loads: the first load, list actions and each settled change of the search
        // text. A newer request replaces one still in flight.
        val firstPageRequests = Observable.merge(
            onInit(),
            listActionSubject,
            querySubject.skip(1)
                .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .map { REQUEST_CODE_REFRESH }
        ).share()
        // A null lastMessageId asks for the first page.
        addDisposable(
            firstPageRequests
                .switchMap { requestCode -> loadPage(null, requestCode) }
                .subscribeWithErrors(messagesLiveData)
        )

        // Next pages continue after the last message shown; a new first-page request drops one
        // still in flight.
        addDisposable(
            nextPageSubject
                .switchMap { lastMessageId ->
                    loadPage(lastMessageId, REQUEST_CODE_NEXT_PAGE).takeUntil(firstPageRequests)
                }
                .subscribeWithErrors(messagesLiveData)
        )

        // switchMap drops the result of an earlier mark-all request if a new one arrives before it
        // finishes. The same holds for delete all below.
        addDisposable(
            markAllReadSubject.switchMap {
                markAllReadUseCase.execute()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .compose(notificationCountStore.asRefreshTransformer())
                    .mapCompleteToResource(markAllReadLiveData)
                    .catchIntoResource(markAllReadLiveData)
            }.subscribeWithCallbacks(markAllReadLiveData)
        )

        addDisposable(
            deleteAllSubject.switchMap {
                deleteAllUseCase.execute()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .compose(notificationCountStore.asRefreshTransformer())
                    .mapCompleteToResource(deleteAllLiveData)
                    .catchIntoResource(deleteAllLiveData)
            }.subscribeWithCallbacks(deleteAllLiveData)
        )

        // The ids travel with the result, so the screen removes exactly the rows it asked for.
        addDisposable(
            deleteMessagesSubject.switchMap { ids ->
                deleteMessagesUseCase.execute(ids)
                    .map { deleted -> deleted to ids }
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .compose(notificationCountStore.asRefreshTransformer())
                    .mapCompleteToResource(deleteMessagesLiveData)
                    .catchIntoResource(deleteMessagesLiveData)
            }.subscribeWithCallbacks(deleteMessagesLiveData)
        )
    }

    /**
     * One page of PAGE_SIZE messages for the current search text; a full page means more may
     * follow.
     */
    private fun loadPage(lastMessageId: Long?, requestCode: Int) =
        searchMessagesUseCase.execute(
            skip = null,
            take = PAGE_SIZE,
            search = querySubject.value?.takeIf { it.isNotBlank() },
            lastMessageId = lastMessageId
        )
            .map { HasMoreData(it, it.size == PAGE_SIZE) }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(messagesLiveData, requestCode)
            .catchIntoLiveData(messagesLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * The screen tells a next page (code 3) from a reload by the request code carried with each
     * state.
     */
    fun getMessagesLiveData(): LiveData<RequestResult<HasMoreData<List<PublicMessage>>>> = messagesLiveData

    fun getMarkAllReadLiveData(): LiveData<ViewResult<Boolean>> = markAllReadLiveData

    fun getDeleteAllLiveData(): LiveData<ViewResult<Boolean>> = deleteAllLiveData

    fun getDeleteMessagesLiveData(): LiveData<ViewResult<Pair<Boolean, List<Long>>>> = deleteMessagesLiveData

    /**
     * A null query becomes "". Blank text is later sent as no search at all, and a change triggers
     * a reload only after the debounce.
     */
    fun submitQuery(query: CharSequence?) = querySubject.onNext(query?.toString().orEmpty())

    /**
     * Blank text counts as no query, matching how loadPage treats it.
     */
    fun hasSearchQuery(): Boolean = !querySubject.value.isNullOrBlank()

    /**
     * Any code is passed straight to loadPage as a first-page load.
     */
    fun submitListAction(requestCode: Int) = listActionSubject.onNext(requestCode)

    /**
     * The id should be the last message shown. A second call before the first page arrives
     * replaces the earlier request.
     */
    fun submitMessageId(lastMessageId: Long) = nextPageSubject.onNext(lastMessageId)

    fun submitMarkAllRead() = markAllReadSubject.onNext(Unit)

    fun submitDeleteAll() = deleteAllSubject.onNext(Unit)

    /**
     * The same ids come back paired with the result.
     */
    fun submitDeleteMessages(messageIds: List<Long>) = deleteMessagesSubject.onNext(messageIds)

    private companion object {
        // A page of exactly 20 reports more data even if none follows: 20 messages give hasMore
        // true, and 13 give false.
        const val PAGE_SIZE = 20
        // Also used for settled search text, so the screen handles a new search like a refresh.
        const val REQUEST_CODE_REFRESH = 2
        // Must match the next-page code the list screen checks.
        const val REQUEST_CODE_NEXT_PAGE = 3
        const val SEARCH_DEBOUNCE_MS = 500L
    }
}
