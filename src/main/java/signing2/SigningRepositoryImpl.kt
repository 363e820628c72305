/*
 * Fetches signing data through DocumentsApi and turns each response into app models. Each method
 * makes one DocumentsApi call with its arguments passed through unchanged. It then maps the
 * emitted value with one SigningResponseMapper function, and no state is kept between calls. An
 * error from the API Single passes through map untouched, and an exception thrown inside a mapper
 * call ends the returned Single with that error instead of a value.
 */
package signing2

import app.banking.input.DocumentKind
import app.signing.ApplicationDetails
import app.signing.DeleteSigningDocumentsReply
import app.signing.DocumentsToSign
import app.signing.FilterRequest
import app.signing.OperationResult
import app.signing.PaymentRecipient
import app.signing.SigningBulkDocumentDetails
import app.signing.SigningDocument
import app.signing.SigningPermissions
import app.signing.mapper.SigningResponseMapper
import network.api.DocumentsApi
import io.reactivex.Single
import repository.SigningRepository

internal class SigningRepositoryImpl(
    private val signingRemoteDataSource: DocumentsApi,
    private val signingMapper: SigningResponseMapper,
) : SigningRepository {

    /**
     * Reads applications, not documents. This method, getSigningDocuments, getDocumentToSign and
     * getTransferDocumentToSign all take a FilterRequest and return DocumentsToSign, but each uses
     * its own endpoint and mapper: applications, bulk documents, payment documents and transfer
     * documents respectively.
     */
    override fun getDocumentsToSign(
        filterRequest: FilterRequest
    ): Single<DocumentsToSign> {
        return signingRemoteDataSource
            .getApplicationsToSign(filterRequest = filterRequest)
            .map { result -> signingMapper.mapApplicationsToSign(result) }
    }

    override fun getFilterProviders(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getFilterProviders()
            .map { result -> signingMapper.mapFilterProviders(result) }
    }

    /**
     * Uses the filter payment-type endpoint, while getFilterPaymentTypes below uses the transfer
     * payment-type endpoint, so the two similar names read different sources.
     */
    override fun getPaymentTypes(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getFilterPaymentTypes()
            .map { result -> signingMapper.mapFilterPaymentTypes(result) }
    }

    override fun getSigningDocuments(
        filterRequest: FilterRequest
    ): Single<DocumentsToSign> {
        return signingRemoteDataSource
            .getBulkDocumentsToSign(filterRequest = filterRequest)
            .map { result -> signingMapper.mapBulkDocumentsToSign(result) }
    }

    /**
     * The key is sent as given; no check is made here for zero or negative values.
     */
    override fun getSigningDocument(
        docKey: Long,
    ): Single<SigningDocument> {
        return signingRemoteDataSource
            .getSigningDocument(docKey = docKey)
            .map { result -> signingMapper.mapSigningDocument(result) }
    }

    override fun getDocumentToSign(
        filterRequest: FilterRequest
    ): Single<DocumentsToSign> {
        return signingRemoteDataSource
            .getPaymentDocumentToSign(filterRequest = filterRequest)
            .map { result -> signingMapper.mapPaymentDocumentToSign(result) }
    }

    override fun getTransferDocumentToSign(
        filterRequest: FilterRequest
    ): Single<DocumentsToSign> {
        return signingRemoteDataSource
            .getTransferDocumentToSign(filterRequest = filterRequest)
            .map { result -> signingMapper.mapTransferDocumentToSign(result) }
    }

    override fun getFilterPaymentTypes(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getTransferPaymentTypes()
            .map { result -> signingMapper.mapTransferPaymentTypes(result) }
    }

    /**
     * Reads transfer filter accounts, while getFilterAccountsList below reads payment filter
     * accounts.
     */
    override fun getFilterAccounts(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getTransferFilterAccounts()
            .map { result -> signingMapper.mapTransferFilterAccounts(result) }
    }

    override fun getPermissions(): Single<SigningPermissions> {
        return signingRemoteDataSource
            .getSigningPermissions()
            .map { result -> signingMapper.mapSigningPermissions(result) }
    }

    override fun getFilterAccountsList(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getPaymentFilterAccounts()
            .map { result -> signingMapper.mapPaymentFilterAccounts(result) }
    }

    override fun getApplicationTypes(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getApplicationTypes()
            .map { result -> signingMapper.mapApplicationTypes(result) }
    }

    override fun getApplicationDetails(
        appKey: Long
    ): Single<ApplicationDetails> {
        return signingRemoteDataSource
            .getApplicationDetails(appKey = appKey)
            .map { result -> signingMapper.mapApplicationDetails(result) }
    }

    override fun getApplicationCreators(): Single<List<PaymentRecipient>> {
        return signingRemoteDataSource
            .getApplicationCreators()
            .map { result -> signingMapper.mapApplicationCreators(result) }
    }

    /**
     * A null docKey is passed on to the API as null; this method does not reject it.
     */
    override fun getDocumentResult(
        docKey: Long?
    ): Single<OperationResult> {
        return signingRemoteDataSource
            .getBulkDocumentResult(docKey = docKey)
            .map { result -> signingMapper.mapBulkDocumentResult(result) }
    }

    /**
     * Despite its name this deletes. Every key in docKeys is sent together with objectType to
     * deleteDocuments, and the reply is mapped. An empty list is still sent, and duplicate keys
     * are not removed here.
     */
    override fun getDocumentsReply(
        docKeys: List<Long>,
        objectType: DocumentKind
    ): Single<DeleteSigningDocumentsReply> {
        return signingRemoteDataSource
            .deleteDocuments(
                docKeys = docKeys,
                objectType = objectType
            )
            .map { result -> signingMapper.mapDeleteDocumentsReply(result) }
    }

    /**
     * take and skip go to the API unchanged; no range or sign check is made on them or on
     * importId.
     */
    override fun getDocumentDetails(
        importId: Long,
        take: Int,
        skip: Int
    ): Single<SigningBulkDocumentDetails> {
        return signingRemoteDataSource
            .getBulkDocumentDetails(
                importId = importId,
                take = take,
                skip = skip
            )
            .map { result -> signingMapper.mapBulkDocumentDetails(result) }
    }
}
