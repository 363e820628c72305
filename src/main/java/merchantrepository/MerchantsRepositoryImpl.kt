package merchantrepository

import app.ecommerce.model.CurrentMonthChart
import app.ecommerce.model.ECommerceOperationDetails
import app.ecommerce.model.ECommerceOperationStatusField
import app.ecommerce.model.ECommercePaymentMethodField
import app.ecommerce.model.MerchantInfo
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.PosOperationStatusField
import app.ecommerce.model.PosPaymentMethodField
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import app.mapper2.ResponseMapper
import app.remote.apollo.RemoteDataSource
import io.reactivex.Single
import offers.repository.OffersRepository

/**
 * The merchant dashboard's data: each call fetches through the Apollo data source and maps the
 * generated result into the app model. A list the response leaves out maps to an empty list.
 */
class MerchantsRepositoryImpl(
    private val remoteDataSource: RemoteDataSource,
    private val mapper: ResponseMapper,
) : OffersRepository {

    override fun getOfferById(id: Long): Single<ECommerceOperationDetails> =
        remoteDataSource.fetchRecordById(id).map(mapper::mapDetails)

    override fun getOffers(): Single<List<ECommerceOperationStatusField>> =
        remoteDataSource.fetchEntries().map { mapper.mapCategories(it.orEmpty()) }

    override fun getDashboard(): Single<MerchantInfo> =
        remoteDataSource.fetchInfo().map(mapper::mapOwner)

    /**
     * The page comes back together with the request it was loaded with, which the caller passes
     * again to load the following page.
     */
    override fun getOffersPage(
        nextPage: TransactionsRequest.PosLastTransactions,
    ): Single<TransactionsPagedData<List<OperationListItem.Pos>, TransactionsRequest.PosLastTransactions>> =
        remoteDataSource.fetchNextRations(nextPage).map { mapper.mapItemDetailPage(nextPage, it) }

    override fun getOffersPageFiltered(
        nextPage: TransactionsRequest.EcommerceLastTransactions,
    ): Single<TransactionsPagedData<List<OperationListItem.Ecommerce>, TransactionsRequest.EcommerceLastTransactions>> =
        remoteDataSource.fetchNextItems(nextPage).map { mapper.mapItemPage(nextPage, it) }

    override fun getProfile(): Single<CurrentMonthChart> =
        remoteDataSource.fetchChart().map(mapper::mapSummary)

    override fun getProducts(): Single<List<PosPaymentMethodField>> =
        remoteDataSource.fetchSummaries().map { mapper.mapSellers(it.orEmpty()) }

    override fun getCategories(): Single<List<ECommercePaymentMethodField>> =
        remoteDataSource.fetchRecords().map { mapper.mapTags(it.orEmpty()) }

    override fun getBanners(): Single<List<PosOperationStatusField>> =
        remoteDataSource.fetchAlerts().map { mapper.mapBadges(it.orEmpty()) }
}
