/*
 * Backs the EvvaVia confirmation screen. It tracks whether the user has confirmed and derives form
 * validity from that. A LoanEvvaVia request is submitted through the delegated SelveViaDelegate.
 * An ApplicationEvvaVia request is pushed into an Rx relay pipeline that registers the loan with
 * SCA handling and publishes the outcome as LiveData. For an application, submitLoanRequest must
 * run before registerLoanWithConfirmation, because the confirmation reuses the last operation
 * stored in the relay. profileCondition must run before profilingSessionId is read.
 */
package ge.bog.loans.presentation.financiallimit.evvavia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import signing.ConfirmationModel
import signing.SignOperation
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import app.ui.ext.requireValue
import loan.evvavia.LoanEvvaViaViewModel as SelveViaDelegate
import app.loan7.LoanResponse
import app.loan7.EvvaVia
import app.hilt.loans.SelveViaOperation as RegisterLoanOperation
import app.loans2.AwaitRegisterLoanResult
import app.loans2.SubmitScaOperationUseCase
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeWithCallbacks
import jy.observeOnMain
import jy.requireNonNullValue
import jy.subscribeOnIo
import sca2.ScaOperationResult
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.subscribeScaErrors
import sca.helpers.pairWithScaOperation
import profiling.ProfilingScreen
import tmx.TmxProfiling
import util.UuidGenerator

class LoanEvvaViaViewModel constructor(
    private val loanEvvaViaRequest: EvvaVia,
    private val registerLoanUseCase: SubmitScaOperationUseCase,
    private val registerLoanResultUseCase: AwaitRegisterLoanResult,
    private val selveViaDelegate: SelveViaDelegate,
    private val solneDor: TmxProfiling
) : BaseViewModel(), SelveViaDelegate by selveViaDelegate, TmxProfiling by solneDor {

    /**
     * Starts as false, so the form is invalid until setConfirmed(true) is called.
     */
    private val confirmedLiveData = MutableLiveData(false)
    private val _isFormValidLiveData = MediatorLiveData<Boolean>().apply { value = false }

    private val registerLoanLiveData = MutableLiveData<ScaOperationResult<SignOperation<LoanResponse.RegisterLoan>>>()
    /**
     * A BehaviorRelay keeps the last accepted operation, so registerLoanOperation can read its
     * appKey and requestIdentifier later when the user confirms.
     */
    private val registerLoanSubject = BehaviorRelay.create<RegisterLoanOperation>()

    private val registerLoanResultLiveData = MutableLiveData<ViewResult<LoanResponse.RegisterLoan>>()
    /**
     * A PublishRelay passes on only identifiers accepted after the subscription made in init.
     */
    private val registerLoanResultSubject = PublishRelay.create<String>()

    init {
        bindDelegate(selveViaDelegate, loanEvvaViaRequest)
        bindDelegate(solneDor)
        // Validity is recomputed each time the confirmation changes; the emitted value itself is
        // ignored.
        _isFormValidLiveData.addSource(confirmedLiveData) { onFormValidityChanged(it) }

        // switchMap drops a registration still in flight when a newer operation arrives, for
        // example when a confirmation follows the first register call.
        registerLoanSubject.switchMap { registerLoan(it) }.subscribeScaErrors(registerLoanLiveData).autoDispose()

        registerLoanResultSubject.switchMap { fetchRegisterLoanResult(it) }.subscribeWithCallbacks(registerLoanResultLiveData).autoDispose()
    }

    private val registerLoanOperation: RegisterLoanOperation
        get() = registerLoanSubject.requireNonNullValue()

    private fun registerLoan(operation: RegisterLoanOperation) =
        registerLoanUseCase.submitScaOperation(operation, operation.appKey, operation.requestIdentifier)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .handleScaErrors(registerLoanLiveData, operation)
            .observeScaResult(registerLoanLiveData, operation)
            .pairWithScaOperation(operation)

    private fun fetchRegisterLoanResult(requestIdentifier: String) =
        registerLoanResultUseCase.awaitRegisterLoanResult(requestIdentifier)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(registerLoanResultLiveData)
            .catchIntoResource(registerLoanResultLiveData)

    private fun onFormValidityChanged(@Suppress("UNUSED_PARAMETER") isFormValid: Boolean?) = updateFormValidity()

    private fun updateFormValidity() {
        // The form counts as valid only when the confirmation is exactly true; a null value counts
        // as invalid.
        _isFormValidLiveData.value = confirmedLiveData.value == true
    }

    fun submitLoanRequest() {
        loanEvvaViaRequest.apply {
            when (this) {
                is EvvaVia.LoanEvvaVia -> {
                    // The delegate receives a copy of the request whose fileId is replaced by
                    // getEvvaViaId().
                    startProcessLoan(copy(fileId = getEvvaViaId()))
                }
                is EvvaVia.ApplicationEvvaVia -> {
                    // Each submit generates a fresh request identifier, which a later confirmation
                    // reuses.
                    registerLoanSubject.accept(RegisterLoanOperation.RegisterLoan(appKey, UuidGenerator.generate()))
                }
            }
        }
    }

    /**
     * The profiled screen whose session id goes with the loan operations; set by the screen before
     * its first request.
     */
    private lateinit var screen: ProfilingScreen

    fun profileCondition(screen: ProfilingScreen) {
        // The screen is lateinit, so reading profilingSessionId before this call throws
        // UninitializedPropertyAccessException.
        this.screen = screen
    }

    val profilingSessionId: String
        get() = getProfilingResult(screen)

    /**
     * Marks the start of a new submit: the last registration result is replaced with a loading
     * state of its operation, so a finished result is not delivered again.
     */
    fun onStart() {
        // Does nothing until a first result exists; otherwise it keeps the same operation and only
        // resets the state to Loading.
        registerLoanLiveData.value?.let { registerLoanLiveData.value = ScaOperationResult.Loading(it.operation) }
    }

    fun setConfirmed(isChecked: Boolean) {
        confirmedLiveData.value = isChecked
    }

    fun getRegisterLoanLiveData(): LiveData<ScaOperationResult<SignOperation<LoanResponse.RegisterLoan>>> = registerLoanLiveData

    fun getRegisterLoanResultLiveData(): LiveData<ViewResult<LoanResponse.RegisterLoan>> = registerLoanResultLiveData

    val isFormValid: Boolean
        get() = _isFormValidLiveData.requireValue()

    fun getFormValidLiveData(): LiveData<Boolean> = _isFormValidLiveData

    fun registerLoanWithConfirmation(confirmationModel: ConfirmationModel, tag: String?) {
        loanEvvaViaRequest.apply {
            when (this) {
                is EvvaVia.LoanEvvaVia -> {
                    // The same fileId substitution as in submitLoanRequest is applied before
                    // confirming through the delegate.
                    confirmAndProcessLoan(copy(fileId = getEvvaViaId()), confirmationModel, tag)
                }
                is EvvaVia.ApplicationEvvaVia -> {
                    // The confirmation carries the appKey and requestIdentifier of the last
                    // operation, so it continues that registration; through switchMap it also
                    // cancels any pending call.
                    registerLoanSubject.accept(
                        RegisterLoanOperation.ConfirmSelveVia(
                            registerLoanOperation.appKey,
                            registerLoanOperation.requestIdentifier,
                            confirmationModel,
                            tag
                        )
                    )
                }
            }
        }
    }

    /**
     * Each identifier starts a new wait for the result, and switchMap abandons any earlier wait.
     */
    fun postRequestIdentifier(requestIdentifier: String) = registerLoanResultSubject.accept(requestIdentifier)

    interface LoanEvvaViaViewModelFactory {
        fun create(loanEvvaViaRequest: EvvaVia): LoanEvvaViaViewModel
    }
}
