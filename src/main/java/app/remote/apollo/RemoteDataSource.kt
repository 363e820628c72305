/*
 * Declares the remote calls that back the merchant dashboard, each returning an RxJava Single for
 * one query result. Five calls take no arguments, one takes an operation id and two take a paging
 * request. The reference-data lists are typed nullable, while the paged operation lists are
 * non-null but may hold null elements.
 */
package app.remote.apollo

import merchant.dashboard.CurrentMonthChartQuery
import merchant.dashboard.EcommerceStatusesQuery
import merchant.dashboard.GetECommerceOperationDetailsQuery
import merchant.dashboard.GetEcommerceOperationsQuery
import merchant.dashboard.GetEcommercePaymentMethodsQuery
import merchant.dashboard.GetMerchantInfoQuery
import merchant.dashboard.GetPosPaymentMethodsQuery
import merchant.dashboard.PosOperationsQuery
import merchant.dashboard.PosStatusesQuery
import app.ecommerce.model.TransactionsRequest.EcommerceLastTransactions
import app.ecommerce.model.TransactionsRequest.PosLastTransactions
import io.reactivex.Single

interface RemoteDataSource {
    fun fetchChart(): Single<CurrentMonthChartQuery.CurrentMonthChart>
    fun fetchAlerts(): Single<List<PosStatusesQuery.PosStatus>?>
    fun fetchRecords(): Single<List<GetEcommercePaymentMethodsQuery.ECommercePaymentMethod>?>
    fun fetchEntries(): Single<List<EcommerceStatusesQuery.ECommerceStatus>?>
    fun fetchSummaries(): Single<List<GetPosPaymentMethodsQuery.PosPaymentMethod>?>
    fun fetchRecordById(id: Long): Single<GetECommerceOperationDetailsQuery.ECommerceOperationDetails>
    /**
     * Takes the request that carries requestIdentifier, take and an optional filter for the next
     * e-commerce page.
     */
    fun fetchNextItems(nextPage: EcommerceLastTransactions): Single<List<GetEcommerceOperationsQuery.ECommerceOperation?>>
    /**
     * Works like fetchNextItems but for POS operations.
     */
    fun fetchNextRations(nextPage: PosLastTransactions): Single<List<PosOperationsQuery.PosOperation?>>
    fun fetchInfo(): Single<GetMerchantInfoQuery.MerchantInfo>
}
