/*
 * Drives a pager of loan details: it keeps cached results per loan key, loads the selected loan,
 * and reloads it on refresh or after a loan payment. Selection goes through selectLoan, which sets
 * the shared key and pushes the position into a subject, and switchMap then disposes any earlier
 * load. Results feed a details LiveData, from which the action list is derived. A list state pairs
 * all cached results with an optional position, which is set only on creation.
 */
package ge.bog.loans.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.common.DepositDetailsPager
import app.hilt.loans.LoanPaymentSubject
import ge.bog.shared.ViewResult
import analytics.AnalyticsHelper
import ge.bog.shared.base.KeyedViewModel
import ge.bog.shared.valueOr
import app.loan7.LoanDetails
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMain
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.subscribeOnIo
import app.loans2.LoanByKeyUseCase
import app.loans2.LoanDetailsItemsMapper

class LoanDetailsViewModel(
    private val loanDetailsInfo: LoanDetailsInfo,
    getLoanDetailsUseCase: LoanByKeyUseCase,
    loanPaymentEventPoster: LoanPaymentSubject,
    private val getLoanActionsUseCase: LoanDetailsItemsMapper,
    private val analyticsHelper: AnalyticsHelper
) : KeyedViewModel<Long>() {

    /**
     * Holds the latest selected position; as a BehaviorSubject it lets withLatestFrom pick up the
     * current position when a refresh or payment event arrives.
     */
    private val loanSelectedSubject = BehaviorSubject.create<Int>()
    private val loanDetailsCache = DepositDetailsPager<Long, LoanDetails>()

    /**
     * The second value is the initially selected index only on the first emission; every later
     * update passes null.
     */
    private val loanListState = MutableLiveData<Pair<List<ViewResult<LoanDetails>>, Int?>>()
    private val loanDetailsLiveData = MutableLiveData<ViewResult<LoanDetails>>()

    private val loanActionsLiveData: LiveData<List<LoanAction>> =
        Transformations.map(loanDetailsLiveData) { result -> mapLoanActions(result) }

    init {
        val loanKeys = loanDetailsInfo.loanKeys
        loanDetailsCache.reset(loanKeys)
        // indexOf yields -1 if the selected key is not in loanKeys.
        loanListState.setValue(
            Pair(
                loanDetailsCache.getAll(),
                loanKeys.indexOf(loanDetailsInfo.selectedLoanKey)
            )
        )
        // Refresh and payment events carry no position of their own: withLatestFrom drops them
        // until a position has been selected, so selectLoan must be called once before reloads
        // happen.
        val loanDetailsSubscription = loanSelectedSubject
            // The emitted value is ignored; only the latest selected position is reloaded
            .mergeWith(Observable.merge(onRefresh(), loanPaymentEventPoster.observeLoanPayment().map { 6 })
                .withLatestFrom(loanSelectedSubject) { _, position ->
                    loanDetailsCache.invalidate(getLoanKey(position))
                    // The entry is invalidated and the list republished before the position
                    // reaches switchMap, so the load below runs for a key that was just cleared.
                    loanListState.setValue(Pair(loanDetailsCache.getAll(), null))
                    position
                }
            )
            .switchMap { position ->
                loanDetailsCache.getOrFetch(getLoanKey(position)) { key ->
                    getLoanDetailsUseCase.fetchLoanByKey(key).toObservable()
                }.subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(loanDetailsLiveData)
                    .catchIntoResource(loanDetailsLiveData)
            }
            .subscribeBy(onNext = { loanDetails ->
                loanListState.setValue(Pair(loanDetailsCache.getAll(), null))
                loanDetailsLiveData.setValue(ViewResult.Success(loanDetails))
                logDetailsView(loanDetails.trackingData)
            })
        addDisposable(loanDetailsSubscription)
    }

    fun getLoanActionsLiveData(): LiveData<List<LoanAction>> {
        return loanActionsLiveData
    }

    /**
     * A result without a value maps to an empty list; otherwise the mapper builds the actions from
     * the loan.
     */
    private fun mapLoanActions(result: ViewResult<LoanDetails>): List<LoanAction> {
        return result.valueOr(null)?.let { getLoanActionsUseCase.toItems(it) }.orEmpty()
    }

    /**
     * Returns null until the selected loan's result holds a value, e.g. while it is still loading.
     */
    fun getSelectedLoan(): LoanDetails? {
        return loanDetailsLiveData.value?.valueOr(null)
    }

    fun getLoanListState(): LiveData<Pair<List<ViewResult<LoanDetails>>, Int?>> {
        return loanListState
    }

    fun getLoanDetailsLiveData(): LiveData<ViewResult<LoanDetails>> {
        return loanDetailsLiveData
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside loanKeys, including -1.
     */
    private fun getLoanKey(position: Int): Long {
        return loanDetailsInfo.loanKeys[position]
    }

    fun selectLoan(position: Int) {
        // The tabs follow the selected loan through the shared key.
        setKey(getLoanKey(position))
        // The key is set before the position is emitted, so anything keyed to it has switched
        // before the load starts.
        loanSelectedSubject.onNext(position)
    }

    /**
     * Logs that a loan's details were shown, labelled with the loan's product.
     */
    private fun logDetailsView(trackingData: String?) {
        analyticsHelper.logUiEvent(
            event = "business_loan_details",
            action = "view_loan_details",
            label = trackingData
        )
    }

    /**
     * Only the navigation info is passed at creation; the other constructor dependencies come from
     * the factory's implementation.
     */
    interface LoanDetailsViewModelFactory {
        fun create(
            loanDetailsInfo: LoanDetailsInfo
        ): LoanDetailsViewModel
    }
}
