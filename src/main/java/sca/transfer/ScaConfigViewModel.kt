/*
 * Runs two reactive pipelines for transfer SCA settings: one saves a configuration, with an
 * optional confirmation step, and one records the user's choice when the settings dialog is
 * declined. saveTransferScaConfig and confirmScaOperation push operations into operationRelay, and
 * each is executed on the IO scheduler, with its outcome posted to resultEvent, which is exposed
 * as scaResultLiveData. requestDocumentConfirmation pushes requests into declineScaConfigSubject,
 * and their outcome lands in declineResultLiveData. confirmScaOperation must follow at least one
 * save, because it reuses the last operation's request and tag.
 */
package sca.transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.common.SingleLiveEvent

import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner.DisposableBase

import jy.catchIntoLiveData
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo

import sca.ExecuteScaOperationUseCase
import sca.GetSigningDocumentsUseCase
import sca.SaveTransferScaConfigUseCase
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors

import sca2.ScaOperationResult

import signing.ConfirmationModel
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.ScaSettingsDialogInfo
import signing.SignOperation
import signing.TransferType
import signing.mapData

class ScaConfigViewModel(
    private val saveTransferScaConfigUseCase: ExecuteScaOperationUseCase,
    private val declineScaConfigDialogUseCase: SaveTransferScaConfigUseCase,
    private val showScaConfigDialogUseCase: GetSigningDocumentsUseCase,
) : DisposableBase(), ScaConfigActions {
    /**
     * A BehaviorSubject keeps the latest operation, so getCurrentScaOperation can read it back
     * when a confirmation arrives.
     */
    private val operationRelay =
        io.reactivex.subjects.BehaviorSubject.create<ScaTransferOperation>()
    private val resultEvent = SingleLiveEvent<ScaOperationResult<SignOperation<SaveTransferScaConfigResult>>>()
    private val declineScaConfigSubject = io.reactivex.subjects.PublishSubject.create<SaveTransferScaConfigRequest>()
    private val declineResultLiveData = MutableLiveData<ViewResult<SaveTransferScaConfigResult>>()

    init {
        // switchMap drops an execution that is still running once a newer operation arrives, so
        // only the latest save or confirmation reports its result; both subscriptions are bound
        // for disposal with this view model.
        operationRelay.switchMap(::executeSaveScaTransfer).subscribeScaErrors(resultEvent).bindDisposable()
        declineScaConfigSubject.switchMap(::saveScaConfig).catchIntoLiveData(declineResultLiveData).subscribe().bindDisposable()
    }

    /**
     * Zips each upstream result with dialog info fetched for documentTypes and merges the two
     * through combiner inside mapData. A failed fetch becomes ScaSettingsDialogInfo(false, null,
     * null), so the upstream result still gets through.
     */
    override fun <T> combineWithDialogInfo(
        documentTypes: List<TransferType>,
        combiner: (T, ScaSettingsDialogInfo) -> T
    ): io.reactivex.SingleTransformer<SignOperation<T>, SignOperation<T>> {
        return io.reactivex.SingleTransformer { upstream ->
            upstream.zipWith(
                showScaConfigDialogUseCase.getDocuments(documentTypes)
                    .onErrorReturnItem(ScaSettingsDialogInfo(false, null, null)),
                { result, dialogInfo ->
                    result.mapData { data ->
                        combiner(data, dialogInfo)
                    }
                }
            )
        }
    }

    override fun requestDocumentConfirmation(docType: TransferType, askAgain: Boolean) {
        // The request goes through the decline pipeline rather than operationRelay, so no SCA
        // confirmation step follows it.
        declineScaConfigSubject.onNext(SaveTransferScaConfigRequest(otpRequired = true, askAgain = askAgain, documentType = docType))
    }

    override fun saveTransferScaConfig(scaConfigRequest: SaveTransferScaConfigRequest) {
        operationRelay.onNext(ScaTransferOperation.SaveTransferScaOperation(scaConfigRequest))
    }

    override fun confirmScaOperation(confirmationModel: ConfirmationModel) {
        // Wraps the current operation's request and tag together with the confirmation model. The
        // confirmed operation then becomes the current value, so a repeated confirmation reuses
        // the same request and tag.
        operationRelay.onNext(getCurrentScaOperation().run {
            ScaTransferOperation.ConfirmedScaOperation(scaConfigRequest, confirmationModel, tag)
        })
    }

    /**
     * Sends the operation together with its own request to the use case. The helpers route errors
     * and results for this operation into resultEvent and then pair the output with the operation.
     */
    private fun executeSaveScaTransfer(scaOperation: ScaTransferOperation) =
        saveTransferScaConfigUseCase.execute(scaOperation, scaOperation.scaConfigRequest).toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .handleScaErrors(resultEvent, scaOperation)
            .observeScaResult(resultEvent, scaOperation)
            .pairWithScaOperation(scaOperation)

    /**
     * Completion and errors of the save are both mapped into declineResultLiveData.
     */
    private fun saveScaConfig(scaConfigRequest: SaveTransferScaConfigRequest) =
        declineScaConfigDialogUseCase
            .save(scaConfigRequest)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(declineResultLiveData)
            .catchIntoResource(declineResultLiveData)

    private fun getCurrentScaOperation(): ScaTransferOperation {
        // Throws IllegalArgumentException if confirmScaOperation is called before any operation
        // has been pushed.
        return requireNotNull(operationRelay.getValue()) { "value == null" }
    }

    override val scaResultLiveData: LiveData<ScaOperationResult<SignOperation<SaveTransferScaConfigResult>>> =
        resultEvent
}
