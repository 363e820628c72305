/*
 * Declares the document-signing network calls as an interface whose methods each return an RxJava
 * Single that emits one result or an error, typed with nested classes of the imported query and
 * mutation types. Lists of documents to sign take a FilterRequest, detail lookups take one numeric
 * key, and the filter-option lookups take no arguments.
 */
package network.api

import app.belvivex.GetBelviVexPaymentTypesQuery
import app.belvivex.GetSignableApplicationTypesQuery
import app.belvivex.GetTransfersFilterAccountsQuery
import app.belvivex.GetTransfersFilterPaymentTypesQuery
import app.belvivex.PaymentsFilterAccountsQuery
import app.belvivex.PaymentsFilterProvidersQuery
import app.belvivex.SignableCreatorsQuery
import app.dalbeza.BulkDocumentsToSignQuery
import app.dalbeza.DeleteSigningDocumentsMutation
import app.dalbeza.GetApplicationDetailsQuery
import app.dalbeza.GetBulkDetailsToSignQuery
import app.dalbeza.GetSignableApplicationsToSignQuery
import app.dalbeza.GetSigningDocumentDetailsQuery
import app.dalbeza.GetTransferDocumentsToSignQuery
import app.dalbeza.GetPaymentDocumentsToSignQuery
import app.dalbeza.SigningPermissionsQuery
import app.banking.input.DocumentKind
import app.banking.input.ResultStatus
import app.signing.FilterRequest
import io.reactivex.Single

interface DocumentsApi {
    fun getApplicationTypes(): Single<GetSignableApplicationTypesQuery.Result>
    fun getBulkDocumentsToSign(filterRequest: FilterRequest): Single<BulkDocumentsToSignQuery.Items>
    fun getFilterPaymentTypes(): Single<List<GetBelviVexPaymentTypesQuery.FileType>>
    fun getApplicationCreators(): Single<SignableCreatorsQuery.Result>
    /**
     * Every key in docKeys is sent in one call with a single objectType, so keys of different
     * document kinds need separate calls.
     */
    fun deleteDocuments(docKeys: List<Long>, objectType: DocumentKind): Single<DeleteSigningDocumentsMutation.CancelObjects>
    fun getSigningDocument(docKey: Long): Single<GetSigningDocumentDetailsQuery.Result>
    fun getSigningPermissions(): Single<SigningPermissionsQuery.Result>
    fun getPaymentDocumentToSign(filterRequest: FilterRequest): Single<GetPaymentDocumentsToSignQuery.Items>
    /**
     * This is the only key parameter that accepts null, and the result is a ResultStatus rather
     * than a nested query type.
     */
    fun getBulkDocumentResult(docKey: Long?): Single<ResultStatus>
    fun getApplicationsToSign(filterRequest: FilterRequest): Single<GetSignableApplicationsToSignQuery.Items>
    fun getTransferPaymentTypes(): Single<List<GetTransfersFilterPaymentTypesQuery.DocType>>
    fun getApplicationDetails(appKey: Long): Single<GetApplicationDetailsQuery.Details>
    fun getTransferDocumentToSign(filterRequest: FilterRequest): Single<GetTransferDocumentsToSignQuery.Items>
    fun getPaymentFilterAccounts(): Single<List<PaymentsFilterAccountsQuery.SrcAccount>>
    /**
     * The take and skip values are passed through unchanged. Under the usual take/skip paging,
     * take 20 with skip 40 asks for the third page of 20 rows.
     */
    fun getBulkDocumentDetails(importId: Long, take: Int, skip: Int): Single<GetBulkDetailsToSignQuery.BulkFile>
    fun getTransferFilterAccounts(): Single<List<GetTransfersFilterAccountsQuery.SrcAccount>>
    fun getFilterProviders(): Single<List<PaymentsFilterProvidersQuery.Service>>
}
