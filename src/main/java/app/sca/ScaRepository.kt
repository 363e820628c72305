/*
 * Declares the reactive contract for reading signature types, signature config rows and dialog
 * options for given transfer types, and for saving a transfer signing config, with each call
 * returning a Single.
 */
package app.sca

import io.reactivex.Single
import signing.AuthServiceInfo
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.ScaOperation
import signing.ScaSettingsDialogInfo
import signing.TransferScaConfig
import signing.TransferType

interface ScaRepository {
    fun getSignatureTypes(): Single<List<AuthServiceInfo>>

    fun getSignatureRows(): Single<List<TransferScaConfig>>

    fun getDocumentOptions(docTypes: List<TransferType>): Single<ScaSettingsDialogInfo>

    fun saveTransferScaConfig(saveTransferScaConfigRequest: SaveTransferScaConfigRequest): Single<SaveTransferScaConfigResult>

    /**
     * Takes the same request as saveTransferScaConfig, plus the operation it is saved for.
     */
    fun saveTransferScaConfigForOperation(
        scaOperation: ScaOperation,
        saveTransferScaConfigRequest: SaveTransferScaConfigRequest
    ): Single<SaveTransferScaConfigResult>
}
