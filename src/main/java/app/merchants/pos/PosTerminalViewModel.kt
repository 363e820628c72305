/*
 * Loads paged POS transactions and publishes loading, data and error states into one LiveData.
 * Filter changes via requestSubject, retries via pageSubject and reload signals from onReload each
 * become a page tagged with a request code, and switchMap cancels any load still running when a
 * newer one arrives. Without permission no pipeline is built, so state never receives a result.
 */
package app.merchants.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple2
import app.common.tuple2
import app.daterange.DateRangePreset
import app.ecommerce.model.LastTransactionsFactory
import app.ecommerce.model.TransactionsRequest
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.query.GetPagedPaymentsUseCase
import jy.HasMoreData
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.HasMoreTransformer
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors
import ge.bog.merchants.presentation.filter.OperationsFilter
import ge.bog.merchants.presentation.filter.toModel
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.isLoaded
import ge.bog.shared.valueOr
import merchant.operations.OperationsViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PosTerminalViewModel(
    private val hasPermission: Boolean,
    private val getPosOperationsUseCase: GetPagedPaymentsUseCase,
) : BaseViewModel(), OperationsViewModel {

    private val transactionsLiveData =
        MutableLiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem.Pos>, TransactionsRequest.PosLastTransactions>>>>()

    /**
     * Starts at the last-two-year preset; applyFilter replaces it and mapPageRequest reads it, so
     * reloads reuse the latest filter.
     */
    override var filter: OperationsFilter = OperationsFilter.PosOperationsFilter(
        dateRange = DateRangePreset.LAST_TWO_YEAR
    )

    private val pageSubject: BehaviorSubject<TransactionsRequest.PosLastTransactions> =
        BehaviorSubject.create()

    /**
     * Holds the latest first-page request; its value is also the fallback page in
     * resolveCurrentPage.
     */
    private val requestSubject: BehaviorSubject<TransactionsRequest.PosLastTransactions> =
        BehaviorSubject.create()

    init {
        if (hasPermission) {
            // Seeded before the merge subscribes; as a BehaviorSubject it replays this request, so
            // the first page loads as soon as the pipeline is subscribed.
            requestSubject.onNext(
                LastTransactionsFactory.createLastPosTransactions(
                    PAGE_SIZE,
                    filter.toModel()
                )
            )

            val posTransactionsObservable = Observable
                .merge(
                    requestSubject.map { mapTransactionsPage(it) },
                    pageSubject.map { mapAccountsPage(it) },
                    onReload().map { mapPageRequest(it) }
                )
                .switchMap { loadPage(it) }

            addDisposable(posTransactionsObservable.subscribeWithErrors(transactionsLiveData))
        }
    }

    /**
     * The cast is unchecked: the POS-specific result is exposed through the interface's wider item
     * and request types.
     */
    @Suppress("UNCHECKED_CAST")
    override val state: LiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem>, TransactionsRequest>>>>
        get() = transactionsLiveData as LiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem>, TransactionsRequest>>>>

    override fun applyFilter(filter: OperationsFilter) {
        // Casts to the POS filter type; any other filter type throws ClassCastException here
        // before the filter field changes.
        filter as OperationsFilter.PosOperationsFilter
        this.filter = filter
        requestSubject.onNext(
            LastTransactionsFactory.createLastPosTransactions(
                PAGE_SIZE,
                filter.toModel()
            )
        )
    }

    override fun retry() {
        if (transactionsLiveData.value.isLoaded()) {
            // Requests the next page if the loaded data has one, else the first page built from
            // the filter.
            pageSubject.onNext(resolveCurrentPage())
        }
    }

    private fun getInitialPage(): TransactionsRequest.PosLastTransactions =
        requireNotNull(requestSubject.getValue()) { "Must have initial value" }

    /**
     * Falls back to the initial request when there is no value, valueOr yields null, or nextPage
     * is null.
     */
    private fun resolveCurrentPage(): TransactionsRequest.PosLastTransactions = (transactionsLiveData.value
        ?.valueOr(null)
        ?.data
        ?.nextPage ?: getInitialPage())

    private fun mapTransactionsPage(page: TransactionsRequest.PosLastTransactions) =
        tuple2(page, R_ID_LOAD_POS_TRANSACTIONS)

    private fun mapAccountsPage(page: TransactionsRequest.PosLastTransactions) =
        tuple2(page, R_ID_FILL_POS_ACCOUNTS)

    /**
     * Builds a fresh first page from the current filter, so a reload restarts paging under the
     * request code it received.
     */
    private fun mapPageRequest(requestCode: Int) =
        tuple2(
            LastTransactionsFactory.createLastPosTransactions(
                PAGE_SIZE,
                filter.toModel()
            ),
            requestCode
        )

    private fun loadPage(
        pageAndCode: Tuple2<TransactionsRequest.PosLastTransactions, Int>,
    ) = pageAndCode.let { (page, requestCode) ->
        getPosOperationsUseCase.getPagedPayments(page)
            .toObservable()
            .compose(
                HasMoreTransformer(PAGE_SIZE) { it.transactions.count() }
            )
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(transactionsLiveData, requestCode)
            .catchIntoLiveData(transactionsLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    interface PosTerminalViewModelFactory {
        fun create(hasPermission: Boolean): PosTerminalViewModel
    }

    companion object {
        private const val PAGE_SIZE = 25
        private const val R_ID_LOAD_POS_TRANSACTIONS = 4
        private const val R_ID_FILL_POS_ACCOUNTS = 3
    }
}
