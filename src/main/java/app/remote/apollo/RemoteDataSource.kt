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
import r40.w_2

/**
 * List results are nullable where the response may lack the list entirely. Paged operations,
 * chart, details and merchant info are non-null, and a missing value makes those fetches throw
 * rather than emit null.
 */
interface RemoteDataSource {
    fun fetchChart(): w_2<CurrentMonthChartQuery.CurrentMonthChart>
    fun fetchAlerts(): w_2<List<PosStatusesQuery.PosStatus>?>
    fun fetchRecords(): w_2<List<GetEcommercePaymentMethodsQuery.ECommercePaymentMethod>?>
    fun fetchEntries(): w_2<List<EcommerceStatusesQuery.ECommerceStatus>?>
    fun fetchSummaries(): w_2<List<GetPosPaymentMethodsQuery.PosPaymentMethod>?>
    /**
     * id is passed unchanged as the details query argument.
     */
    fun fetchRecordById(id: Long): w_2<GetECommerceOperationDetailsQuery.ECommerceOperationDetails>
    fun fetchNextItems(nextPage: EcommerceLastTransactions): w_2<List<GetEcommerceOperationsQuery.ECommerceOperation>>
    fun fetchNextRations(nextPage: PosLastTransactions): w_2<List<PosOperationsQuery.PosOperation>>
    fun fetchInfo(): w_2<GetMerchantInfoQuery.MerchantInfo>
}
