/*
 * Loads quick-link categories, turns them into picker rows of headers and items, filters them by
 * search text and saves chosen link keys. On construction one stream merges the init, retry and
 * search-text events and runs them one at a time through concatMap: search events filter the
 * cached list, and the others fetch from the use case. Both paths report into
 * quickLinksListLiveData, tagged with their request code. The quickLinks field is the cache shared
 * by the mapping, the search filter and getEnabledQuickLinks. Saves flow through a subject into
 * saveQuickLinksResultLiveData.
 */
package ge.bog.dashboard.presentation.quicklinks.edit

import app.quicklinks3.QuickLinkPickerAdapter
import app.quicklinks3.QuickLinkPickerAdapter.PickerRow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.quicklinks2.QuickLinksUpdateNotifier
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import ge.bog.shared.LiveDataMapper2
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import quicklinks.model.QuickLinkCategory
import app.model.operation.OperationResult
import usecases.GetQuickLinksUseCase
import usecases.SaveQuickLinksUseCase
import kotlin.comparisons.compareValues

class EditQuickLinksViewModel(
    getQuickLinksUseCase: GetQuickLinksUseCase,
    private val saveQuickLinksUseCase: SaveQuickLinksUseCase,
    private val quickLinksUpdateEventPoster: QuickLinksUpdateNotifier
) : BaseViewModel() {

    private    val quickLinksListLiveData = MutableLiveData<RequestResult<List<QuickLinkCategory>>>()
    /**
     * Holds the last full, unfiltered list. It is written both when a load succeeds and when the
     * mapping sees a result that is not a search.
     */
    private    var quickLinks: List<QuickLinkCategory> = emptyList()

    val quickLinkItems: LiveData<RequestResult<List<PickerRow>>>
           = LiveDataMapper2.map2(quickLinksListLiveData) { result ->
               val items = result.toQuickLinkItems()
               // Search results (request code 5) must not replace the full list
               if (quickLinksListLiveData.value?.requestCode != 5) {
                   quickLinks = result
               }
               items
           }

    private    val searchTextSubject: io.reactivex.subjects.BehaviorSubject<String> = io.reactivex.subjects.BehaviorSubject.create()
    private    val saveQuickLinksSubject: io.reactivex.subjects.PublishSubject<List<String>> = io.reactivex.subjects.PublishSubject.create()

    private    val saveQuickLinksResultLiveData = MutableLiveData<ViewResult<OperationResult>>()

    val saveQuickLinksResult: LiveData<ViewResult<OperationResult>>
        get() = saveQuickLinksResultLiveData

    init {
        val loadQuickLinksObservable = getQuickLinksObservable(getQuickLinksUseCase)

        addDisposable(loadQuickLinksObservable.subscribeWithErrors(quickLinksListLiveData))

        val saveItemObservable = saveItem(saveQuickLinksSubject)

        addDisposable(saveItemObservable.subscribeWithCallbacks(saveQuickLinksResultLiveData))
    }

    /**
     * Headers are dropped, and only checked items are kept, in ascending priority order; links
     * with priorities 3 and 1 come back as 1, 3. An empty cache gives an empty list.
     */
    fun getEnabledQuickLinks() = quickLinks.toQuickLinkItems()
        .filterIsInstance<QuickLinkPickerAdapter.PickerRow.Item>()
        .filter { it.quickLink.checked }
        .sortedWith(QuickLinkComparator())

    internal class QuickLinkComparator : Comparator<QuickLinkPickerAdapter.PickerRow.Item> {
        override fun compare(o1: QuickLinkPickerAdapter.PickerRow.Item, o2: QuickLinkPickerAdapter.PickerRow.Item): Int {
            return compareValues(o1.quickLink.priority, o2.quickLink.priority)
        }
    }

    fun postQuickLinksUpdate() {
        quickLinksUpdateEventPoster.notifyQuickLinksUpdated()
    }

    fun saveQuickLinkKeys(quickLinkKeys: List<String>) {
        saveQuickLinksSubject.onNext(quickLinkKeys)
    }

    fun setSearchText(searchText: String) {
        // A BehaviorSubject keeps the latest text, so getSearchText can read it when the queued
        // search actually runs.
        searchTextSubject.onNext(searchText)
    }

    // Search text changes reload with request code 5, which filters the cached list
    private fun getQuickLinksObservable(
        getQuickLinks: GetQuickLinksUseCase
    ) = io.reactivex.Observable.merge(
        onInit(),
        onRetry(),
        searchTextSubject.map { 5 }
    ).concatMap { requestCode ->
        when (requestCode) {
            // The text is read when this event runs, not when it was emitted, so several quick
            // keystrokes all filter by the newest text.
            5 -> filterByText(getSearchText())
            // The cache is filled as the load ends, before a search queued behind it runs; the
            // posted live data value would reach it too late.
            else -> getQuickLinks().doOnSuccess { quickLinks = it }
        }.toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(quickLinksListLiveData, requestCode)
            .catchIntoLiveData(quickLinksListLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    private fun  saveItem(
        quickLinkKeys: io.reactivex.subjects.PublishSubject<List<String>>
    ) = quickLinkKeys.switchMap {
        // With switchMap, newer keys dispose of a save that is still running, so only the latest
        // request reports its result.
        saveQuickLinksUseCase(it).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(saveQuickLinksResultLiveData)
            .catchIntoResource(saveQuickLinksResultLiveData)
    }

    /**
     * Before any text is set this is empty, and an empty search matches every link with a non-null
     * name.
     */
    private fun getSearchText(): String = searchTextSubject.getValue() ?: ""

    private fun filterByText(
        searchText: String
    ) = io.reactivex.Single.just(quickLinks.mapNotNull { category ->
        val filtered = category.quickLinks.filter {
            // Matching ignores case, and links without a name never match.
            it.quickLinkName?.contains(searchText, true) == true
        }

        // A category with no matches is dropped, header included; one with matches keeps only
        // those links.
        if (filtered.isNotEmpty()) category.copy(quickLinks = filtered)
        else null
    })

    /**
     * Each category gives a header followed by one item per link, and a null category name becomes
     * an empty header. Categories with 2 and 1 links give 5 rows.
     */
    private fun List<QuickLinkCategory>.toQuickLinkItems() = fold(listOf<QuickLinkPickerAdapter.PickerRow>()) { items, category ->
        items + listOf(
            PickerRow.Header(category.categoryName ?: "")
        ) + category.quickLinks.map {
            PickerRow.Item(it)
        }
    }
}
