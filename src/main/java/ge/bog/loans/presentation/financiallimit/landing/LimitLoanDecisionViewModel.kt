/*
 * Loads the limit info and requests limit loan decisions for offers. Every request is tagged with
 * an integer request code that travels with its loading, error and success results, so observers
 * can tell which request answered. The limit info is reloaded on init, on refresh and on each
 * loan-activation event. A decision comes from a first call; when that call succeeds, a second
 * call waits for the final decision under the same request identifier.
 */
package ge.bog.loans.presentation.financiallimit.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.PublishRelay
import app.common.SingleLiveEvent
import app.common.Tuple2
import app.common.tuple2
import app.common.UuidProvider
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import app.loan7.LimitInfo
import app.loan7.LoanResponse
import app.hilt.loans.LoanSubjects
import app.loans2.AwaitLimitLoanDecision
import app.loans2.GetLoanById
import app.loans2.GetLoanOperationResult
import app.model.operation.OperationResult
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithErrors

class LimitLoanDecisionViewModel(
    private val limitInfoId: Long?,
    private val getLimitInfoUseCase: GetLoanById,
    private val getLimitLoanDecisionUseCase: GetLoanOperationResult,
    private val getLimitLoanDecisionResultUseCase: AwaitLimitLoanDecision,
    private val selveViaEventPoster: LoanSubjects
) : BaseViewModel() {

    private val limitInfoLiveData = MutableLiveData<RequestResult<LimitInfo>>()

    private val getLimitLoanDecisionSubject = PublishRelay.create<Tuple2<Int, Long>>()
    private val loanDecisionLiveData = SingleLiveEvent<RequestResult<LoanResponse.GetLimitLoanDecision>>()

    init {
        // All three triggers feed one stream, and switchMap cancels any load still in progress
        // when a new trigger arrives.
        Observable.merge(onInit(), onRefresh(), selveViaEventPoster.getLoanActivatedStream().map { toRequestCode(it) })
            .switchMap { fetchLimitInfo(it) }
            .subscribeWithErrors(limitInfoLiveData)
            .autoDispose()

        // A newer requestDecision call cancels the pending decision request, so only the latest
        // code receives a result.
        getLimitLoanDecisionSubject.switchMap { fetchLoanDecision(it) }.subscribeWithErrors(loanDecisionLiveData).autoDispose()
    }

    private fun requestLimitLoanDecision(offerNo: Long): Single<LoanResponse.GetLimitLoanDecision> {
        // One identifier is used for both the first call and the later wait, which ties the two
        // calls together.
        val requestIdentifier = UuidProvider.generateUuid()
        return getLimitLoanDecisionUseCase.getLoanOperationResult(offerNo, requestIdentifier).flatMap { result ->
            handleLimitLoanDecisionResult(requestIdentifier, result)
        }
    }

    private fun handleLimitLoanDecisionResult(
        requestIdentifier: String,
        result: LoanResponse.GetLimitLoanDecision
    ): SingleSource<LoanResponse.GetLimitLoanDecision> {
        // Only a SUCCESS status leads to waiting for the final decision; any other status returns
        // the first response unchanged as the result.
        return if (result.operationResult.resultStatus == OperationResult.OperationResultStatus.SUCCESS) {
            getLimitLoanDecisionResultUseCase.awaitLimitLoanDecision(requestIdentifier)
        } else {
            Single.just(result)
        }
    }

    // request code used when a loan activation event triggers a reload
    private fun toRequestCode(unit: Unit): Int {
        // Every activation event maps to the same code, whatever it emits.
        return 6
    }

    private fun fetchLimitInfo(requestCode: Int): Observable<Pair<LimitInfo, Int>> {
        // limitInfoId may be null and is passed on as it is.
        return getLimitInfoUseCase.getLoanById(limitInfoId).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(limitInfoLiveData, requestCode)
            .catchIntoLiveData(limitInfoLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    private fun fetchLoanDecision(tuple: Tuple2<Int, Long>): Observable<Pair<LoanResponse.GetLimitLoanDecision, Int>> {
        val (requestCode, offerNo) = tuple
        // For example, the tuple (8, 1234) requests a decision for offer 1234, with its loading,
        // error and result states all tagged with code 8.
        return requestLimitLoanDecision(offerNo).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(loanDecisionLiveData, requestCode)
            .catchIntoLiveData(loanDecisionLiveData, requestCode)
            .pairWithRequestCode(requestCode)
    }

    /**
     * Returns null when nothing has loaded yet, or when valueOr falls back to its default.
     */
    fun getLimitInfo(): LimitInfo? = limitInfoLiveData.value?.valueOr(null)

    fun getLimitInfoLiveData(): LiveData<RequestResult<LimitInfo>> = limitInfoLiveData

    /**
     * Decision codes start above REQUEST_CODE_REFRESH: the first call gets REQUEST_CODE_REFRESH +
     * 1 and the next gets + 2.
     */
    private var lastRequestCode = REQUEST_CODE_REFRESH

    // Each decision request gets its own code, counting on from the init and refresh codes.
    private fun getNextRequestCode(): Int = ++lastRequestCode

    fun requestDecision(offerNo: Long): Int {
        val requestCode = getNextRequestCode()
        getLimitLoanDecisionSubject.accept(tuple2(requestCode, offerNo))
        // The caller keeps this code to match the later entry in loanDecisionLiveData to this
        // call.
        return requestCode
    }

    fun getLoanDecisionLiveData(): LiveData<RequestResult<LoanResponse.GetLimitLoanDecision>> = loanDecisionLiveData

    interface LimitLoanDecisionViewModelFactory {
        fun create(limitInfoId: Long?): LimitLoanDecisionViewModel
    }
}
