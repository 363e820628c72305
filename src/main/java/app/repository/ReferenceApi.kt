/*
 * Declares the lookups and the single submission used in card ordering, each returning an RxJava
 * Single. Lookups are keyed by card type strings, client keys or city and district ids. Several
 * filters are nullable so that callers can leave them unset.
 */
package app.repository

import app.fragment3.AppCreateOperationResult
import app.order.CardType
import app.order.OrderCardApplicationForm
import app.statement.BusOfferQueryData
import app.statement.CourierServiceInfoQuery
import app.statement.GetAllCardTypesQuery
import app.statement.GetAmmPhonesQuery
import app.statement.GetCourierServiceCitiesQuery
import app.statement.TransferConversionDetails
import app.statement.GetOrderTypeAccountsQuery
import app.statement.GetOrderTypesQuery
import app.statement.OrderCardCurrenciesQuery
import app.statement.PointRoutesQuery
import app.statement.ValidateOrderCardClientQuery
import io.reactivex.Single

/**
 * Reference data and submission for card ordering. Each call returns one Single result.
 */
interface ReferenceApi {
    /**
     * The only write: it takes the whole OrderCardApplicationForm and yields the same
     * AppCreateOperationResult type that ApolloRepository.submitApplication produces.
     */
    fun submitApplication(applicationForm: OrderCardApplicationForm): Single<AppCreateOperationResult>
    fun fetchCardTypes(cardType: String): Single<List<GetOrderTypesQuery.OrderType>>
    fun fetchOrderCardTypes(orderCardType: CardType): Single<List<GetAllCardTypesQuery.GetAllCardType>>
    /**
     * All four arguments are required strings, and birthDate is also passed as text rather than as
     * a date type.
     */
    fun fetchPinInfo(pin: String, birthDate: String, productCode: String, subProductCode: String): Single<ValidateOrderCardClientQuery.ClientInfo>
    /**
     * The three card strings are required, while resClientKey is nullable.
     */
    fun fetchCardOffer(cardClass: String, cardType: String, cardForType: String, resClientKey: Long?): Single<CourierServiceInfoQuery.GetCurierServiceInfo>
    /**
     * Every filter here is nullable, so a caller can pass null for any of them.
     */
    fun fetchBranches(
        isLegalEntity: Boolean?,
        parentId: Long?,
        loadStreets: Boolean?,
        isSpecBranchProduct: Boolean?,
        onlyUrgent: Boolean?
    ): Single<List<PointRoutesQuery.PointRoute>>

    fun fetchRegions(): Single<List<OrderCardCurrenciesQuery.BusinessCardCurrency>>
    /**
     * Unlike fetchCardOffer, this takes a non-null resClientKey.
     */
    fun fetchClientAccounts(resClientKey: Long): Single<List<GetAmmPhonesQuery.Phone>>
    fun fetchDictionary(): Single<List<GetCourierServiceCitiesQuery.CourierCity>>
    fun fetchCardSubtypes(cardType: String): Single<List<GetOrderTypeAccountsQuery.Account>>
    fun fetchDistrictDetails(districtId: Long): Single<TransferConversionDetails.Result>
    fun fetchCityDistricts(cityId: Long): Single<List<BusOfferQueryData.Result>>
}
