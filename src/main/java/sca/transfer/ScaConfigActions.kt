package sca.transfer

import androidx.lifecycle.LiveData

import ge.bog.shared.base.DisposableOwner

import io.reactivex.SingleTransformer

import sca2.ScaOperationResult

import signing.ConfirmationModel
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.ScaSettingsDialogInfo
import signing.SignOperation
import signing.TransferType

/**
 * Actions for saving per-transfer-type SCA settings and for confirming the operation that the save
 * starts.
 */
interface ScaConfigActions : DisposableOwner {
    val scaResultLiveData: LiveData<ScaOperationResult<SignOperation<SaveTransferScaConfigResult>>>
    fun <T> combineWithDialogInfo(
        documentTypes: List<TransferType>,
        combiner: (T, ScaSettingsDialogInfo) -> T
    ): SingleTransformer<SignOperation<T>, SignOperation<T>>

    fun saveTransferScaConfig(scaConfigRequest: SaveTransferScaConfigRequest)

    fun confirmScaOperation(confirmationModel: ConfirmationModel)

    /**
     * Saves the declined dialog for the given type: the request keeps otpRequired true (the
     * type stays signed with the code), and askAgain is passed through unchanged.
     */
    fun requestDocumentConfirmation(docType: TransferType, askAgain: Boolean)
}
