/*
 * Declares reactive reads of merchant operation data: single operation details, merchant info,
 * paged POS and e-commerce transaction lists, a current-month chart, and lists of status and
 * payment-method fields. Each call returns a Single, so one subscription yields one value or one
 * error.
 */
package offers.repository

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
import io.reactivex.Single

interface OffersRepository {
    fun getOfferById(id: Long): Single<ECommerceOperationDetails>

    fun getOffers(): Single<List<ECommerceOperationStatusField>>

    fun getDashboard(): Single<MerchantInfo>

    /**
     * The request type is also the second type argument of the returned paged data, so POS and
     * e-commerce pages each stay typed to their own request kind.
     */
    fun getOffersPage(nextPage: TransactionsRequest.PosLastTransactions):Single<TransactionsPagedData<List<OperationListItem.Pos>,TransactionsRequest.PosLastTransactions>>

    fun getOffersPageFiltered(nextPage: TransactionsRequest.EcommerceLastTransactions): Single<TransactionsPagedData<List<OperationListItem.Ecommerce>, TransactionsRequest.EcommerceLastTransactions>>

    fun getProfile(): Single<CurrentMonthChart>

    fun getProducts(): Single<List<PosPaymentMethodField>>

    fun getCategories(): Single<List<ECommercePaymentMethodField>>

    fun getBanners(): Single<List<PosOperationStatusField>>
}
