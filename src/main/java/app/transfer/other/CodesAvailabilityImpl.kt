/*
 * Runs the reporting-code and purpose-code lookups behind CodesAvailability as two independent
 * pipelines of the same shape. Each check call pushes a SWIFT code or currency into a subject. An
 * init block then switches each new value to a use-case lookup on the IO scheduler and delivers
 * the outcome to a LiveData on the main thread. The getters expose those LiveData, and the is
 * methods read their current value synchronously. Both subscriptions are registered with
 * bindDisposable while the object is being built.
 */
package app.transfer.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner
import ge.bog.shared.valueOr
import app.transfers2.HasTransferPurposeCodesUseCase
import app.transfers2.HasTransferReportingCodesUseCase
import jy.observeOnMain
import jy.catchIntoResource
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CodesAvailabilityImpl constructor(
    areReportingCodesAvailableUseCase: HasTransferReportingCodesUseCase,
    arePurposeCodesAvailableUseCase: HasTransferPurposeCodesUseCase
) : DisposableOwner.DisposableBase(), CodesAvailability {

    private val reportingCodesAvailable = MutableLiveData<ViewResult<Boolean>>()
    private val purposeCodesAvailable = MutableLiveData<ViewResult<Boolean>>()
    private val reportingCodeRequests = PublishSubject.create<String>()
    private val purposeCodeRequests = PublishSubject.create<String>()

    init {
        // switchMap drops the lookup still in flight when a new code arrives, so only the latest
        // request can update reportingCodesAvailable. An empty string maps to Observable.empty(),
        // which cancels the old lookup and emits nothing.
        val result = reportingCodeRequests
            .switchMap { swiftCode ->
                if (swiftCode.isEmpty()) Observable.empty()
                else areReportingCodesAvailableUseCase.hasReportingCodes(swiftCode)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .catchIntoResource(reportingCodesAvailable)
            }
            .subscribeWithCallbacks(reportingCodesAvailable)

        result.bindDisposable()
    }

    init {
        val result = purposeCodeRequests
            .switchMap { ccy ->
                if (ccy.isEmpty()) Observable.empty()
                else arePurposeCodesAvailableUseCase.hasPurposeCodes(ccy)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .catchIntoResource(purposeCodesAvailable)
            }
            .subscribeWithCallbacks(purposeCodesAvailable)

        result.bindDisposable()
    }

    override fun getPurposeCodesAvailable(): LiveData<ViewResult<Boolean>> = purposeCodesAvailable

    override fun getReportingCodesAvailable(): LiveData<ViewResult<Boolean>> = reportingCodesAvailable

    override fun checkReportingCodes(swiftCode: String?) {
        if (swiftCode.isNullOrEmpty()) {
            // Pushing "" cancels any lookup still running, so its late answer cannot overwrite the
            // error posted next. postValue delivers that error asynchronously on the main thread.
            reportingCodeRequests.onNext("")
            reportingCodesAvailable.postValue(ViewResult.Error(IllegalArgumentException("swiftCode == null")))
            return
        }
        reportingCodeRequests.onNext(swiftCode)
    }

    override fun isReportingCodesAvailable(): Boolean {
        // Returns false until a result has arrived, and whatever valueOr(false) yields for the
        // current ViewResult after that.
        return reportingCodesAvailable.value?.valueOr(false) ?: false
    }

    override fun checkPurposeCodes(ccy: String?) {
        if (ccy.isNullOrEmpty()) {
            purposeCodeRequests.onNext("")
            purposeCodesAvailable.postValue(ViewResult.Error(IllegalArgumentException("ccy == null")))
            return
        }
        purposeCodeRequests.onNext(ccy)
    }

    override fun isPurposeCodesAvailable(): Boolean {
        return purposeCodesAvailable.value?.valueOr(false) ?: false
    }

}
