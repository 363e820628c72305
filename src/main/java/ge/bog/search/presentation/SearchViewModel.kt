/*
 * Drives a search screen. Raw input goes to onSearchStringChanged, which records the string,
 * reports whether it is searchable and feeds two streams. One searches app modules through
 * commonModulesSubject. The other waits for a 500 ms debounce, then searches payment providers,
 * templates and recent operations in parallel and merges them into a single SearchResults. Recent
 * queries are loaded on init or reload and rewritten by saveQuery and removeQuery, and a mediator
 * shows them only while the input is empty; permissions load once and are passed to module search.
 */
package ge.bog.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.applicationtypes.ViewableApplicationTypes
import app.common.SingleLiveEvent
import app.common.SingleUseEvent
import app.debts.GetTransferTypesUseCase
import app.debts.SearchAccountsUseCase
import app.operations.OperationsFilter
import app.operations.Request
import app.operations.Transaction2
import app.operations.TransactionsPagedData
import app.payment.Template
import app.search3.ModuleSearchRepository
import app.search3.RecentQueriesInteractor
import app.statement.list.StatementRequestFactory
import app.templates.delete.TemplateEventPoster
import app.usecase.GetNextStatementPageUseCase
import payment.catalog.Category
import payment.catalog.SearchedCategory
import usecase.SearchUseCase
import common.module.CommonModule
import ge.bog.search.domain.model.SearchQuery
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.Triple
import permission.model.Permissions
import permission.model.SearchResults
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import jy.subscribeWithCallbacks
import java.util.concurrent.TimeUnit

internal class SearchViewModel(
    private val getCommonModulesUseCase: ModuleSearchRepository,
    getApplicationTypes: ViewableApplicationTypes,
    getTransferTypesByTransferPermissions: GetTransferTypesUseCase,
    private val getSearchedCategoriesUseCase: SearchUseCase,
    private val getTemplatesUseCase: SearchAccountsUseCase,
    private val recentQueriesUseCase: RecentQueriesInteractor,
    private val getOperationsUseCase: GetNextStatementPageUseCase,
    private val templateEventPoster: TemplateEventPoster
) : BaseViewModel() {

    private val initSubject = PublishSubject.create<Unit>()
    /**
     * switchMap means a newer save cancels the refetch of an earlier one, so only the list after
     * the latest write is delivered; removeQuerySubject below works the same way.
     */
    private val saveQuerySubject = PublishSubject.create<String>()
    private val removeQuerySubject = PublishSubject.create<SearchQuery>()
    private val recentQueriesLiveData = MutableLiveData<List<SearchQuery>>()
    private val searchableLiveData = MutableLiveData<Boolean>()
    private val _commonModulesLiveData = SingleLiveEvent<ViewResult<List<CommonModule>>>()
    private val _permissionsLiveData = MutableLiveData<ViewResult<Permissions>>()
    /**
     * Holds the last module query; switchMap drops a module search still running when a newer
     * string arrives.
     */
    private val commonModulesSubject = BehaviorSubject.create<String>()
    private val _searchedResultsLiveData = MutableLiveData<ViewResult<SearchResults>>()
    /**
     * Receives only searchable strings. Until the first one arrives, a template deletion has no
     * latest value to combine with and triggers no search.
     */
    private val searchStringSubject = BehaviorSubject.create<String>()
    private val searchStringLiveData = MutableLiveData("")
    /**
     * Both sources compute the same rule: visible only when recent queries exist and the input is
     * empty. Example: one saved query and input "" gives true; typing "a" flips it to false.
     */
    private val recentQueriesVisibleLiveData = MediatorLiveData<Boolean>().apply {
        addSource(recentQueriesLiveData) { value = updateRecentQueriesVisible(it) }
        addSource(searchStringLiveData) { value = updateHasQueryVisibility(it) }
    }

    private val navigationEventLiveData = MutableLiveData<SingleUseEvent<String>>()

    init {
        // Every emission of onInit(), onReload() or initSubject re-reads recent queries; flatMap
        // keeps earlier reads alive alongside new ones.
        addDisposable(
            Observable.merge(onInit(), onReload(), initSubject)
                .flatMap { fetchRecentQueries() }
                .subscribeToLiveData(recentQueriesLiveData)
        )

        addDisposable(saveQuerySubject.switchMap { saveRecentQuery(it) }.subscribeToLiveData(recentQueriesLiveData))
        addDisposable(removeQuerySubject.switchMap { removeRecentQuery(it) }.subscribeToLiveData(recentQueriesLiveData))

        addDisposable(
            commonModulesSubject
                .switchMap { loadCommonModules(searchString = it) }
                .subscribeWithCallbacks(_commonModulesLiveData)
        )

        // Loaded once at construction; module searches issued before this finishes are given null
        // permissions.
        addDisposable(
            Singles
                .zip(getTransferTypesByTransferPermissions.getTransferTypes(), getApplicationTypes.observeViewableTypes())
                .map { (transferPermissions, applicationPermissions) -> Permissions(transferPermissions, applicationPermissions) }
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_permissionsLiveData)
                .subscribeWithCallbacks(_permissionsLiveData)
        )

        // Searches again with the latest string after a template is deleted, and on debounced input
        addDisposable(
            Observable.merge(
                templateEventPoster.deletedEvents.withLatestFrom(searchStringSubject) { _, searchString -> searchString },
                searchStringSubject.debounce(DEBOUNCE_DELAY, TimeUnit.MILLISECONDS)
            ).switchMap { searchString ->
                Singles.zip(
                    getSearchedCategoriesUseCase.search(filter = searchString),
                    getTemplatesUseCase.searchAccounts(searchString),
                    getOperationsUseCase.execute(
                        StatementRequestFactory
                            .createOperationsRequest(take = 5, OperationsFilter(search = searchString))
                    )
                ).map {
                    // combineResults checks the current searchString, not the one that was
                    // searched, so a result arriving after the input was cut below three
                    // characters becomes empty.
                    combineResults(it)
                }.toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_searchedResultsLiveData)
                    .catchIntoResource(_searchedResultsLiveData)
            }.subscribeWithCallbacks(_searchedResultsLiveData)
        )

        // The same deletion events are also forwarded as navigation events.
        addDisposable(templateEventPoster.deletedEvents.subscribeToLiveData(navigationEventLiveData))
    }

    /**
     * Providers may be null and become an empty list; templates and statements are asserted
     * non-null.
     */
    private fun combineResults(
        triple: Triple<List<SearchedCategory>?, List<Template>?, TransactionsPagedData<List<Transaction2>, Request.LastTransactions>?>
    ): SearchResults {
        val providers = triple.first
        val templates = triple.second
        val statements = triple.third

        return if (searchString.isSearchable()) {
            SearchResults(
                providers = takeFirstFive(providers.orEmpty().flattenProviders()),
                templates = takeFirstFive(templates!!),
                statements = mapStatements(statements!!)
            )
        } else {
            SearchResults.getEmpty()
        }
    }

    /**
     * Concatenates the child categories, top categories and child services of each category in
     * turn. Example: two categories with three entries each give six, which takeFirstFive cuts to
     * five with hasMore true.
     */
    private fun List<SearchedCategory>.flattenProviders(): List<Category> = mutableListOf<Category>().apply {
        this@flattenProviders.forEach {
            addAll(it.childCategories)
            addAll(it.topCategories)
            addAll(it.childServices)
        }
    }

    /**
     * Feeds the combined providers, templates and operations search, not templates alone.
     */
    private fun pushTemplateSearch(searchString: String) {
        searchStringSubject.onNext(searchString)
    }

    /**
     * The list is not trimmed here because the request already asked for five; hasMore is false
     * when isMoreDataAvailable is null.
     */
    private fun mapStatements(
        statements: TransactionsPagedData<List<Transaction2>, Request.LastTransactions>
    ) = SearchResults.ResultList(
        hasMore = statements.nextPage.isMoreDataAvailable == true,
        list = statements.transactions
    )

    /**
     * Example: seven items give the first five with hasMore true; exactly five give hasMore false.
     */
    private fun <T> takeFirstFive(list: List<T>) = SearchResults.ResultList(
        hasMore = list.size > 5,
        list = list.take(5)
    )

    private val recentQueries: List<SearchQuery>
        get() = recentQueriesLiveData.value.orEmpty()

    /**
     * Holds the raw latest input, including strings too short to search.
     */
    val searchString: String
        get() = searchStringLiveData.value.orEmpty()

    fun getCommonModulesLiveData(): LiveData<ViewResult<List<CommonModule>>> = _commonModulesLiveData
    fun getSearchableLiveData(): LiveData<Boolean> = searchableLiveData
    fun getPermissionsLiveData(): LiveData<ViewResult<Permissions>> = _permissionsLiveData
    fun getRecentQueriesLiveData(): LiveData<List<SearchQuery>> = recentQueriesLiveData
    fun getSearchedResultsLiveData(): LiveData<ViewResult<SearchResults>> = _searchedResultsLiveData
    fun getRecentQueriesVisibleLiveData(): LiveData<Boolean> = recentQueriesVisibleLiveData
    fun getNavigationEventLiveData(): LiveData<SingleUseEvent<String>> = navigationEventLiveData

    /**
     * Traced: no module value yet gives false; any module found gives false; modules empty but no
     * search result yet gives true; otherwise true only if all three groups are empty.
     */
    fun hasNoResults(): Boolean {
        val modules = _commonModulesLiveData.value?.valueOr(null) ?: return false
        if (modules.isNotEmpty()) return false
        val results = _searchedResultsLiveData.value?.valueOr(null) ?: return true
        with(results) {
            return providers.list.isEmpty() && templates.list.isEmpty() && statements.list.isEmpty()
        }
    }

    private fun fetchRecentQueries() = recentQueriesUseCase.observeRecentQueries()

    /**
     * The list is re-read only after the removal completes; saveRecentQuery does the same after
     * submitting.
     */
    private fun removeRecentQuery(query: SearchQuery): Observable<List<SearchQuery>> {
        return recentQueriesUseCase.removeQuery(query).andThen(fetchRecentQueries())
    }

    private fun saveRecentQuery(searchString: String): Observable<List<SearchQuery>> {
        return recentQueriesUseCase.submitQuery(searchString).andThen(fetchRecentQueries())
    }

    fun removeQuery(query: SearchQuery) = removeQuerySubject.onNext(query)

    /**
     * Saves whatever searchString currently holds, even a string shorter than three characters.
     */
    fun saveQuery() = saveQuerySubject.onNext(searchString)

    /**
     * Permissions are read at call time from the last loaded value, or are null if not yet loaded.
     */
    private fun loadCommonModules(searchString: String) = getCommonModulesUseCase.search(
        searchString,
        _permissionsLiveData.value?.valueOr(null)
    ).toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .catchIntoResource(_commonModulesLiveData)
        .mapCompleteToResource(_commonModulesLiveData)

    /**
     * Example: "ab" requests modules for the empty string, publishes empty results at once and
     * marks the input unsearchable; "abc" starts both searches. Short input is not pushed to
     * searchStringSubject, so a pending debounced search can still finish, and combineResults then
     * empties its result.
     */
    fun onSearchStringChanged(query: String) {
        searchStringLiveData.value = query

        if (query.isSearchable()) {
            pushTemplateSearch(query)
            requestCommonModules(query)
            searchableLiveData.value = true
        } else {
            requestCommonModules("")
            emitEmptyResults()
            searchableLiveData.value = false
        }
    }

    /**
     * Set directly, bypassing the debounce, so the results clear immediately.
     */
    private fun emitEmptyResults() {
        _searchedResultsLiveData.value =
            ViewResult.Success(
                SearchResults.getEmpty()
            )
    }

    fun requestCommonModules(searchString: String) {
        commonModulesSubject.onNext(searchString)
    }

    private fun updateRecentQueriesVisible(recentQueries: List<SearchQuery>) =
        recentQueries.isNotEmpty() && searchString.isEmpty()

    private fun updateHasQueryVisibility(searchString: String) =
        recentQueries.isNotEmpty() && searchString.isEmpty()

    companion object {
        const val DEBOUNCE_DELAY = 500L
    }
}
