package app.repository

import app.apollo.ApolloRxFactory
import app.banking.input.BusinessCardApplicationInput
import app.common.toBigDecimalOrNull
import app.fragment3.AppCreateOperationResult
import app.order.CardType
import app.order.OrderCardApplicationForm
import app.order.isDigital
import app.statement.OrderCardCurrenciesQuery
import app.statement.GetAllCardTypesQuery
import app.statement.GetAmmPhonesQuery
import app.statement.ValidateOrderCardClientQuery
import app.statement.GetCourierServiceCitiesQuery
import app.statement.BusOfferQueryData
import app.statement.CourierServiceInfoQuery
import app.statement.TransferConversionDetails
import app.statement.GetOrderTypeAccountsQuery
import app.statement.GetOrderTypesQuery
import app.statement.OpenCardApplicationMutation
import app.statement.PointRoutesQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

/**
 * Each fetch builds one Apollo query or mutation, wraps it through the factory and maps the raw
 * response with a companion parser; the parser decides whether missing data fails or yields null.
 */
class ProductRepositoryImpl(private val apolloRxFactory: ApolloRxFactory) : ReferenceApi {

    override fun fetchCardTypes(cardType: String): Single<List<GetOrderTypesQuery.OrderType>> =
        apolloRxFactory.createSingleQuery(GetOrderTypesQuery(cardType = cardType)).map(::parseCardTypes)

    override fun fetchOrderCardTypes(orderCardType: CardType): Single<List<GetAllCardTypesQuery.GetAllCardType>> =
        apolloRxFactory.createSingleQuery(GetAllCardTypesQuery(orderCardType.isDigital())).map(::parseOrderCards)

    override fun fetchPinInfo(
        pin: String,
        birthDate: String,
        productCode: String,
        subProductCode: String
    ): Single<ValidateOrderCardClientQuery.ClientInfo> =
        apolloRxFactory.createSingleQuery(
            ValidateOrderCardClientQuery(
                pin = Input.optional(pin),
                birthDate = Input.optional(birthDate),
                productCode = Input.optional(productCode),
                subProductCode = Input.optional(subProductCode)
            )
        )
            .map(::parseCardInfo)

    override fun fetchCardOffer(
        cardClass: String,
        cardType: String,
        cardForType: String,
        resClientKey: Long?
    ): Single<CourierServiceInfoQuery.GetCurierServiceInfo> =
        apolloRxFactory.createSingleQuery(
            CourierServiceInfoQuery(
                cardClass = cardClass,
                cardType = cardType,
                cardForType = cardForType,
                resClientKey = Input.optional(resClientKey)
            )
        ).map(::parseCourierServiceInfo)

    override fun fetchBranches(
        isLegalEntity: Boolean?,
        parentId: Long?,
        loadStreets: Boolean?,
        isSpecBranchProduct: Boolean?,
        onlyUrgent: Boolean?
    ): Single<List<PointRoutesQuery.PointRoute>> =
        apolloRxFactory.createSingleQuery(
            PointRoutesQuery(
                parentId = Input.optional(parentId),
                loadStreets = Input.optional(loadStreets),
                isLegalEntity = Input.optional(isLegalEntity),
                isSpecBranchProduct = Input.optional(isSpecBranchProduct),
                onlyUrgent = Input.optional(onlyUrgent)
            )
        ).map(::parseLocations)

    override fun fetchRegions(): Single<List<OrderCardCurrenciesQuery.BusinessCardCurrency>> =
        apolloRxFactory.createSingleQuery(OrderCardCurrenciesQuery()).map(::parseProducts)

    override fun fetchClientAccounts(resClientKey: Long): Single<List<GetAmmPhonesQuery.Phone>> =
        apolloRxFactory.createSingleQuery(GetAmmPhonesQuery(resClientKey)).map(::parseClientCards)

    override fun fetchDictionary(): Single<List<GetCourierServiceCitiesQuery.CourierCity>> =
        apolloRxFactory.createSingleQuery(GetCourierServiceCitiesQuery()).map(::parseBanks)

    override fun fetchCardSubtypes(cardType: String): Single<List<GetOrderTypeAccountsQuery.Account>> =
        apolloRxFactory.createSingleQuery(GetOrderTypeAccountsQuery(cardType)).map(::parseCardLimits)

    override fun fetchDistrictDetails(districtId: Long): Single<TransferConversionDetails.Result> =
        apolloRxFactory.createSingleQuery(TransferConversionDetails(districtId)).map(::parseDistrict)

    override fun fetchCityDistricts(cityId: Long): Single<List<BusOfferQueryData.Result>> =
        apolloRxFactory.createSingleQuery(BusOfferQueryData(cityId)).map(::parseCities)

    /**
     * Every nullable form field is wrapped with l_2.c, so a null value is sent as an explicit
     * input value rather than left out.
     */
    override fun submitApplication(applicationForm: OrderCardApplicationForm): Single<AppCreateOperationResult> =
        with(applicationForm) {
            apolloRxFactory.createMutate(
                OpenCardApplicationMutation(
                    BusinessCardApplicationInput(
                        cityCode = Input.optional(cityCode),
                        csFeeValue = Input.optional(csFeeValue),
                        mainAcctKey = Input.optional(mainAcctKey),
                        mainAcctNo = Input.optional(mainAcctNo),
                        mainCcy = Input.optional(mainCcy),
                        applyAllDetails = Input.optional(applyAllDetails()),
                        branchName = Input.optional(branchName),
                        ammCardNo = Input.optional(ammCardNo),
                        ammClientId = Input.optional(ammClientId?.toBigDecimalOrNull()),
                        orderTypeCode = Input.optional(orderTypeCode),
                        orderTypeId = Input.optional(orderTypeId),
                        deliveryCode = Input.optional(deliveryCode),
                        deliveryPhoneNumber = Input.optional(deliveryPhoneNumber),
                        cityName = Input.optional(cityName),
                        isDigital = Input.optional(orderCardType.isDigital()),
                        district = Input.optional(district),
                        urgencyAllowedFlag = Input.optional(urgencyAllowedFlag),
                        csFeeAmount = Input.optional(csFeeAmount?.amount),
                        csFeeCcy = Input.optional(csFeeAmount?.ccy),
                        districtId = Input.optional(districtId),
                        csAddress = Input.optional(csAddress),
                        nameOnCard = Input.optional(nameOnCard),
                        mainAcctId = Input.optional(mainAcctId),
                        cardNumber = Input.optional(cardNumber),
                        holderName = Input.optional(cardHolderName),
                        changeRoute = Input.optional(canChangeRoute),
                        deliveryPhoneId = Input.optional(deliveryPhone?.phoneId),
                    )
                ),
            ).map(::parseApplicationResult)
        }

    companion object {
        /**
         * Nullable result: a missing data block or missing cities list gives null rather than an
         * error, and null entries inside the list are dropped.
         */
        private fun parseBanks(response: Response<*>): List<GetCourierServiceCitiesQuery.CourierCity>? =
            (response.data as GetCourierServiceCitiesQuery.Data?)?.applicationsView?.cities?.filterNotNull()

        private fun parseCities(response: Response<*>): List<BusOfferQueryData.Result>? =
            (response.data as BusOfferQueryData.Data?)?.applicationsView?.result?.filterNotNull()

        /**
         * requireNotNull throws IllegalArgumentException when any link in the chain is null, so an
         * absent list fails the stream instead of producing an empty list.
         */
        private fun parseProducts(response: Response<*>): List<OrderCardCurrenciesQuery.BusinessCardCurrency> =
            requireNotNull((response.data as OrderCardCurrenciesQuery.Data?)?.applicationsView?.businessCardCurrencies).filterNotNull()

        /**
         * Fails when orderTypes or its accounts are absent; null accounts inside the list are
         * removed, so the result may still be empty.
         */
        private fun parseCardLimits(response: Response<*>): List<GetOrderTypeAccountsQuery.Account> =
            requireNotNull((response.data as GetOrderTypeAccountsQuery.Data?)?.applicationsView?.orderTypes?.accounts).filterNotNull()

        private fun parseCardTypes(response: Response<*>): List<GetOrderTypesQuery.OrderType> =
            requireNotNull((response.data as GetOrderTypesQuery.Data?)?.applicationsView?.orderTypes2?.orderTypes3).filterNotNull()

        private fun parseOrderCards(response: Response<*>): List<GetAllCardTypesQuery.GetAllCardType> =
            requireNotNull((response.data as GetAllCardTypesQuery.Data?)?.applicationsView?.allCardTypes2).filterNotNull()

        private fun parseClientCards(response: Response<*>): List<GetAmmPhonesQuery.Phone> =
            requireNotNull((response.data as GetAmmPhonesQuery.Data?)?.applicationsView?.phones).filterNotNull()

        /**
         * A single object, not a list; a missing clientInfo fails the stream.
         */
        private fun parseCardInfo(response: Response<*>): ValidateOrderCardClientQuery.ClientInfo =
            requireNotNull((response.data as ValidateOrderCardClientQuery.Data?)?.applicationsView?.clientInfo)

        /**
         * Reads result straight off Data, without an applicationsView level, and returns null when
         * absent.
         */
        private fun parseDistrict(response: Response<*>): TransferConversionDetails.Result? =
            (response.data as TransferConversionDetails.Data?)?.result

        private fun parseCourierServiceInfo(response: Response<*>): CourierServiceInfoQuery.GetCurierServiceInfo? =
            (response.data as CourierServiceInfoQuery.Data?)?.applicationsView?.getCurierServiceInfo

        private fun parseLocations(response: Response<*>): List<PointRoutesQuery.PointRoute>? =
            (response.data as PointRoutesQuery.Data?)?.applicationsView?.pointRoutes?.filterNotNull()

        /**
         * The application result arrives as a fragment on the mutation payload; any missing level
         * fails the stream.
         */
        private fun parseApplicationResult(response: Response<*>): AppCreateOperationResult =
            requireNotNull(
                (response.data as OpenCardApplicationMutation.Data?)
                    ?.applicationsMutation?.orderBusinessCardApplication?.fragments?.appCreateOperationResult
            )
    }
}
