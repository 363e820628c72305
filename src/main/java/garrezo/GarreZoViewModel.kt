/*
 * Backs a loan application screen: it loads profit and revenue ranges for the request's loan type,
 * lets the user pick one of each, and submits an application built from the request plus both
 * picks. Two Rx pipelines set up in init feed LiveData: one loads ranges whenever onInit or
 * onRetry emits, the other turns each submitRequest call into a submission call. The pick lists
 * come from the loaded ranges, so picks make sense only after a load has produced a value.
 * canSubmit turns true only while both picks are set.
 */
package garrezo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOrNull
import app.loan7.GarreZoApplicationRequest
import app.loan7.GarreZoApplicationResult
import app.loan7.FinancialInfoRanges
import ui.loan.LoanStatusUpdates
import app.loans2.GetLoanLimits
import app.loans2.SubmitGarreZoApplicationUseCase
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.PublishSubject
import jy.mapCompleteToResource
import jy.subscribeWithCallbacks
import jy.catchIntoResource
import jy.observeOnMain
import jy.subscribeOnIo
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * Built through the assisted Factory, so the caller supplies loanRequest while the use cases and
 * the status poster are injected.
 */
class GarreZoViewModel @AssistedInject constructor(
    @Assisted val loanRequest: GarreZoRequest,
    private val getGarreZoFinancialInfoRangesUseCase: GetLoanLimits,
    private val createGarreZoApplicationUseCase: SubmitGarreZoApplicationUseCase,
    private val renleRioEventPoster: LoanStatusUpdates
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(loanRequest: GarreZoRequest): GarreZoViewModel
    }

    private val _rangesLiveData: MutableLiveData<ViewResult<GarreZoFinancialInfoRanges>> =
        MutableLiveData()

    val rangesLiveData: LiveData<ViewResult<GarreZoFinancialInfoRanges>>
        get() = _rangesLiveData

    /**
     * Starts false and becomes true only once both a from range and a to range are set; setting
     * either back to null makes it false again.
     */
    private val _canSubmit = MutableLiveData(false)

    val canSubmit: LiveData<Boolean>
        get() = _canSubmit

    /**
     * Chosen from getFromRanges, the profits list, while toRange comes from the revenues list;
     * both are read only when submitRequest builds a request.
     */
    private var fromRange: GarreZoFinancialInfoRange? = null

    private var toRange: GarreZoFinancialInfoRange? = null

    /**
     * Each value pushed here by submitRequest starts one submission in the second init pipeline.
     */
    private val applicationRequests = PublishSubject.create<GarreZoApplicationRequest>()

    private val _applicationLiveData = MutableLiveData<ViewResult<GarreZoApplicationResult>>()

    val applicationLiveData: LiveData<ViewResult<GarreZoApplicationResult>>
        get() = _applicationLiveData

    init {
        // Each emission from onInit or onRetry starts a new load, and switchMap drops the result
        // of any load still running when a newer one starts.
        Observable
            .merge(onInit(), onRetry())
            .switchMap(::loadRanges)
            .subscribeWithCallbacks(_rangesLiveData)
            .autoDispose()

        // With switchMap, a second submit made while one is still in flight discards the first
        // call's result, so only the latest request reaches applicationLiveData.
        applicationRequests
            .switchMap(::createApplication)
            .subscribeWithCallbacks(_applicationLiveData)
            .autoDispose()
    }

    fun submitRequest() {
        // Missing request fields get defaults: a null ccy becomes an empty string, a null amount
        // becomes zero, a null term becomes 0, and an unpicked range sends an empty value; the to
        // range's value comes before the from range's in this argument order.
        applicationRequests.onNext(
            GarreZoApplicationRequest(
                loanRequest.loanType,
                loanRequest.ccy.orEmpty(),
                loanRequest.amount ?: BigDecimal.ZERO,
                loanRequest.term ?: 0,
                toRange?.value.orEmpty(),
                fromRange?.value.orEmpty()
            ))
    }

    /**
     * Returns an empty list until the ranges live data holds a result whose value is not null.
     */
    fun getFromRanges(): List<GarreZoFinancialInfoRange> =
        _rangesLiveData.value?.valueOrNull()?.profits.orEmpty()

    fun getToRanges(): List<GarreZoFinancialInfoRange> =
        _rangesLiveData.value?.valueOrNull()?.revenues.orEmpty()

    fun postEvent() {
        renleRioEventPoster.notifyStatusUpdate()
    }

    fun setFromRange(value: GarreZoFinancialInfoRange?) {
        fromRange = value
        updateCanSubmit()
    }

    fun setToRange(value: GarreZoFinancialInfoRange?) {
        toRange = value
        updateCanSubmit()
    }

    private fun updateCanSubmit() {
        // LiveData's value setter must run on the main thread, so setFromRange and setToRange must
        // be called from it.
        _canSubmit.value = (fromRange != null) and (toRange != null)
    }

    /**
     * The fetch runs on the IO scheduler, and its result is delivered on the main thread and
     * mapped to screen models before being wrapped for _rangesLiveData.
     */
    private fun loadRanges(attempt: Int) =
        getGarreZoFinancialInfoRangesUseCase
            .getLoanLimits(loanRequest.loanType)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .compose(rangesTransformer())
            .mapCompleteToResource(_rangesLiveData)
            .catchIntoResource(_rangesLiveData)

    private fun createApplication(request: GarreZoApplicationRequest) =
        createGarreZoApplicationUseCase.submitGarreZoApplication(request)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(_applicationLiveData)
            .catchIntoResource(_applicationLiveData)

    // Maps the loaded ranges to the range models shown on screen.
    private fun rangesTransformer() =
        ObservableTransformer<FinancialInfoRanges, GarreZoFinancialInfoRanges> { upstream ->
            upstream.map(Function { ranges: FinancialInfoRanges -> toRangeModel(ranges) })
        }

    /**
     * Keeps each entry's value and description in their original order: profits become the from
     * list and revenues become the to list.
     */
    private fun toRangeModel(ranges: FinancialInfoRanges): GarreZoFinancialInfoRanges =
        GarreZoFinancialInfoRanges(
            ranges.profits.map { GarreZoFinancialInfoRange(it.value, it.description) },
            ranges.revenues.map { GarreZoFinancialInfoRange(it.value, it.description) }
        )

}
