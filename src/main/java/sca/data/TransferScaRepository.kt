/*
 * Supplies transfer SCA data by calling the document gateway and translating requests and replies
 * with one payment mapper. Signature types come from a local store first and fall back to the
 * remote source. Every other call goes straight to the gateway and maps its reply inside the
 * Single.
 */
package sca.data

import app.sca.ScaRepository
import app.sca2.AuthServiceInfoStore
import app.sca2.DocumentGateway
import io.reactivex.Single
import sca.mapper.PaymentMapper
import signing.AuthServiceInfo
import signing.SaveTransferScaConfigRequest
import signing.SaveTransferScaConfigResult
import signing.ScaOperation
import signing.ScaSettingsDialogInfo
import signing.TransferScaConfig
import signing.TransferType

class TransferScaRepository constructor(
    private val remoteDataSource : DocumentGateway,
    private val localDataSource: AuthServiceInfoStore,
    private val mapper: PaymentMapper
) : ScaRepository {

    // When the local source fails, loads from the remote source and stores the mapped result locally.
    override fun getSignatureTypes(): Single<List<AuthServiceInfo>> {
        // Any local error triggers the remote fetch. The emitted list is whatever the Single from
        // setAuthServiceInfo yields, and a remote failure reaches the subscriber.
        return localDataSource.getAuthServiceInfo()
            .onErrorResumeNext {
                remoteDataSource.fetchDocumentTypes()
                    .flatMap { result ->
                        localDataSource.setAuthServiceInfo(mapper.mapAccounts(result))
                    }
            }
    }

    override fun getSignatureRows(): Single<List<TransferScaConfig>> {
        return remoteDataSource.fetchSigningSettings()
            .map { result -> mapper.toDocuments(result) }
    }

    override fun getDocumentOptions(docTypes: List<TransferType>): Single<ScaSettingsDialogInfo> {
        return remoteDataSource.fetchDocumentRequirements(mapper.toServiceDocumentTypes(docTypes))
            .map { result -> mapper.toConfirmation(result) }
    }

    override fun saveTransferScaConfig(saveTransferScaConfigRequest: SaveTransferScaConfigRequest): Single<SaveTransferScaConfigResult> {
        // Sends only the converted document type and askAgain, then passes the original request to
        // the mapper again so the result is built from it.
        return remoteDataSource.requestDocumentConfirmation(
            mapper.toServiceDocumentType(saveTransferScaConfigRequest.documentType),
            saveTransferScaConfigRequest.askAgain
        ).map { result -> mapper.toRequestResult(saveTransferScaConfigRequest, result) }
    }

    override fun saveTransferScaConfigForOperation(
        scaOperation: ScaOperation,
        saveTransferScaConfigRequest: SaveTransferScaConfigRequest
    ): Single<SaveTransferScaConfigResult> {
        // Unlike saveTransferScaConfig, this converts the whole request plus the operation into
        // one config, and it also sends the operation separately.
        return remoteDataSource.initiateSca(mapper.toScaConfig(saveTransferScaConfigRequest, scaOperation), scaOperation)
            .map { result -> mapper.toRequestResult2(saveTransferScaConfigRequest, result) }
    }
}
