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
import app.dalbeza.PaymentDocumentsToSignQuery
import app.dalbeza.SigningPermissionsQuery
import app.banking.input.DocumentKind
import app.banking.input.ResultStatus
import app.signing.FilterRequest
import reactive.SingleResult

/**
 * Every call returns a SingleResult that carries one value or one error.
 */
interface DocumentsApi {
    fun fetchUserInfo(): SingleResult<GetSignableApplicationTypesQuery.AppTypesResult>
    fun fetchFilteredItems(filterRequest: FilterRequest): SingleResult<BulkDocumentsToSignQuery.Items>
    fun fetchAllDocuments(): SingleResult<List<GetBelviVexPaymentTypesQuery.FileType>>
    fun fetchSummary(): SingleResult<SignableCreatorsQuery.Result2>
    fun fetchObjectsByKeys(docKeys: List<Long>, objectType: DocumentKind): SingleResult<DeleteSigningDocumentsMutation.CancelObjects>
    fun fetchDocument(docKey: Long): SingleResult<GetSigningDocumentDetailsQuery.Result2>
    fun fetchStatus(): SingleResult<SigningPermissionsQuery.Result2>
    fun fetchFilteredRecords(filterRequest: FilterRequest): SingleResult<PaymentDocumentsToSignQuery.Items>
    /**
     * The key may be null, unlike the other lookups by key.
     */
    fun fetchDocumentDetails(docKey: Long?): SingleResult<ResultStatus>
    fun fetchFilteredGroups(filterRequest: FilterRequest): SingleResult<GetSignableApplicationsToSignQuery.Items>
    fun fetchAllGroups(): SingleResult<List<GetTransfersFilterPaymentTypesQuery.DocType>>
    fun fetchAppDetails(appKey: Long): SingleResult<GetApplicationDetailsQuery.Details>
    fun fetchFilteredEntries(filterRequest: FilterRequest): SingleResult<GetTransferDocumentsToSignQuery.Items>
    fun fetchAllBranches(): SingleResult<List<PaymentsFilterAccountsQuery.SrcAccount>>
    /**
     * Pages through one import, taking up to take records after skipping skip records.
     */
    fun fetchImportPage(importId: Long, take: Int, skip: Int): SingleResult<GetBulkDetailsToSignQuery.BulkFile>
    fun fetchAllCategories(): SingleResult<List<GetTransfersFilterAccountsQuery.SrcAccount>>
    fun fetchAllChanges(): SingleResult<List<PaymentsFilterProvidersQuery.Service2>>
}
