/*
 * Drives a paged list of account operations: search text, filter choices and paging calls become
 * Request objects pushed into subjects, which merge into one loading pipeline that writes into
 * operationsLiveData. requestSubject holds the latest first-page request and is where the current
 * filter and search text are read back from. nextPageSubject carries follow-up pages, and retries
 * rebuild a request from the last loaded page. switchMap drops any in-flight load when a new
 * request arrives, so only the newest result reaches the screen. Navigation calls pass straight
 * through to the injected router.
 */
package app.statement.list

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.isLoaded
import ge.bog.shared.valueOr
import ge.bog.statement.presentation.filter.FilterDetailsArguments
import ge.bog.statement.presentation.filter.OperationsListMode
import app.operations.AccountForStatement
import app.operations.OperationsFilter
import app.operations.Request
import app.operations.Transaction2
import app.operations.TransactionsPagedData
import app.operations.TypeForStatement
import app.usecase.GetFilteredItemsUseCase
import app.usecase.GetNextOperationPageUseCase
import app.usecase.GetNextStatementPageUseCase
import app.export.ExportParams
import app.export.RepNoCache
import app.daterange.DateRangePreset
import app.model.operation.OperationType
import app.remote.TooltipTracker
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import java.math.BigDecimal
import java.util.Date

class OperationsViewModel(
    private val searchString: String?,
    private val filterData: FilterDetailsArguments?,
    private val getOperationsUseCase: GetNextStatementPageUseCase,
    private val getStatementSummaryUseCase: GetFilteredItemsUseCase,
    private val getStandardStatementsUseCase: GetNextOperationPageUseCase,
    private val repNoCache: RepNoCache,
    private val tooltipUseCase: TooltipTracker,
    private val navigationController: NavigationRouter
) : BaseViewModel(), NavigationRouter {

    private val operationsLiveData =
        MutableLiveData<RequestResult<TransactionsPagedData<OperationsData, Request>>>()
    /**
     * A BehaviorSubject keeps the latest first-page request so requireInitialPage and
     * getNextPageParams can read it synchronously.
     */
    private val requestSubject = io.reactivex.subjects.BehaviorSubject.create<Request>()
    /**
     * Emits only when loadNextPage fires, and replays nothing to late subscribers.
     */
    private val nextPageSubject = io.reactivex.subjects.PublishSubject.create<Request>()

    /**
     * This is declared above init so it already exists when init calls setFilterData, and
     * observers get the six-month default before any arguments arrive.
     */
    private val filterLiveData = MutableLiveData(this.createDefaultFilter())

    init {
        // The seed request must be pushed before anything reads requestSubject, otherwise
        // requireInitialPage would throw.
        requestSubject.onNext(
            StatementRequestFactory.createRequest(
                OperationsListMode.LAST_OPERATIONS,
                DEFAULT_LIMIT,
                OperationsFilter(search = searchString)
            )
        )

        // first loads, next pages and retried request codes all feed one loading pipeline
        val source = io.reactivex.Observable.merge(
            requestSubject.map(::mapFirstPageRequest),
            nextPageSubject.map(::mapNextPageRequest),
            this.onRetry()
                .map { loadPageRequest(this, it) }

        ).switchMap(this::loadOperationsPage)

        // Each result or error emitted by the merged source is written into operationsLiveData.
        this.addDisposable(source.subscribeWithErrors(this.operationsLiveData))
        // Only non-null arguments replace the default filter.
        this.setFilterData(this.filterData)
    }

    fun setFilterData(filterDetailsArguments: FilterDetailsArguments?) {
        if (filterDetailsArguments != null) {
            this.filterLiveData.setValue(filterDetailsArguments)
        }
    }

    fun searchOperations(searchString: String) {
        // Empty text clears the search, and three or more characters run it, so "ab" is ignored
        // while "abc" sends a request.
        if (searchString.isEmpty() || searchString.length > 2) {
            // copy keeps the other filter fields. If the current filter is null, the result stays
            // null and the new text is not applied.
            val filter = requireInitialPage().filter?.copy(search = searchString)

            this.requestSubject.onNext(
                StatementRequestFactory.createRequest(
                    OperationsListMode.LAST_OPERATIONS,
                    DEFAULT_LIMIT,
                    filter
                )
            )
        }
    }

    /**
     * Throws IllegalArgumentException with this message if no request has been pushed yet.
     */
    private fun requireInitialPage() = requireNotNull(requestSubject.getValue()) {
        "Must have initial value"
    }

    private fun currentSearchString() = requireInitialPage().filter?.search

    override fun onCleared() {
        super.onCleared()
        this.repNoCache.clear()
    }

    /**
     * Returns params only while the current request is StandardStatements, and null in the
     * last-operations mode.
     */
    fun getNextPageParams(): ExportParams? {
        return (requestSubject.getValue() as? Request.StandardStatements)?.let {
            ExportParams(
                accountKey = it.filter?.accountKey,
                dateFrom = it.filter?.dateFrom,
                dateTo = it.filter?.dateTo
            )
        }
    }

    fun getFilterData() = this.getFilterLiveData().value

    fun getFilterLiveData(): LiveData<FilterDetailsArguments> {
        return this.filterLiveData
    }

    fun getOperationsLiveData(): LiveData<RequestResult<TransactionsPagedData<OperationsData, Request>>> =
        this.operationsLiveData

    fun isSearchEnabled(): Boolean {
        return tooltipUseCase.isShown(OperationType.OPERATIONS_SEARCH)
    }

    fun loadOperations(
        operationsStyle: OperationsListMode,
        dateFrom: Date?,
        dateTo: Date?,
        accountKeys: List<AccountForStatement>?,
        prodGroups: List<TypeForStatement>?,
        amountTo: BigDecimal?,
        amountFrom: BigDecimal?,
        senderBenefAcctNo: String?,
        senderBenefInn: String?,
        senderBenefName: String?,
        operationStatus: String?
    ) {
        // Only the first account's key fills accountKey, while the full key list is passed
        // separately.
        val accountKey = accountKeys?.firstOrNull()?.accountKey
        // Reuses the active search text so applying a filter does not drop the current search.
        val search = this.currentSearchString()
        requestSubject.onNext(
            StatementRequestFactory.createRequest(
                operationsStyle,
                DEFAULT_LIMIT,
                OperationsFilter(
                    accountKey,
                    dateFrom,
                    dateTo,
                    search,
                    accountKeys?.map {
                        it.accountKey
                    },
                    prodGroups?.map {
                        it.value
                    }, amountTo, amountFrom, senderBenefAcctNo, senderBenefInn, senderBenefName,
                    operationStatus
                )
            )
        )
    }

    /**
     * Takes nextPage from the last successful result and falls back to the first-page request when
     * nothing is loaded or nextPage is null.
     */
    private fun currentPage() =
        operationsLiveData.value
            ?.valueOr(null)
            ?.nextPage
            ?: requireInitialPage()

    fun loadNextPage() {
        // Requests a page only from a loaded state, so no extra page is queued while a load is
        // running or after an error.
        if (operationsLiveData.value.isLoaded()) {
            nextPageSubject.onNext(currentPage())
        }
    }

    private fun loadOperationsPage(
        requestPair: Pair<Request, Int>
    ): io.reactivex.ObservableSource<Pair<TransactionsPagedData<OperationsData, Request>, Int>> {
        val (request, requestCode) = requestPair
        // A last-operations request uses one call, while a standard statement zips the page with
        // its summary so both arrive together. The shared tail marks loading and catches errors
        // into operationsLiveData under requestCode, then pairs the result with that code.
        return when (request) {
            is Request.LastTransactions -> getOperationsUseCase.execute(request).map(::withHasMoreFlag)

            is Request.StandardStatements -> io.reactivex.Single.zip(
                getStandardStatementsUseCase.execute(request),
                getStatementSummaryUseCase.execute(request.filter),
            ) { data, summary ->
                val transactions = data.transactions
                // A full page counts as more available. With a limit of 25, 25 rows give true and
                // 24 give false.
                val hasMoreAvailable = transactions.size >= DEFAULT_LIMIT
                val subjectList = OperationsData(
                    transactionsStandard = transactions,
                    statementTotal = summary,
                    isMoreDataAvailable = hasMoreAvailable
                )
                TransactionsPagedData<OperationsData, Request>(
                    subjectList,
                    nextPage = data.nextPage
                )
            }
        }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(operationsLiveData, requestCode)
            .catchIntoLiveData(operationsLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    /**
     * This and the following overrides forward navigation calls unchanged to navigationController.
     */
    override fun <T : NavigationEvent> postEvent(event: T) {
        this.navigationController.postEvent(event)
    }

    override fun show(fragmentManager: FragmentManager, module: LauncherType, bundle: Bundle?) {
        this.navigationController.show(fragmentManager, module, bundle)
    }

    override fun <T : NavigationEvent> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventClass: Class<T>,
        eventObserver: (T) -> Unit
    ) {
        this.navigationController.observeEvent(lifecycleOwner, eventClass, eventObserver)
    }

    override fun launch(context: Context, module: LauncherType, bundle: Bundle?) {
        this.navigationController.launch(context, module, bundle)
    }

    private fun createDefaultFilter(): FilterDetailsArguments {
        return FilterDetailsArguments(
            null, null, null, null, null, null, null,
            DateRangePreset.LAST_SIX_MONTH,
            null
        )
    }

    /**
     * Assumes nextPage is a LastTransactions request, which holds for results of the
     * LastTransactions branch; a null flag is treated as false.
     */
    private fun withHasMoreFlag(transactionsData: TransactionsPagedData<List<Transaction2>, out Request>): TransactionsPagedData<OperationsData, Request> {
        return TransactionsPagedData(
            OperationsData(
                transactions = transactionsData.transactions,
                isMoreDataAvailable = (transactionsData.nextPage as Request.LastTransactions).isMoreDataAvailable == true
            ),
            nextPage = transactionsData.nextPage
        )
    }

    interface Factory {
        fun create(
            searchString: String?,
            filterData: FilterDetailsArguments?
        ): OperationsViewModel
    }

    companion object {
        /**
         * The page size used for every request and for the has-more check.
         */
        private const val DEFAULT_LIMIT = 25
        /**
         * Tags results so loading and error states can be told apart: first-page loads carry 4 and
         * next pages 3. Retries reuse whatever code onRetry emits.
         */
        private const val REQUEST_CODE_FIRST_LOAD: Int = 4
        private const val REQUEST_CODE_TABS: Int = 3

        private fun mapNextPageRequest(request: Request) =
            request to REQUEST_CODE_TABS

        private fun mapFirstPageRequest(request: Request) =
            request to REQUEST_CODE_FIRST_LOAD

        /**
         * A retry rebuilds the request from currentPage with the active search text, so it repeats
         * the page that failed rather than starting over.
         */
        private fun loadPageRequest(
            viewModel: OperationsViewModel,
            requestCode: Int,
        ): Pair<Request, Int> {
            return StatementRequestFactory.withSearchString(
                from = viewModel.currentPage(),
                take = DEFAULT_LIMIT,
                searchString = viewModel.currentSearchString()
            ) to requestCode
        }
    }
}
