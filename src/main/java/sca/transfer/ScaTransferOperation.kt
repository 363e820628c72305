/*
 * Models the two transfer SCA operations, a first save and a confirmed retry, as subclasses that
 * each carry the config request and delegate ScaOperation behaviour to a shared implementation.
 */
package sca.transfer

import signing.BaseScaOperation.ConfirmOperation
import signing.BaseScaOperation.ScaServiceOperation
import signing.ConfirmationModel
import signing.SaveTransferScaConfigRequest
import signing.ScaOperation
import signing.ScaService

abstract class ScaTransferOperation(
    val scaConfigRequest: SaveTransferScaConfigRequest
) : ScaOperation {
    /**
     * Delegates to a service operation for SAVE_TRANSFER_SCA_CONFIG with a fixed tag.
     */
    class SaveTransferScaOperation(
        saveTransferScaConfigRequest: SaveTransferScaConfigRequest,
    ) : ScaTransferOperation(saveTransferScaConfigRequest),
        ScaOperation by ScaServiceOperation(
            ScaService.SAVE_TRANSFER_SCA_CONFIG, tag = "SaveTransferScaConfig"
        )

    /**
     * The tag is passed in from the operation being confirmed, so the confirmation stays linked to
     * it.
     */
    class ConfirmedScaOperation(
        saveTransferScaConfigRequest: SaveTransferScaConfigRequest,
        confirmationModel: ConfirmationModel,
        tag: String?
    ) : ScaTransferOperation(saveTransferScaConfigRequest),
        ScaOperation by ConfirmOperation(confirmationModel, tag)

    companion object
}
