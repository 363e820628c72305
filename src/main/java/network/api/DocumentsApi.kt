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

/**
 * Every call returns a SingleResult that carries one value or one error.
 */
interface DocumentsApi {
    fun fetchUserInfo(): Single<GetSignableApplicationTypesQuery.AppTypesResult>
    fun fetchFilteredItems(filterRequest: FilterRequest): Single<BulkDocumentsToSignQuery.Items>
    fun fetchAllDocuments(): Single<List<GetBelviVexPaymentTypesQuery.FileType>>
    fun fetchSummary(): Single<SignableCreatorsQuery.Result2>
    fun fetchObjectsByKeys(docKeys: List<Long>, objectType: DocumentKind): Single<DeleteSigningDocumentsMutation.CancelObjects>
    fun fetchDocument(docKey: Long): Single<GetSigningDocumentDetailsQuery.Result2>
    fun fetchStatus(): Single<SigningPermissionsQuery.Result2>
    fun fetchFilteredRecords(filterRequest: FilterRequest): Single<GetPaymentDocumentsToSignQuery.Items>
    /**
     * The key may be null, unlike the other lookups by key.
     */
    fun fetchDocumentDetails(docKey: Long?): Single<ResultStatus>
    fun fetchFilteredGroups(filterRequest: FilterRequest): Single<GetSignableApplicationsToSignQuery.Items>
    fun fetchAllGroups(): Single<List<GetTransfersFilterPaymentTypesQuery.DocType>>
    fun fetchAppDetails(appKey: Long): Single<GetApplicationDetailsQuery.Details>
    fun fetchFilteredEntries(filterRequest: FilterRequest): Single<GetTransferDocumentsToSignQuery.Items>
    fun fetchAllBranches(): Single<List<PaymentsFilterAccountsQuery.SrcAccount>>
    /**
     * Pages through one import, taking up to take records after skipping skip records.
     */
    fun fetchImportPage(importId: Long, take: Int, skip: Int): Single<GetBulkDetailsToSignQuery.BulkFile>
    fun fetchAllCategories(): Single<List<GetTransfersFilterAccountsQuery.SrcAccount>>
    fun fetchAllChanges(): Single<List<PaymentsFilterProvidersQuery.Service2>>
}
