/*
 * Backs the consent screen by loading consent checkboxes, tracking the ticked ones, sending
 * registration requests through the sca helpers and fetching the approval status on demand. Each
 * request runs in an RxJava pipeline triggered by a subject or by the base class's init and
 * refresh streams. switchMap drops a still-running request when a new trigger arrives, so only the
 * newest response is published. Results land in LiveData that the screen observes. The appKey from
 * the assisted factory goes into every registration and status request.
 */
package app.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.hilt.loans.GarreZoRegistration
import app.loan7.CheckBoxItem
import app.loan7.GarreZoApplicationResult
import app.loan7.GarreZoConsent
import app.loan7.GarreZoStatusResult
import app.ui.ext.hasSameElements
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOrNull
import app.loans2.GetApprovalResult
import app.loans2.GetLoans
import app.loans2.SubmitLoanApplication
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import ui.loan.LoanStatusUpdates

class GarreZoConsentViewModel @AssistedInject constructor(
    @Assisted private val appKey: Long,
    private val getGarreZoConsentUseCase: GetLoans,
    private val registerGarreZoUseCase: SubmitLoanApplication,
    private val getGarreZoStatusUseCase: GetApprovalResult,
    private val renleRioEventPoster: LoanStatusUpdates,
) : BaseViewModel() {
    private val canSubmit = MutableLiveData(false)
    private val garreZoConsentLiveData: MediatorLiveData<ViewResult<GarreZoConsent>> =
        MediatorLiveData()
    /**
     * Items are matched by equals, so remove() takes out one equal entry; ticking the same item
     * twice leaves one copy after a single untick.
     */
    private val checkedItems = mutableListOf<CheckBoxItem>()

    private val registerLoanLiveData =
        MutableLiveData<ScaOperationResult<SignOperation<GarreZoApplicationResult>>>()
    private val registerLoanSubject =
        io.reactivex.subjects.PublishSubject.create<GarreZoRegistration>()

    private val getLoanStatusSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val _getLoanStatusLiveData = SingleLiveEvent<ViewResult<GarreZoStatusResult>>()

    init {
        val consentTrigger =
            io.reactivex.Observable.merge(onInit(), onRefresh())
                .switchMap {
                    // A repeated init or refresh cancels the pending load, so an older response
                    // can't overwrite a newer one.
                    getGarreZoConsentUseCase.getLoans()
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(garreZoConsentLiveData)
                        .catchIntoResource(garreZoConsentLiveData)
                }

        addDisposable(subscribeWithCallbacks(consentTrigger, garreZoConsentLiveData))

        val registerObservable = registerLoanSubject
            .switchMap {
                // Both registration variants share this pipeline, and the sca helpers receive the
                // request itself alongside registerLoanLiveData.
                registerGarreZoUseCase.submitLoanApplication(it, it.appKey)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .handleScaErrors(registerLoanLiveData, it)
                    .observeScaResult(registerLoanLiveData, it)
                    .pairWithScaOperation(
                        it,
                    )
            }

        addDisposable(registerObservable.subscribeScaErrors(registerLoanLiveData))

        val loanStatusTrigger = getLoanStatusSubject.switchMap {
            // Always queries with the constructor's appKey; the Unit trigger carries no data.
            getGarreZoStatusUseCase.getApprovalResult(appKey)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(_getLoanStatusLiveData)
                .catchIntoResource(_getLoanStatusLiveData)
        }
        addDisposable(subscribeWithCallbacks(loanStatusTrigger, _getLoanStatusLiveData))
    }

    private fun getConsentItems(): List<CheckBoxItem> {
        // This stays empty until a consent load succeeds, so before then the ticked items are
        // compared with an empty list.
        return garreZoConsentLiveData.getValue()?.valueOrNull()?.checkBoxItems ?: emptyList()
    }

    private fun updateCanSubmit() {
        // This is recomputed only when a tick changes, not when a refresh replaces the consent
        // list.
        canSubmit.setValue(checkedItems.hasSameElements(getConsentItems()))
    }

    fun setItemChecked(checkBoxItem: CheckBoxItem, isChecked: Boolean) {
        if (isChecked) {
            checkedItems.add(checkBoxItem)
        } else {
            checkedItems.remove(checkBoxItem)
        }
        updateCanSubmit()
    }

    fun getConsentLiveData(): LiveData<ViewResult<GarreZoConsent>> {
        return garreZoConsentLiveData
    }

    fun getLoanStatusLiveData(): LiveData<ViewResult<GarreZoStatusResult>> =
        _getLoanStatusLiveData

    fun refreshLoanStatus() {
        getLoanStatusSubject.onNext(Unit)
    }

    fun getRegisterLoanLiveData(): LiveData<ScaOperationResult<SignOperation<GarreZoApplicationResult>>> {
        return registerLoanLiveData
    }

    fun getCanSubmitLiveData(): LiveData<Boolean> {
        return canSubmit
    }

    fun isCanSubmit(): Boolean {
        // A null value counts as false.
        return canSubmit.getValue() == true
    }

    fun confirmRegistration(confirmation: ConfirmationModel, tag: String?) {
        // If an earlier registration is still running, this request replaces it.
        registerLoanSubject.onNext(
            GarreZoRegistration.ConfirmGarreZo(
                appKey,
                confirmation,
                tag,
            ),
        )
    }

    fun cancelRegistration() {
        // Sends a plain RegisterGarreZo request for appKey into the same registration pipeline.
        registerLoanSubject.onNext(GarreZoRegistration.RegisterGarreZo(appKey))
    }

    fun dismissLoanFlow() {
        // This only posts a status update and leaves this view model's state untouched.
        renleRioEventPoster.notifyStatusUpdate()
    }

    @AssistedFactory
    interface Factory {
        fun create(appKey: Long): GarreZoConsentViewModel
    }
}
