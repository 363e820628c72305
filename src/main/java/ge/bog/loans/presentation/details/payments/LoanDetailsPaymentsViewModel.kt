/*
 * Loads a loan's payment schedule page by page, together with its totals, and publishes the
 * combined list as a RequestResult through LiveData. A load starts either from a key seen by the
 * keyed base class or from a tuple pushed into requestSubject, and switchMap keeps only the newest
 * one. For each request the totals and a schedule page are zipped, stored by
 * buildScheduleTransformer and fed into the page accumulator under a totals header. A refresh
 * reuses the totals from an earlier load, so at least one load must have succeeded first.
 */
package ge.bog.loans.presentation.details.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple2
import app.common.tuple2
import ge.bog.shared.RequestResult
import ge.bog.shared.base.KeyedViewModel
import ge.bog.shared.succeeded
import ge.bog.shared.helper.DownloadAndSharer
import javax.inject.Inject
import app.loan7.LoanPaymentItem
import app.loan7.LoanScheduleTotals
import app.loans2.GetLoanInfo
import app.loans2.LoanHistoryUseCase
import io.reactivex.rxkotlin.Singles
import app.widgets.PageAccumulator
import paymentitems.ItemStream
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMainDelayError
import jy.pairWithRequestCode
import jy.catchIntoLiveData
import jy.requireNonNullValue
import jy.subscribeOnIo
import jy.subscribeWithErrors

class LoanDetailsPaymentsViewModel @Inject constructor(
        private val getLoanPaymentScheduleUseCase: LoanHistoryUseCase,
        private val getLoanScheduleTotalsUseCase: GetLoanInfo,
        private val paginationManager: PageAccumulator<ItemStream>,
) : KeyedViewModel<Long>() {

    private val resultLiveData = MutableLiveData<RequestResult<List<ItemStream>>>()
    /**
     * Holds the latest explicit request so retryLastRequest can replay it; key changes from
     * observeKey never pass through this subject.
     */
    private val requestSubject = BehaviorSubject.create<Tuple2<RequestCode, Long>>()
    /**
     * Written by the transformer on every successful load; a RefreshRequest fails with "totals ==
     * null" if nothing was stored yet.
     */
    private var totals: LoanScheduleTotals? = null
    private var lastScheduleItem: LoanPaymentItem? = null

    @Inject
    lateinit var downloadManager: DownloadAndSharer

    val paymentsLiveData: LiveData<RequestResult<List<ItemStream>>>
        get() = resultLiveData

    val hasMorePages
        get() = paginationManager.isHasMore

    init {
        // Both a requestLoanPayments call and a new key start an InitialLoad, and switchMap
        // disposes the chain still running for the previous tuple.
        Observable.merge(requestSubject, observeKey().map { loanKey -> tuple2(InitialLoad, loanKey) })
                .switchMap { (requestCode, loanKey) ->
                    val fetchTotals: Single<LoanScheduleTotals> = when (requestCode) {
                        InitialLoad, NextPage -> {
                            // The reset happens before fetchLoanHistory below reads
                            // expectedItemCount and the page size for this request.
                            paginationManager.reset()
                            getLoanScheduleTotalsUseCase.getLoanInfo(loanKey)
                        }
                        // any other request reuses the totals loaded before
                        else -> Single.fromCallable { requireNotNull(totals) { "totals == null" } }
                    }
                    // zip emits one Pair only after both Singles succeed; a failure in either
                    // fails the whole combined Single.
                    Singles.zip(
                            fetchTotals,
                            getLoanPaymentScheduleUseCase.fetchLoanHistory(loanKey, paginationManager.expectedItemCount,
                                    paginationManager.getPageSize()))
                            .toObservable()
                            .subscribeOnIo()
                            .observeOnMainDelayError()
                            .compose(buildScheduleTransformer(requestCode))
                            .catchIntoLiveData(resultLiveData, requestCode)
                            .catchIntoLiveData(resultLiveData, requestCode)
                            .pairWithRequestCode(requestCode)
                }
                .subscribeWithErrors(resultLiveData)
                .also { addDisposable(it) }
    }

    /** @return true if data was already loaded. */
    fun hasLoadedPayments() = resultLiveData.value?.succeeded ?: false

    fun shareDocument(url: String) {
        downloadManager.downloadAndShare(url)
    }

    fun requestRefresh() {
        getKey()?.let { requestSubject.onNext(tuple2(RefreshRequest, it)) }
    }

    fun retryLastRequest() {
        // A load started only by a key change left no value here, so there is nothing to replay.
        if (requestSubject.hasValue()) {
            val (requestCode, loanKey) = requestSubject.requireNonNullValue()
            when (requestCode) {
                // An initial or next-page request is retried as an InitialLoad for the same loan
                // key; any other code becomes a refresh for the current key.
                InitialLoad, NextPage -> requestLoanPayments(loanKey)
                else -> requestRefresh()
            }
        }
    }

    fun requestLoanPayments(loanKey: Long) {
        requestSubject.onNext(tuple2(InitialLoad, loanKey))
    }

    private fun buildScheduleTransformer(requestCode: RequestCode) =
            ObservableTransformer<Pair<LoanScheduleTotals, List<LoanPaymentItem>>, List<ItemStream>> { upstream ->
                upstream.map { (totals, scheduleItems) ->
                    this.totals = totals
                    // Only a non-empty page replaces the remembered item, so an empty page keeps
                    // the one from the page before.
                    scheduleItems.firstOrNull()?.let { lastScheduleItem = it }

                    val itemStreams = paginationManager.addPage(scheduleItems.mapIndexed { i, item ->
                        val isFirstItem = requestCode == InitialLoad && i == 0
                        ItemStream.Payment(item, isFirstItem)
                    })

                    if (itemStreams.isNotEmpty()) {
                        // The currency comes from the latest non-empty page, as this page can be
                        // empty even when earlier pages exist.
                        listOf(ItemStream.Totals(totals, requireNotNull(lastScheduleItem).ccy)) + itemStreams
                    } else {
                        // With no accumulated items no lone totals header is emitted; the result
                        // is an empty list.
                        emptyList()
                    }
                }
            }

    companion object {
        private const val InitialLoad = 1
        private const val NextPage = 2
        private const val RefreshRequest = 3
    }
}
/**
 * The stream compares against the three companion constants, 1 to 3.
 */
private typealias RequestCode = Int
