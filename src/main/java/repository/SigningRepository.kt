/*
 * Declares the signing data source as an RxJava interface with no logic of its own. Four calls
 * take the same FilterRequest and return a DocumentsToSign. Seven return a List<PaymentRecipient>,
 * one type shared by all those lookup lists. The others read permissions, fetch one item by key,
 * or return a result for several keys.
 */
package repository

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
import io.reactivex.Single

/**
 * Documents and applications waiting for signature, their filters and details, and the user's
 * signing permissions. Every call is a single-result stream.
 */
interface SigningRepository {
    fun getDocumentsToSign(filterRequest: FilterRequest): Single<DocumentsToSign>
    fun getFilterProviders(): Single<List<PaymentRecipient>>
    fun getPaymentTypes(): Single<List<PaymentRecipient>>
    fun getSigningDocuments(filterRequest: FilterRequest): Single<DocumentsToSign>
    fun getSigningDocument(docKey: Long): Single<SigningDocument>
    fun getDocumentToSign(filterRequest: FilterRequest): Single<DocumentsToSign>
    fun getTransferDocumentToSign(filterRequest: FilterRequest): Single<DocumentsToSign>
    fun getFilterPaymentTypes(): Single<List<PaymentRecipient>>
    fun getFilterAccounts(): Single<List<PaymentRecipient>>
    fun getPermissions(): Single<SigningPermissions>
    fun getFilterAccountsList(): Single<List<PaymentRecipient>>
    fun getApplicationTypes(): Single<List<PaymentRecipient>>
    fun getApplicationDetails(appKey: Long): Single<ApplicationDetails>
    fun getApplicationCreators(): Single<List<PaymentRecipient>>
    /**
     * docKey is nullable, unlike the other key parameters, so callers may ask without a key.
     */
    fun getDocumentResult(docKey: Long?): Single<OperationResult>
    /**
     * One DocumentKind applies to every key in docKeys.
     */
    fun getDocumentsReply(docKeys: List<Long>, objectType: DocumentKind): Single<DeleteSigningDocumentsReply>
    /**
     * take and skip are plain Ints, and no range is checked at this level.
     */
    fun getDocumentDetails(importId: Long, take: Int, skip: Int): Single<SigningBulkDocumentDetails>
}
