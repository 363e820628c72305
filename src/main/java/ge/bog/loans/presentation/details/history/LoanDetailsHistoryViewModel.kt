/*
 * Loads a loan's payment history page by page into LiveData, driven by two request streams: key
 * changes, sent as code 1, and requestRefresh, sent as code 3. Both merge into one stream, and
 * switchMap drops the in-flight load when a new request arrives. Code 1 resets the PageAccumulator
 * before fetching. Each fetched page is then passed to addPage, and the list that addPage returns
 * is what the LiveData receives.
 */
package ge.bog.loans.presentation.details.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.RequestResult
import ge.bog.shared.base.KeyedViewModel
import ge.bog.shared.succeeded
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMainDelayError
import jy.subscribeOnIo
import jy.subscribeWithErrors
import app.widgets.PageAccumulator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import app.loan7.LoanPaymentItem
import app.loans2.LoanStatementUseCase
import app.common.Tuple2
import app.common.tuple2

class LoanDetailsHistoryViewModel(
    getLoanPaymentHistoryUseCase: LoanStatementUseCase,
    paginationManager: PageAccumulator<LoanPaymentItem>
) : KeyedViewModel<Long>() {

    private val useCase = getLoanPaymentHistoryUseCase
    private val paginationManager = paginationManager

    /**
     * Carries (requestCode, loanKey) pairs from requestRefresh into the merged stream.
     */
    private val refreshRequests = PublishSubject.create<Tuple2<Int, Long>>()
    private val historyLiveData = MutableLiveData<RequestResult<List<LoanPaymentItem>>>()

    init {

        val requests = Observable
            .merge(
                refreshRequests,
                observeKey()
                    .map(::toLoanTuple)
            )
            .switchMap(::loadHistoryPage)

        subscribeWithErrors(requests, historyLiveData)
            .let(::addDisposable)
    }

    private fun createPaginationTransformer() = ObservableTransformer<List<LoanPaymentItem>, List<LoanPaymentItem>> {
        it.map(::filterHistoryItems)
    }

    private fun filterHistoryItems(historyItems: List<LoanPaymentItem>) = paginationManager.addPage(historyItems)

    /**
     * Key changes always become code 1, so a new loan restarts paging; a key that is not a Long
     * throws ClassCastException.
     */
    private fun toLoanTuple(loanKey: Any): Tuple2<Int, Long> {
        return tuple2(1, loanKey as Long)
    }

    private fun loadHistoryPage(request: Tuple2<Int, Long>) = request.let { (requestCode, loanKey) ->
        // Request code 1 is an initial load, so paging starts over
        if (requestCode == 1) {
            paginationManager.reset()
        }

        // skip and take are read after any reset above, so a code-1 load starts from the reset
        // count and later loads continue from the items already added.
        useCase.fetchLoanStatement(
            loanKey = loanKey,
            skip = paginationManager.expectedItemCount,
            take = paginationManager.getPageSize()
        )
            .toObservable()
            .subscribeOnIo()
            .observeOnMainDelayError()
            .compose(createPaginationTransformer())
            .loadingOnSubscribe(historyLiveData, requestCode)
            .catchIntoLiveData(historyLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    fun hasLoadedHistory(): Boolean {
        return getHistoryLiveData().value?.succeeded ?: false
    }

    fun canLoadMore(): Boolean {
        return paginationManager.isHasMore
    }

    fun getHistoryLiveData(): LiveData<RequestResult<List<LoanPaymentItem>>> {
        return historyLiveData
    }

    /**
     * Does nothing until a key is set. Code 3 skips the reset, so the fetch continues from the
     * accumulator's current count.
     */
    fun requestRefresh() {
        getKey()?.let { loanId ->
            refreshRequests.onNext(tuple2(3, loanId))
        }
    }
}
