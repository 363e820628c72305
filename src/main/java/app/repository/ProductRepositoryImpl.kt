package app.repository

import app.apollo.ApolloRxFactory
import app.banking.input.BusinessCardApplicationInput
import app.common.toBigDecimalOrNull
import app.fragment3.AppCreateOperationResult
import app.order.CardType
import app.order.OrderCardApplicationForm
import app.order.isDigital
import app.statement.BusinessCardCurrenciesQuery
import app.statement.GetAllCardTypesQuery
import app.statement.GetAmmPhonesQuery
import app.statement.GetClientInfoQuery
import app.statement.GetCourierServiceCitiesQuery
import app.statement.GetCourierServiceDistrictsQuery
import app.statement.GetCourierServiceInfoQuery
import app.statement.GetDefaultBranchQuery
import app.statement.GetOrderTypeAccountsQuery
import app.statement.GetOrderTypesQuery
import app.statement.OpenBusinessCardApplicationMutation
import app.statement.PointRoutesQuery
import r40.w_2
import y2.l_2
import y2.r_2

/**
 * Each fetch builds one Apollo query or mutation, wraps it through the factory and maps the raw
 * response with a companion parser; the parser decides whether missing data fails or yields null.
 */
class ProductRepositoryImpl(private val apolloRxFactory: ApolloRxFactory) : ReferenceApi {

    override fun fetchCardTypes(cardType: String): w_2<List<GetOrderTypesQuery.OrderType>> =
        apolloRxFactory.createSingleQuery(GetOrderTypesQuery(cardType = cardType)).w(::parseCardTypes)

    override fun fetchOrderCardTypes(orderCardType: CardType): w_2<List<GetAllCardTypesQuery.GetAllCardType>> =
        apolloRxFactory.createSingleQuery(GetAllCardTypesQuery(orderCardType.isDigital())).w(::parseOrderCards)

    override fun fetchPinInfo(
        pin: String,
        birthDate: String,
        productCode: String,
        subProductCode: String
    ): w_2<GetClientInfoQuery.ClientInfo> =
        apolloRxFactory.createSingleQuery(
            GetClientInfoQuery(
                pin = l_2.c(pin),
                birthDate = l_2.c(birthDate),
                productCode = l_2.c(productCode),
                subProductCode = l_2.c(subProductCode)
            )
        )
            .w(::parseCardInfo)

    override fun fetchCardOffer(
        cardClass: String,
        cardType: String,
        cardForType: String,
        resClientKey: Long?
    ): w_2<GetCourierServiceInfoQuery.GetCurierServiceInfo> =
        apolloRxFactory.createSingleQuery(
            GetCourierServiceInfoQuery(
                cardClass = cardClass,
                cardType = cardType,
                cardForType = cardForType,
                resClientKey = l_2.c(resClientKey)
            )
        ).w(::parseCourierServiceInfo)

    override fun fetchBranches(
        isLegalEntity: Boolean?,
        parentId: Long?,
        loadStreets: Boolean?,
        isSpecBranchProduct: Boolean?,
        onlyUrgent: Boolean?
    ): w_2<List<PointRoutesQuery.PointRoute>> =
        apolloRxFactory.createSingleQuery(
            PointRoutesQuery(
                parentId = l_2.c(parentId),
                loadStreets = l_2.c(loadStreets),
                isLegalEntity = l_2.c(isLegalEntity),
                isSpecBranchProduct = l_2.c(isSpecBranchProduct),
                onlyUrgent = l_2.c(onlyUrgent)
            )
        ).w(::parseLocations)

    override fun fetchRegions(): w_2<List<BusinessCardCurrenciesQuery.BusinessCardCurrency>> =
        apolloRxFactory.createSingleQuery(BusinessCardCurrenciesQuery()).w(::parseProducts)

    override fun fetchClientAccounts(resClientKey: Long): w_2<List<GetAmmPhonesQuery.Phone>> =
        apolloRxFactory.createSingleQuery(GetAmmPhonesQuery(resClientKey)).w(::parseClientCards)

    override fun fetchDictionary(): w_2<List<GetCourierServiceCitiesQuery.CourierCity>> =
        apolloRxFactory.createSingleQuery(GetCourierServiceCitiesQuery()).w(::parseBanks)

    override fun fetchCardSubtypes(cardType: String): w_2<List<GetOrderTypeAccountsQuery.Account>> =
        apolloRxFactory.createSingleQuery(GetOrderTypeAccountsQuery(cardType)).w(::parseCardLimits)

    override fun fetchDistrictDetails(districtId: Long): w_2<GetDefaultBranchQuery.Result2> =
        apolloRxFactory.createSingleQuery(GetDefaultBranchQuery(districtId)).w(::parseDistrict)

    override fun fetchCityDistricts(cityId: Long): w_2<List<GetCourierServiceDistrictsQuery.CourierServiceDistrict>> =
        apolloRxFactory.createSingleQuery(GetCourierServiceDistrictsQuery(cityId)).w(::parseCities)

    /**
     * Every nullable form field is wrapped with l_2.c, so a null value is sent as an explicit
     * input value rather than left out.
     */
    override fun submitApplication(applicationForm: OrderCardApplicationForm): w_2<AppCreateOperationResult> =
        with(applicationForm) {
            apolloRxFactory.createMutate(
                OpenBusinessCardApplicationMutation(
                    BusinessCardApplicationInput(
                        cityCode = l_2.c(cityCode),
                        csFeeValue = l_2.c(csFeeValue),
                        mainAcctKey = l_2.c(mainAcctKey),
                        mainAcctNo = l_2.c(mainAcctNo),
                        mainCcy = l_2.c(mainCcy),
                        applyAllDetails = l_2.c(applyAllDetails()),
                        branchName = l_2.c(branchName),
                        ammCardNo = l_2.c(ammCardNo),
                        ammClientId = l_2.c(ammClientId?.toBigDecimalOrNull()),
                        orderTypeCode = l_2.c(orderTypeCode),
                        orderTypeId = l_2.c(orderTypeId),
                        deliveryCode = l_2.c(deliveryCode),
                        deliveryPhoneNumber = l_2.c(deliveryPhoneNumber),
                        cityName = l_2.c(cityName),
                        isDigital = l_2.c(orderCardType.isDigital()),
                        district = l_2.c(district),
                        urgencyAllowedFlag = l_2.c(urgencyAllowedFlag),
                        csFeeAmount = l_2.c(csFeeAmount?.amount),
                        csFeeCcy = l_2.c(csFeeAmount?.ccy),
                        districtId = l_2.c(districtId),
                        csAddress = l_2.c(csAddress),
                        nameOnCard = l_2.c(nameOnCard),
                        mainAcctId = l_2.c(mainAcctId),
                        cardNumber = l_2.c(cardNumber),
                        holderName = l_2.c(cardHolderName),
                        changeRoute = l_2.c(canChangeRoute),
                        deliveryPhoneId = l_2.c(deliveryPhone?.phoneId),
                    )
                ),
            ).w(::parseApplicationResult)
        }

    companion object {
        /**
         * Nullable result: a missing data block or missing cities list gives null rather than an
         * error, and null entries inside the list are dropped.
         */
        private fun parseBanks(response: r_2<*>): List<GetCourierServiceCitiesQuery.CourierCity>? =
            (response.b() as GetCourierServiceCitiesQuery.Data?)?.applicationsView?.cities?.filterNotNull()

        private fun parseCities(response: r_2<*>): List<GetCourierServiceDistrictsQuery.CourierServiceDistrict>? =
            (response.b() as GetCourierServiceDistrictsQuery.Data?)?.applicationsView?.result?.filterNotNull()

        /**
         * requireNotNull throws IllegalArgumentException when any link in the chain is null, so an
         * absent list fails the stream instead of producing an empty list.
         */
        private fun parseProducts(response: r_2<*>): List<BusinessCardCurrenciesQuery.BusinessCardCurrency> =
            requireNotNull((response.b() as BusinessCardCurrenciesQuery.Data?)?.applicationsView?.businessCardCurrencies).filterNotNull()

        /**
         * Fails when orderTypes or its accounts are absent; null accounts inside the list are
         * removed, so the result may still be empty.
         */
        private fun parseCardLimits(response: r_2<*>): List<GetOrderTypeAccountsQuery.Account> =
            requireNotNull((response.b() as GetOrderTypeAccountsQuery.Data?)?.applicationsView?.orderTypes?.accounts).filterNotNull()

        private fun parseCardTypes(response: r_2<*>): List<GetOrderTypesQuery.OrderType> =
            requireNotNull((response.b() as GetOrderTypesQuery.Data?)?.applicationsView?.orderTypes2?.orderTypes3).filterNotNull()

        private fun parseOrderCards(response: r_2<*>): List<GetAllCardTypesQuery.GetAllCardType> =
            requireNotNull((response.b() as GetAllCardTypesQuery.Data?)?.applicationsView?.allCardTypes2).filterNotNull()

        private fun parseClientCards(response: r_2<*>): List<GetAmmPhonesQuery.Phone> =
            requireNotNull((response.b() as GetAmmPhonesQuery.Data?)?.applicationsView?.phones).filterNotNull()

        /**
         * A single object, not a list; a missing clientInfo fails the stream.
         */
        private fun parseCardInfo(response: r_2<*>): GetClientInfoQuery.ClientInfo =
            requireNotNull((response.b() as GetClientInfoQuery.Data?)?.applicationsView?.clientInfo)

        /**
         * Reads result straight off Data, without an applicationsView level, and returns null when
         * absent.
         */
        private fun parseDistrict(response: r_2<*>): GetDefaultBranchQuery.Result2? =
            (response.b() as GetDefaultBranchQuery.Data?)?.result

        private fun parseCourierServiceInfo(response: r_2<*>): GetCourierServiceInfoQuery.GetCurierServiceInfo? =
            (response.b() as GetCourierServiceInfoQuery.Data?)?.applicationsView?.getCurierServiceInfo

        private fun parseLocations(response: r_2<*>): List<PointRoutesQuery.PointRoute>? =
            (response.b() as PointRoutesQuery.Data?)?.applicationsView?.pointRoutes?.filterNotNull()

        /**
         * The application result arrives as a fragment on the mutation payload; any missing level
         * fails the stream.
         */
        private fun parseApplicationResult(response: r_2<*>): AppCreateOperationResult =
            requireNotNull(
                (response.b() as OpenBusinessCardApplicationMutation.Data?)
                    ?.applicationsMutation?.orderBusinessCardApplication?.fragments?.appCreateOperationResult
            )
    }
}
