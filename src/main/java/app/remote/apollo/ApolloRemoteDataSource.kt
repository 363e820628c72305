/*
 * Implements RemoteDataSource by turning each fetch into an Apollo GraphQL query, which
 * ApolloRxFactory wraps as an RxJava Single, then mapping the Response through a private extension
 * that walks data.merchantDashboardViewV2 to one field. The payment-method and status list
 * extensions yield null when any step of that path is null, and they drop null elements. The
 * operations lists, chart, details and merchant info extensions use requireNotNull instead, so a
 * missing field throws IllegalArgumentException inside map and ends the Single with an error.
 */
package app.remote.apollo

import app.apollo.ApolloRxFactory
import merchant.dashboard.CurrentMonthChartQuery
import merchant.dashboard.CurrentMonthChartQuery.CurrentMonthChart
import merchant.dashboard.EcommerceStatusesQuery
import merchant.dashboard.EcommerceStatusesQuery.ECommerceStatus
import merchant.dashboard.GetECommerceOperationDetailsQuery
import merchant.dashboard.GetECommerceOperationDetailsQuery.ECommerceOperationDetails
import merchant.dashboard.GetEcommerceOperationsQuery
import merchant.dashboard.GetEcommerceOperationsQuery.ECommerceOperation
import merchant.dashboard.GetEcommercePaymentMethodsQuery
import merchant.dashboard.GetEcommercePaymentMethodsQuery.ECommercePaymentMethod
import merchant.dashboard.GetMerchantInfoQuery
import merchant.dashboard.GetMerchantInfoQuery.MerchantInfo
import merchant.dashboard.GetPosPaymentMethodsQuery
import merchant.dashboard.PosOperationsQuery
import merchant.dashboard.PosOperationsQuery.PosOperation
import merchant.dashboard.PosStatusesQuery
import app.ecommerce.model.TransactionsRequest.EcommerceLastTransactions
import app.ecommerce.model.TransactionsRequest.PosLastTransactions
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

/**
 * Keeps no state besides the factory, and each call builds a new query object.
 */
class ApolloRemoteDataSource(
    private val apolloRxFactory: ApolloRxFactory
) : RemoteDataSource {
    override fun fetchRecords(): Single<List<ECommercePaymentMethod>?> =
        apolloRxFactory
            .createSingleQuery(GetEcommercePaymentMethodsQuery())
            .map { it.extractNonNullList() }

    /**
     * The id is passed straight into the query arguments, and a response without details errors
     * the Single rather than emitting.
     */
    override fun fetchRecordById(id: Long): Single<ECommerceOperationDetails> =
        apolloRxFactory
            .createSingleQuery(GetECommerceOperationDetailsQuery(id))
            .map { it.extractDetail() }

    override fun fetchEntries(): Single<List<ECommerceStatus>?> = apolloRxFactory
        .createSingleQuery(EcommerceStatusesQuery())
        .map { it.extractFilteredList() }

    override fun fetchInfo(): Single<MerchantInfo> = apolloRxFactory
        .createSingleQuery(GetMerchantInfoQuery())
        .map { it.extractInfo() }

    /**
     * requestIdentifier and take always come from the request, while the six filter values are
     * read through safe calls, so a request with no filter passes null for all of them. Null
     * elements in the returned list are kept for the caller.
     */
    override fun fetchNextRations(nextPage: PosLastTransactions): Single<List<PosOperation?>> {
        return apolloRxFactory
            .createSingleQuery(
                PosOperationsQuery(
                    requestIdentifier = Input.optional(nextPage.requestIdentifier),
                    take = Input.optional(nextPage.take),
                    dateFrom = Input.optional(nextPage.filter?.dateFrom),
                    dateTo = Input.optional(nextPage.filter?.dateTo),
                    amountFrom = Input.optional(nextPage.filter?.amountFrom),
                    amountTo = Input.optional(nextPage.filter?.amountTo),
                    statusKeys = Input.optional(nextPage.filter?.statusKeys),
                    paymentMethodKeys = Input.optional(nextPage.filter?.paymentMethodKeys)
                )
            )
            .map { it.extractRequiredList() }
    }

    /**
     * Mirrors fetchNextRations, but statusKeys and paymentMethodKeys feed the query arguments
     * named statuses and paymentMethods.
     */
    override fun fetchNextItems(nextPage: EcommerceLastTransactions): Single<List<ECommerceOperation?>> {
        return apolloRxFactory
            .createSingleQuery(
                GetEcommerceOperationsQuery(
                    requestIdentifier = Input.optional(nextPage.requestIdentifier),
                    take = Input.optional(nextPage.take),
                    dateFrom = Input.optional(nextPage.filter?.dateFrom),
                    dateTo = Input.optional(nextPage.filter?.dateTo),
                    amountFrom = Input.optional(nextPage.filter?.amountFrom),
                    amountTo = Input.optional(nextPage.filter?.amountTo),
                    statuses = Input.optional(nextPage.filter?.statusKeys),
                    paymentMethods = Input.optional(nextPage.filter?.paymentMethodKeys)
                )
            )
            .map { it.extractRequiredItems() }
    }

    /**
     * Errors the Single when the chart field is absent.
     */
    override fun fetchChart(): Single<CurrentMonthChart> = apolloRxFactory
        .createSingleQuery(CurrentMonthChartQuery())
        .map { it.extractChart() }

    override fun fetchSummaries(): Single<List<GetPosPaymentMethodsQuery.PosPaymentMethod>?> =
        apolloRxFactory
            .createSingleQuery(GetPosPaymentMethodsQuery())
            .map { it.extractEntries() }

    override fun fetchAlerts(): Single<List<PosStatusesQuery.PosStatus>?> =
        apolloRxFactory.createSingleQuery(PosStatusesQuery())
            .map { it.extractItems() }

    /**
     * Uses getter calls rather than property syntax, but follows the same null-safe path as the
     * other list extractors.
     */
    private fun Response<GetPosPaymentMethodsQuery.Data>.extractEntries(): List<GetPosPaymentMethodsQuery.PosPaymentMethod>? {
        return data?.getMerchantDashboardViewV2()?.getPosPaymentMethods()?.filterNotNull()
    }

    private fun Response<PosStatusesQuery.Data>.extractItems(): List<PosStatusesQuery.PosStatus>? {
        return data?.merchantDashboardViewV2?.posStatuses?.filterNotNull()
    }

    /**
     * For example, a list of [a, null, b] comes back as [a, b], and a null field gives null.
     */
    private fun Response<GetEcommercePaymentMethodsQuery.Data>.extractNonNullList(): List<ECommercePaymentMethod>? {
        return data?.merchantDashboardViewV2?.eCommercePaymentMethods?.filterNotNull()
    }

    private fun Response<EcommerceStatusesQuery.Data>.extractFilteredList(): List<ECommerceStatus>? {
        return data?.merchantDashboardViewV2?.eCommerceStatuses?.filterNotNull()
    }

    /**
     * Unlike the payment-method and status extractors, this one keeps null elements and throws
     * when the list itself is absent.
     */
    private fun Response<GetEcommerceOperationsQuery.Data>.extractRequiredItems(): List<ECommerceOperation?> =
        requireNotNull(data?.merchantDashboardViewV2?.eCommerceOperations)

    private fun Response<PosOperationsQuery.Data>.extractRequiredList(): List<PosOperation?> =
        requireNotNull(data?.merchantDashboardViewV2?.posOperations)

    /**
     * Throws IllegalArgumentException when data, the view or the chart is null.
     */
    private fun Response<CurrentMonthChartQuery.Data>.extractChart(): CurrentMonthChart =
        requireNotNull(data?.merchantDashboardViewV2?.currentMonthChart)

    /**
     * Fails the same way when the details field is missing.
     */
    private fun Response<GetECommerceOperationDetailsQuery.Data>.extractDetail(): ECommerceOperationDetails =
        requireNotNull(data?.merchantDashboardViewV2?.eCommerceOperationDetails)

    /**
     * Merchant info is required, so a null anywhere on the path becomes an error.
     */
    private fun Response<GetMerchantInfoQuery.Data>.extractInfo(): MerchantInfo =
        requireNotNull(data?.merchantDashboardViewV2?.merchantInfo)

}
