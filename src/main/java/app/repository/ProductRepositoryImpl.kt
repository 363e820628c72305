/*
 * Fetches card-ordering reference data and submits a business card application through
 * ApolloRxFactory. Each method builds one Apollo operation from its arguments, runs it as a single
 * query or a mutation, and maps the Response through a private companion parser. Strict parsers
 * use requireNotNull, so a missing path becomes an IllegalArgumentException and the Single errors.
 * Lenient parsers return null through safe calls. Every list parser drops null entries with
 * filterNotNull. The class holds no state beyond the factory, so calls are independent of each
 * other.
 */
package app.repository

import app.apollo.ApolloRxFactory
import app.banking.input.BusinessCardApplicationInput
import app.common.toBigDecimalOrNull
import app.fragment3.AppCreateOperationResult
import app.order.CardType
import app.order.ClientForm.ClientFormHelper.getClientCisId
import app.order.ClientForm.ClientFormHelper.getClientResKey
import app.order.ClientForm.ClientFormHelper.getRecipientName
import app.order.DeliveryForm.DeliveryFormHelper.getDefaultDistrictName
import app.order.DeliveryForm.DeliveryFormHelper.getDeliveryDistrictName
import app.order.DeliveryForm.DeliveryFormHelper.getPickupDistrictName
import app.order.DeliveryForm.DeliveryFormHelper.getTargetDistrictName
import app.order.DetailsHolder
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

class ProductRepositoryImpl(private val apolloRxFactory: ApolloRxFactory) : ReferenceApi {

    /**
     * Sends cardType as a required argument and reads the list from the nested
     * orderTypes.orderTypes path; a missing path errors the Single.
     */
    override fun fetchCardTypes(cardType: String): Single<List<GetOrderTypesQuery.OrderType>> =
        apolloRxFactory.createSingleQuery(GetOrderTypesQuery(cardType = cardType)).map(::parseCardTypes)

    /**
     * Only the isDigital flag of the CardType reaches the query, so two card types with the same
     * flag load the same list.
     */
    override fun fetchOrderCardTypes(orderCardType: CardType): Single<List<GetAllCardTypesQuery.GetAllCardType>> =
        apolloRxFactory.createSingleQuery(GetAllCardTypesQuery(orderCardType.isDigital)).map(::parseOrderCards)

    /**
     * All four arguments are non-null Strings but are still wrapped with Input.optional. An absent
     * clientInfo errors the Single instead of emitting a value.
     */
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

    /**
     * cardClass, cardType and cardForType go in as required arguments, while the nullable
     * resClientKey is wrapped. A missing getCurierServiceInfo gives null, not an error.
     */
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

    /**
     * Arguments are passed in a different order than they are declared, and loadStreets maps to
     * isStreetLoad. A missing pointRoutes list yields null rather than an error.
     */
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
                isStreetLoad = Input.optional(loadStreets),
                isLegalEntity = Input.optional(isLegalEntity),
                isSpecBranchProduct = Input.optional(isSpecBranchProduct),
                onlyUrgent = Input.optional(onlyUrgent)
            )
        ).map(::parseLocations)

    /**
     * Runs the argument-free OrderCardCurrenciesQuery and emits its business card currencies. A
     * missing list errors the Single, and null entries are dropped.
     */
    override fun fetchRegions(): Single<List<OrderCardCurrenciesQuery.BusinessCardCurrency>> =
        apolloRxFactory.createSingleQuery(OrderCardCurrenciesQuery()).map(::parseProducts)

    /**
     * Runs GetAmmPhonesQuery for the client key and emits its non-null phones. A missing phones
     * list errors the Single.
     */
    override fun fetchClientAccounts(resClientKey: Long): Single<List<GetAmmPhonesQuery.Phone>> =
        apolloRxFactory.createSingleQuery(GetAmmPhonesQuery(resClientKey)).map(::parseClientCards)

    /**
     * Runs the argument-free GetCourierServiceCitiesQuery. Its lenient parser yields null, not an
     * error, when cities are missing.
     */
    override fun fetchDictionary(): Single<List<GetCourierServiceCitiesQuery.CourierCity>> =
        apolloRxFactory.createSingleQuery(GetCourierServiceCitiesQuery()).map(::parseBanks)

    /**
     * Runs GetOrderTypeAccountsQuery for cardType and reads orderTypes.accounts. A missing path
     * errors the Single, and null accounts are dropped.
     */
    override fun fetchCardSubtypes(cardType: String): Single<List<GetOrderTypeAccountsQuery.Account>> =
        apolloRxFactory.createSingleQuery(GetOrderTypeAccountsQuery(cardType)).map(::parseCardLimits)

    /**
     * Runs TransferConversionDetails for the id. Its result sits directly under data, with no
     * applicationsView level, and may come back null.
     */
    override fun fetchDistrictDetails(districtId: Long): Single<TransferConversionDetails.Result> =
        apolloRxFactory.createSingleQuery(TransferConversionDetails(districtId)).map(::parseDistrict)

    /**
     * Runs BusOfferQueryData for cityId and emits the result list with nulls dropped, or null when
     * the list is absent.
     */
    override fun fetchCityDistricts(cityId: Long): Single<List<BusOfferQueryData.Result>> =
        apolloRxFactory.createSingleQuery(BusOfferQueryData(cityId)).map(::parseCities)

    /**
     * Every nullable form field is wrapped with Input.optional, so a null value is sent as an explicit
     * input value rather than left out.
     */
    override fun submitApplication(applicationForm: OrderCardApplicationForm): Single<AppCreateOperationResult> =
        with(applicationForm) {
            // Inside with(applicationForm), the form's properties and the imported helper
            // extensions resolve against the form, and DetailsHolderDefaults receives it
            // explicitly as this. Some inputs are split: csFeeAmount feeds both csFeeAmount and
            // csFeeCcy, and deliveryPhone feeds deliveryPhone and contactId. deliveryPlace
            // supplies streetId, while street comes from getDeliveryDistrictName. The client res
            // key goes through toBigDecimalOrNull only when it is non-null. Because of the safe
            // calls, a missing phone, place or fee leaves each derived field null. For example,
            // with no deliveryPhone, both deliveryPhone and contactId are sent as null.
            apolloRxFactory.createMutate(
                OpenCardApplicationMutation(
                    BusinessCardApplicationInput(
                        appType = Input.optional(ammCard.appType),
                        cisId = Input.optional(getClientCisId()),
                        mainAcctKey = Input.optional(mainAcctKey),
                        mainAcctNo = Input.optional(mainAcctNo),
                        mainCcy = Input.optional(mainCcy),
                        nameOnCard = Input.optional(nameOnCard),
                        product = Input.optional(ammCard.product),
                        productName = Input.optional(ammCard.productDescriptionShort),
                        regType = Input.optional(getRecipientName()),
                        resClientKey = Input.optional(getClientResKey()?.toBigDecimalOrNull()),
                        streetId = Input.optional(deliveryPlace?.id),
                        street = Input.optional(getDeliveryDistrictName()),
                        district = Input.optional(getPickupDistrictName()),
                        city = Input.optional(getTargetDistrictName()),
                        periodType = Input.optional(ammCard.period),
                        deliveryPhone = Input.optional(deliveryPhone?.contactValue),
                        csFlag = Input.optional(urgencyAllowed),
                        csFeeAmount = Input.optional(csFeeAmount?.amount),
                        csFeeCcy = Input.optional(csFeeAmount?.ccy),
                        csAddress = Input.optional(csAddress),
                        csDistrictId = Input.optional(defaultPlace?.id),
                        csDistrictName = Input.optional(getDefaultDistrictName()),
                        isDigitalCard = Input.optional(orderCardType.isDigital),
                        insuranceId = Input.optional(DetailsHolder.DetailsHolderDefaults.getDetailsId(this)),
                        insuranceType = Input.optional(DetailsHolder.DetailsHolderDefaults.getDetailsTitle(this)),
                        insuranceTypeName = Input.optional(DetailsHolder.DetailsHolderDefaults.getDetailsSubtitle(this)),
                        isUrgency = Input.optional(canChangeRoute),
                        csUrgentFee = Input.optional(ammCard.urgencyFee?.amount),
                        csUrgentCcy = Input.optional(ammCard.urgencyFeeCcy),
                        contactId = Input.optional(deliveryPhone?.id),
                    )
                ),
            ).map(::parseApplicationResult)
        }

    /**
     * Each parser casts response.data to the operation's Data type. A null data survives that cast
     * as null and then follows the parser's strict or lenient rule.
     */
    companion object {
        /**
         * Lenient: returns null when data, applicationsView or cities is missing.
         */
        private fun parseBanks(response: Response<*>): List<GetCourierServiceCitiesQuery.CourierCity>? =
            (response.data as GetCourierServiceCitiesQuery.Data?)?.applicationsView?.cities?.filterNotNull()

        private fun parseCities(response: Response<*>): List<BusOfferQueryData.Result>? =
            (response.data as BusOfferQueryData.Data?)?.applicationsView?.result?.filterNotNull()

        /**
         * Strict: an absent businessCardCurrencies list throws, while a present list [A, null, B]
         * comes back as [A, B].
         */
        private fun parseProducts(response: Response<*>): List<OrderCardCurrenciesQuery.BusinessCardCurrency> =
            requireNotNull((response.data as OrderCardCurrenciesQuery.Data?)?.applicationsView?.businessCardCurrencies).filterNotNull()

        private fun parseCardLimits(response: Response<*>): List<GetOrderTypeAccountsQuery.Account> =
            requireNotNull((response.data as GetOrderTypeAccountsQuery.Data?)?.applicationsView?.orderTypes?.accounts).filterNotNull()

        private fun parseCardTypes(response: Response<*>): List<GetOrderTypesQuery.OrderType> =
            requireNotNull((response.data as GetOrderTypesQuery.Data?)?.applicationsView?.orderTypes?.orderTypes).filterNotNull()

        private fun parseOrderCards(response: Response<*>): List<GetAllCardTypesQuery.GetAllCardType> =
            requireNotNull((response.data as GetAllCardTypesQuery.Data?)?.applicationsView?.getAllCardTypes).filterNotNull()

        private fun parseClientCards(response: Response<*>): List<GetAmmPhonesQuery.Phone> =
            requireNotNull((response.data as GetAmmPhonesQuery.Data?)?.applicationsView?.phones).filterNotNull()

        /**
         * Strict without filtering: a null clientInfo throws, which errors the Single returned by
         * fetchPinInfo.
         */
        private fun parseCardInfo(response: Response<*>): ValidateOrderCardClientQuery.ClientInfo =
            requireNotNull((response.data as ValidateOrderCardClientQuery.Data?)?.applicationsView?.clientInfo)

        private fun parseDistrict(response: Response<*>): TransferConversionDetails.Result? =
            (response.data as TransferConversionDetails.Data?)?.result

        private fun parseCourierServiceInfo(response: Response<*>): CourierServiceInfoQuery.GetCurierServiceInfo? =
            (response.data as CourierServiceInfoQuery.Data?)?.applicationsView?.getCurierServiceInfo

        private fun parseLocations(response: Response<*>): List<PointRoutesQuery.PointRoute>? =
            (response.data as PointRoutesQuery.Data?)?.applicationsView?.pointRoutes?.filterNotNull()

        /**
         * Strict: a null at any step of the mutation's path to the fragment throws and errors the
         * Single returned by submitApplication.
         */
        private fun parseApplicationResult(response: Response<*>): AppCreateOperationResult =
            requireNotNull(
                (response.data as OpenCardApplicationMutation.Data?)
                    ?.applicationsMutation?.orderBusinessCardApplication?.fragments?.appCreateOperationResult
            )
    }
}
