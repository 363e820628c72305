/*
 * Implements the documents API by running one Apollo query or mutation per method and unwrapping
 * the single object the caller needs. List methods copy the FilterRequest into the operation's
 * variables; lookup methods take no arguments. In every map step, requireData and requireNotNull
 * throw IllegalArgumentException when a level of the answer is missing, and RxJava turns that
 * throw into an error of the returned Single rather than a null value. A list that is null inside
 * a present result becomes an empty list and does not fail.
 */
package signingdatasource

import app.apollo.ApolloRxFactory
import app.banking.input.DocumentKind
import app.banking.input.ResultStatus
import app.belvivex.GetBelviVexPaymentTypesQuery
import app.belvivex.GetSignableApplicationTypesQuery
import app.belvivex.GetTransfersFilterAccountsQuery
import app.belvivex.GetTransfersFilterPaymentTypesQuery
import app.belvivex.PaymentsFilterAccountsQuery
import app.belvivex.PaymentsFilterProvidersQuery
import app.belvivex.SignableCreatorsQuery
import app.dalbeza.BulkDocumentsToSignQuery
import app.dalbeza.DeleteSigningBulkDocumentsMutation
import app.dalbeza.DeleteSigningDocumentsMutation
import app.dalbeza.GetApplicationDetailsQuery
import app.dalbeza.GetBulkDetailsToSignQuery
import app.dalbeza.GetPaymentDocumentsToSignQuery
import app.dalbeza.GetSignableApplicationsToSignQuery
import app.dalbeza.GetSigningDocumentDetailsQuery
import app.dalbeza.GetTransferDocumentsToSignQuery
import app.dalbeza.SigningPermissionsQuery
import app.signing.FilterRequest
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import io.reactivex.Single
import java.math.BigDecimal
import network.api.DocumentsApi

/**
 * The Apollo side of [DocumentsApi]: one operation per call. The page of a list goes out as
 * lastItemKey and take, and each filter value of the request's optionalFilter as the variable of
 * the same meaning (a filter left empty is sent as null). A response without data, or without
 * the view or result the call reads, fails the Single; null list entries are dropped.
 */
class SigningRemoteDataSourceImpl(
    private val apolloRxFactory: ApolloRxFactory
) : DocumentsApi {

    /**
     * Fails when signableObjectsView or its result is null; the result object is returned as it
     * is.
     */
    override fun getApplicationTypes(): Single<GetSignableApplicationTypesQuery.Result> =
        apolloRxFactory.createSingleQuery(GetSignableApplicationTypesQuery())
            .map { response -> requireNotNull(response.requireData().signableObjectsView?.result) }

    override fun getBulkDocumentsToSign(filterRequest: FilterRequest): Single<BulkDocumentsToSignQuery.Items> {
        // optionalFilter may be null, and then every filter variable below gets a null value; page
        // position and take are still sent.
        val filter = filterRequest.optionalFilter
        return apolloRxFactory.createSingleQuery(
            BulkDocumentsToSignQuery(
                lastItemKey = Input.optional(filterRequest.lastItemKey),
                take = filterRequest.take,
                fileType = Input.optional(filter?.paymentType),
                dateFrom = Input.optional(filter?.dateFrom),
                dateTo = Input.optional(filter?.dateTo),
                amountFrom = Input.optional(filter?.amountFrom),
                amountTo = Input.optional(filter?.amountTo)
            )
        ).map { response -> requireNotNull(response.requireData().signableObjectsView?.items) }
    }

    /**
     * For example, fileTypes [a, null, b] gives [a, b], and a null fileTypes gives an empty list,
     * but a missing result fails the Single.
     */
    override fun getFilterPaymentTypes(): Single<List<GetBelviVexPaymentTypesQuery.FileType>> =
        apolloRxFactory.createSingleQuery(GetBelviVexPaymentTypesQuery())
            .map { response ->
                requireNotNull(response.requireData().signableObjectsView?.result).fileTypes.orEmpty().filterNotNull()
            }

    override fun getApplicationCreators(): Single<SignableCreatorsQuery.Result> =
        apolloRxFactory.createSingleQuery(SignableCreatorsQuery())
            .map { response -> requireNotNull(response.requireData().signableObjectsView?.result) }

    /**
     * Sent as a mutation; the document keys and the kind are passed together, so one call cancels
     * documents of a single kind.
     */
    override fun deleteDocuments(
        docKeys: List<Long>,
        objectType: DocumentKind
    ): Single<DeleteSigningDocumentsMutation.CancelObjects> =
        apolloRxFactory.createMutate(
            DeleteSigningDocumentsMutation(
                documentKeys = Input.optional(docKeys),
                signableObjectType = Input.optional(objectType)
            )
        ).map { response -> requireNotNull(response.requireData().signableObjectsMutation?.cancelObjects) }

    /**
     * The key is non-null here, yet it is wrapped in Input because the query's variable is
     * declared optional.
     */
    override fun getSigningDocument(docKey: Long): Single<GetSigningDocumentDetailsQuery.Result> =
        apolloRxFactory.createSingleQuery(GetSigningDocumentDetailsQuery(Input.optional(docKey)))
            .map { response -> requireNotNull(response.requireData().signableObjectsView?.result) }

    override fun getSigningPermissions(): Single<SigningPermissionsQuery.Result> =
        apolloRxFactory.createSingleQuery(SigningPermissionsQuery())
            .map { response -> requireNotNull(response.requireData().signableObjectsView?.result) }

    /**
     * Payments filter by provider and account: providerId goes out as serviceId and accountKey as
     * senderAcctKey.
     */
    override fun getPaymentDocumentToSign(filterRequest: FilterRequest): Single<GetPaymentDocumentsToSignQuery.Items> {
        val filter = filterRequest.optionalFilter
        return apolloRxFactory.createSingleQuery(
            GetPaymentDocumentsToSignQuery(
                lastItemKey = Input.optional(filterRequest.lastItemKey),
                take = filterRequest.take,
                serviceId = Input.optional(filter?.providerId),
                senderAcctKey = Input.optional(filter?.accountKey),
                dateFrom = Input.optional(filter?.dateFrom),
                dateTo = Input.optional(filter?.dateTo),
                amountFrom = Input.optional(filter?.amountFrom),
                amountTo = Input.optional(filter?.amountTo)
            )
        ).map { response -> requireNotNull(response.requireData().signableObjectsView?.items) }
    }

    /**
     * Deletes the bulk file with this key and answers the status of the deletion; a null key fails
     * the Single, as the mutation needs one.
     */
    override fun getBulkDocumentResult(docKey: Long?): Single<ResultStatus> =
        Single.fromCallable { BigDecimal.valueOf(requireNotNull(docKey)) }
            .flatMap { key -> apolloRxFactory.createMutate(DeleteSigningBulkDocumentsMutation(key)) }
            .map { response -> requireNotNull(response.requireData().result?.cancelBulkFile?.resultStatus) }

    /**
     * Applications add three filters the other lists lack: appTypeName as applicationType, userId
     * as creator, and status.
     */
    override fun getApplicationsToSign(filterRequest: FilterRequest): Single<GetSignableApplicationsToSignQuery.Items> {
        val filter = filterRequest.optionalFilter
        return apolloRxFactory.createSingleQuery(
            GetSignableApplicationsToSignQuery(
                lastItemKey = Input.optional(filterRequest.lastItemKey),
                take = filterRequest.take,
                dateFrom = Input.optional(filter?.dateFrom),
                dateTo = Input.optional(filter?.dateTo),
                amountFrom = Input.optional(filter?.amountFrom),
                amountTo = Input.optional(filter?.amountTo),
                applicationType = Input.optional(filter?.appTypeName),
                creator = Input.optional(filter?.userId),
                status = Input.optional(filter?.status)
            )
        ).map { response -> requireNotNull(response.requireData().signableObjectsView?.items) }
    }

    override fun getTransferPaymentTypes(): Single<List<GetTransfersFilterPaymentTypesQuery.DocType>> =
        apolloRxFactory.createSingleQuery(GetTransfersFilterPaymentTypesQuery())
            .map { response ->
                requireNotNull(response.requireData().signableObjectsView?.result).docTypes.orEmpty().filterNotNull()
            }

    /**
     * Reads applicationsView rather than signableObjectsView, and the key is passed bare, not
     * wrapped in Input.
     */
    override fun getApplicationDetails(appKey: Long): Single<GetApplicationDetailsQuery.Details> =
        apolloRxFactory.createSingleQuery(GetApplicationDetailsQuery(appKey))
            .map { response -> requireNotNull(response.requireData().applicationsView?.details) }

    /**
     * Transfers send the most filters: benefName as beneficiareName, nomination, accountKey as
     * senderAcctKey and paymentType as docType, besides the date and amount ranges.
     */
    override fun getTransferDocumentToSign(filterRequest: FilterRequest): Single<GetTransferDocumentsToSignQuery.Items> {
        val filter = filterRequest.optionalFilter
        return apolloRxFactory.createSingleQuery(
            GetTransferDocumentsToSignQuery(
                lastItemKey = Input.optional(filterRequest.lastItemKey),
                take = filterRequest.take,
                beneficiareName = Input.optional(filter?.benefName),
                nomination = Input.optional(filter?.nomination),
                senderAcctKey = Input.optional(filter?.accountKey),
                docType = Input.optional(filter?.paymentType),
                dateFrom = Input.optional(filter?.dateFrom),
                dateTo = Input.optional(filter?.dateTo),
                amountFrom = Input.optional(filter?.amountFrom),
                amountTo = Input.optional(filter?.amountTo)
            )
        ).map { response -> requireNotNull(response.requireData().signableObjectsView?.items) }
    }

    /**
     * Same unwrapping as the other lookups: null srcAccounts gives an empty list and null accounts
     * are dropped.
     */
    override fun getPaymentFilterAccounts(): Single<List<PaymentsFilterAccountsQuery.SrcAccount>> =
        apolloRxFactory.createSingleQuery(PaymentsFilterAccountsQuery())
            .map { response ->
                requireNotNull(response.requireData().signableObjectsView?.result).srcAccounts.orEmpty().filterNotNull()
            }

    /**
     * Asks for all lines of the import, not only those with errors.
     */
    override fun getBulkDocumentDetails(importId: Long, take: Int, skip: Int): Single<GetBulkDetailsToSignQuery.BulkFile> =
        apolloRxFactory.createSingleQuery(
            GetBulkDetailsToSignQuery(
                importId = BigDecimal.valueOf(importId),
                first = take,
                offset = skip,
                errorOnly = false
            )
        ).map { response -> requireNotNull(response.requireData().bulkFiles?.bulkFile) }

    /**
     * Reads the transfers query's own account type, which is distinct from the payments one even
     * though the field name is the same.
     */
    override fun getTransferFilterAccounts(): Single<List<GetTransfersFilterAccountsQuery.SrcAccount>> =
        apolloRxFactory.createSingleQuery(GetTransfersFilterAccountsQuery())
            .map { response ->
                requireNotNull(response.requireData().signableObjectsView?.result).srcAccounts.orEmpty().filterNotNull()
            }

    /**
     * Null services give an empty list; a missing view or result fails.
     */
    override fun getFilterProviders(): Single<List<PaymentsFilterProvidersQuery.Service>> =
        apolloRxFactory.createSingleQuery(PaymentsFilterProvidersQuery())
            .map { response ->
                requireNotNull(response.requireData().signableObjectsView?.result).services.orEmpty().filterNotNull()
            }

    /**
     * Used first by every call, so a response with null data fails before any view is read.
     */
    private fun <T> Response<T>.requireData(): T = requireNotNull(data)
}
