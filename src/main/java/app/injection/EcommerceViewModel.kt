/*
 * Loads pages of e-commerce transactions and publishes each result, with its request code, into
 * one LiveData. Three sources feed a single request stream: filter changes, next-page requests and
 * retries. switchMap turns each request into a use-case call that runs on the IO scheduler and is
 * observed on main. Subjects and the default filter are declared above init, so they already exist
 * when init seeds the first request. Without permission, no subscription is made and the state
 * never changes.
 */
package app.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple2
import app.common.tuple2
import app.daterange.DateRangePreset
import app.ecommerce.model.LastTransactionsFactory
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import app.query.GetPagedTransactionsUseCase
import jy.HasMoreData
import jy.pairWithRequestCode
import jy.HasMoreTransformer
import jy.catchIntoLiveData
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

class EcommerceViewModel(
    private val hasPermission: Boolean,
    private val getEcommerceOperationsUseCase: GetPagedTransactionsUseCase
) : BaseViewModel(), OperationsViewModel {

    /**
     * Holds the narrow Ecommerce item and request types, and is written by the loading, error and
     * success helpers in the pipeline.
     */
    private val transactionsLiveData = MutableLiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem.Ecommerce>, TransactionsRequest.EcommerceLastTransactions>>>>()

    /**
     * The cast only widens type arguments for callers that read the value, so the stored values
     * still match the declared wider types.
     */
    @Suppress("UNCHECKED_CAST")
    override val state: LiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem>, TransactionsRequest>>>>
        get() = transactionsLiveData as LiveData<RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem>, TransactionsRequest>>>>

    /**
     * This default is what init turns into the first page request.
     */
    override var filter: OperationsFilter = OperationsFilter.ECommerceOperationsFilter(
        dateRange = DateRangePreset.LAST_TWO_YEAR
    )

    override fun applyFilter(filter: OperationsFilter) {
        // Throws ClassCastException for any other filter subtype. The stored filter is also what
        // later retries rebuild their request from.
        this.filter = filter as OperationsFilter.ECommerceOperationsFilter
        // Each new filter restarts from a first page of 25 items. Without permission nothing
        // subscribes, so only the stored filter changes.
        onFilterSubject.onNext(LastTransactionsFactory.createLastEcommerceTransactions(25,
                filter.toModel()))
    }

    /**
     * Publish rather than Behavior, so a later subscriber does not replay an old page request.
     */
    private val nextPageSubject =
        io.reactivex.subjects.PublishSubject.create<TransactionsRequest.EcommerceLastTransactions>()

    /**
     * BehaviorSubject keeps the latest first-page request. retry() reads it back when no next page
     * is known.
     */
    private val onFilterSubject =
        io.reactivex.subjects.BehaviorSubject.create<TransactionsRequest.EcommerceLastTransactions>()

    init {

        if (hasPermission) {

            // Seeding before subscribing works because BehaviorSubject replays this value to the
            // merge below.
            onFilterSubject.onNext(LastTransactionsFactory.createLastEcommerceTransactions(25,
                    filter.toModel()))

            // Filter changes start a fresh list (4), next pages append (3), retries reuse the emitted code
            val requestSubject: io.reactivex.Observable<Tuple2<TransactionsRequest.EcommerceLastTransactions, Int>> = io.reactivex.Observable.merge(
                    onFilterSubject.map { request ->
                        tuple2(request, 4)
                    },
                    nextPageSubject.map { request ->
                        tuple2(request, 3)
                    },
                    onRetry().map { requestCode ->
                        tuple2(
                                LastTransactionsFactory.createLastEcommerceTransactions(25,
                                        filter.toModel()),
                                requestCode
                        )
                    })

            // switchMap disposes any in-flight call when a new request arrives. A filter change
            // therefore discards a pending page, and stale pages cannot overwrite newer results.
            addDisposable(
                    requestSubject
                            .switchMap { (page, requestedCode) ->
                                getEcommerceOperationsUseCase
                                        .getPagedTransactions(page)
                                        .toObservable()
                                        .compose(HasMoreTransformer(25) { it.transactions.count() })
                                        .subscribeOnIo()
                                        .observeOnMain()
                                        .loadingOnSubscribe(transactionsLiveData, requestedCode)
                                        .catchIntoLiveData(transactionsLiveData, requestedCode)
                                        .pairWithRequestCode(requestedCode)
                            }
                            .subscribeWithErrors(transactionsLiveData)
            )
        }
    }

    /**
     * Despite the name, this loads more: it acts only when the current result is loaded, and it
     * emits with code 3 so the page is appended.
     */
    override fun retry() {
        if (transactionsLiveData.value.isLoaded()) {
            nextPageSubject.onNext(
                    transactionsLiveData.value?.valueOr(null)?.data?.nextPage
                            ?: requireNotNull(onFilterSubject.getValue())
            )
        }
    }

    /**
     * Injection point that supplies the use case while the fragment passes in the permission flag.
     */
    interface EcommerceViewModelFactory {
        fun create(hasPermission: Boolean): EcommerceViewModel
    }

    companion object
}
