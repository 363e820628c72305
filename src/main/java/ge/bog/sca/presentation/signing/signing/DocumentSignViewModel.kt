/*
 * Runs document signing for a screen: each public signing call builds a SigningOperation and
 * pushes it into a BehaviorSubject, whose switchMap runs ScaSigningUseCase for it off the main
 * thread and reports the outcome into signingLiveData. Because of switchMap, pushing a new
 * operation while one is running drops the older one's downstream. Retry, confirmation and
 * signature-report calls reuse the input from the latest result's data, or from the last pushed
 * operation, so signDocuments or setSigningResult must come first or they do nothing. Profiling
 * and SCA configuration come from the two constructor delegates, which init passes to
 * bindDelegate.
 */
package ge.bog.sca.presentation.signing.signing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.banking.input.DocumentKind
import app.core.ApplicationResult
import app.banking.input.FeatureFlag
import ge.bog.shared.base.BaseViewModel
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.subjects.BehaviorSubject
import app.ui.ext.requireValue
import app.ui.ext.toMediatorLiveData
import jy.observeOnMain
import jy.subscribeOnIo
import sca.ScaSigningUseCase
import sca.transfer.ScaConfigActions
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import sca2.ScaOperationResult
import sca2.getOrFallback
import signing.ConfirmationModel
import signing.ScaOperation
import signing.ScaSettingsDialogInfo
import signing.SignOperation
import signing.SignRow
import signing.SigningInput
import signing.SigningOperation
import signing.SigningResult
import signing.TransferType
import signing.Warning
import signing.getDataOrDefault
import tmx.TmxProfiling
import operation.SigningOperation as ProfiledOperation

/**
 * The TmxProfiling and ScaConfigActions interfaces are implemented by forwarding their members to
 * the injected delegates.
 */
open class DocumentSignViewModel(
    private val signingUseCase: ScaSigningUseCase,
    private val solneDor: TmxProfiling,
    private val scaConfigDelegate: ScaConfigActions
) : BaseViewModel(), TmxProfiling by solneDor, ScaConfigActions by scaConfigDelegate {

    companion object {
        // Confirmation operations also pick up the SCA settings dialog info for the signed document types
        private fun applyDocumentTypes(
            operation: SigningOperation,
            viewModel: DocumentSignViewModel,
            single: Single<SignOperation<SigningResult>>
        ): SingleSource<SignOperation<SigningResult>> {
            // Other operation kinds pass through unchanged. For a confirmation, DialogInfoMerger
            // copies the fetched dialog info into the SigningResult.
            return if (operation is SigningOperation.ConfirmationOperation) {
                single.compose(
                    viewModel.combineWithDialogInfo(operation.signingInput.docTypes, DialogInfoMerger)
                )
            } else {
                single
            }
        }

        private fun executeOperation(
            vM: DocumentSignViewModel,
            op: SigningOperation
        ): ObservableSource<Pair<SignOperation<SigningResult>, ScaOperation>> {
            // The use case's Single is turned into an Observable, as switchMap needs, and
            // subscribed on IO with results observed on main. The sca helpers then route results
            // and errors for this op into signingLiveData before each emission is paired with op.
            return vM.signingUseCase.execute(op, op.signingInput)
                .compose { single -> applyDocumentTypes(op, vM, single) }
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .observeScaResult(vM.signingLiveData, op)
                .handleScaErrors(vM.signingLiveData, op)
                .pairWithScaOperation(op)
        }
    }

    /**
     * Assigned once in init. It emits the error of the current result's data, or null when there
     * is no result, no data or no error.
     */
    val errorLiveData: LiveData<Warning?>

    /**
     * Keeps the last pushed operation, which currentSigningInfo falls back to when no result holds
     * data.
     */
    private val signingSubject = BehaviorSubject.create<SigningOperation>()

    /**
     * Written by the pipeline's helpers and by setSigningResult and resetSigning; read back by the
     * current* helpers.
     */
    private val signingLiveData = MutableLiveData<ScaOperationResult<SignOperation<SigningResult>>>()

    /**
     * The operation this screen signs for, naming the profiling screen of its TMX session; null
     * until a screen sets it, and then no session id is sent.
     */
    private var operationType: ProfiledOperation? = null
    private var resultRequest: ApplicationResult? = null

    /**
     * Null when neither source exists. Each caller then skips pushing an operation.
     */
    private fun currentSigningInfo() =
        currentSigningData()?.signingInput ?: signingSubject.value?.signingInput

    /**
     * Null until signingLiveData holds a value; otherwise it is what getOrFallback gives with null
     * as the fallback.
     */
    private fun currentSigningResult() = getSigningLiveData().value?.let { it.getOrFallback(null) }

    private fun currentSigningData() = currentSigningResult()?.let { it.getDataOrDefault(null) }

    init {
        // The mapping ignores its argument and re-reads the current value through
        // getSigningLiveData, which returns this same signingLiveData.
        val data = Transformations.map(signingLiveData) { currentSigningData()?.error }
        errorLiveData = data.toMediatorLiveData()

        bindDelegate(solneDor)
        bindDelegate(scaConfigDelegate)

        // Subscribed for the view model's lifetime, and the disposable is handed to addDisposable.
        // A new operation replaces the one still in flight.
        signingSubject
            .switchMap { input -> executeOperation(this, input) }
            .subscribeScaErrors(signingLiveData)
            .also { addDisposable(it) }
    }

    /**
     * Every SigningResult field is kept; only scaSettingsDialogInfo is replaced, through the
     * data-class copy.
     */
    private object DialogInfoMerger :
        (SigningResult, ScaSettingsDialogInfo) -> SigningResult {
        override fun invoke(
            result: SigningResult,
            scaSettingsDialogInfo: ScaSettingsDialogInfo
        ): SigningResult {
            return result.copy(scaSettingsDialogInfo = scaSettingsDialogInfo)
        }
    }

    fun getSigningLiveData(): LiveData<ScaOperationResult<SignOperation<SigningResult>>> =
        signingLiveData

    fun getSigningResult() =
        signingLiveData.requireValue()

    /**
     * Re-runs plain document signing with the current input, including any values the last result
     * put into it.
     */
    fun retrySigning() {
        currentSigningInfo()?.let {
            signingSubject.onNext(SigningOperation.DocumentSigningOperation(it))
        }
    }

    fun signWithConfirmation(confirmationModel: ConfirmationModel, tag: String?) {
        currentSigningInfo()?.let {
            // Only the warning level changes: it becomes NONE here, whereas signDocuments starts
            // with ALL_WARNINGS.
            val newSigningInput = it.copy(warningLevel = FeatureFlag.NONE)
            signingSubject.onNext(
                SigningOperation.ConfirmationOperation(
                    newSigningInput,
                    confirmationModel,
                    tag
                )
            )
        }
    }

    fun reportError(error: Warning.SignatureWarning) {
        currentSigningInfo()?.let {
            // The warning's signature goes out together with the current input.
            signingSubject.onNext(SigningOperation.SignatureOperation(it, error.signature))
        }
    }


    fun signDocuments(
        signRows: List<SignRow>,
        signableObjectType: DocumentKind,
        documentTypes: List<TransferType> = emptyList()
    ) {
        // A fresh input with no signature, signature type, SMS code or skipOtpValidation, and
        // warnings at ALL_WARNINGS. documentTypes defaults to empty and later feeds the
        // confirmation's dialog-info lookup.
        val signingInput = SigningInput(
            signableObjectType = signableObjectType,
            signRowItems = signRows,
            docTypes = documentTypes,
            signatureType = null,
            signature = null,
            smsCode = null,
            warningLevel = FeatureFlag.ALL_WARNINGS,
            skipOtpValidation = null,
        )
        // Through switchMap this supersedes any signing still running.
        signingSubject.onNext(SigningOperation.DocumentSigningOperation(signingInput))
    }

    fun setOperationType(operationType: ProfiledOperation) {
        this.operationType = operationType
    }

    /**
     * A result screen's profiling key with its rule (e.g. the application result screen), used
     * when no operation type was set.
     */
    fun setData(resultRequest: ApplicationResult) {
        this.resultRequest = resultRequest
    }

    /**
     * The TMX profiling session id for the operation set with [setOperationType], or null when
     * none was set.
     */
    open fun getTmxSessionId(): String? = operationType?.let { getProfilingResult(it.profilingScreen) }
        ?: resultRequest?.profilingScreen()?.let { getProfilingResult(it) }

    /**
     * Replaces the last result with a loading state of its operation, so a finished result is not
     * delivered again before the next signing posts its own.
     */
    fun resetSigning() {
        signingLiveData.value?.let { signingLiveData.value = ScaOperationResult.Loading(it.operation) }
    }

    /**
     * Also becomes the source for currentSigningInfo, so a later retry, confirmation or report
     * uses this result's input.
     */
    fun setSigningResult(result: ScaOperationResult<SignOperation<SigningResult>>) {
        signingLiveData.value = result
    }
}
