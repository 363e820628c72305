/*
 * Converts card-ordering query results into order models: card products with insurance options,
 * contact phones, client validation, currencies, delivery places, courier service terms, accounts
 * and order types. Each public method is independent and maps one response shape, mostly by
 * copying fields with matching names. filesUrlBase is the only state and turns relative icon paths
 * into full URLs. Several query shapes (courier cities, offers, point routes and the transfer
 * default route) all become DeliveryPlace, and each fills a different subset of its fields.
 */
package mapper

import app.order.AmmCard
import app.order.CardTemplate
import app.order.DefaultBranchResult
import app.order.DeliveryPlace
import app.order.DeliveryServiceInfo
import app.order.FeeAmount
import app.order.InsuranceType
import app.order.OrderCardCurrency
import app.order.OrderType
import app.order.PhoneInfo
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
import app.ui.ext.resolveRelativeUrl
import java.math.RoundingMode

/**
 * filesUrlBase is fixed at construction and read only by mapProducts for icon URLs.
 */
internal class ModelMapper(
    private val filesUrlBase: String
) {

    /**
     * A null list gives null rather than an empty list. Null entries are dropped instead of
     * failing, so [a, null, b] yields two InsuranceType values. commisAmount is wrapped in
     * FeeAmount.
     */
    private fun mapInsuranceTypes(insuranceTypes: List<GetAllCardTypesQuery.InsuranceType?>?): List<InsuranceType>? {
        return insuranceTypes
            ?.filterNotNull()
            ?.map {
                InsuranceType(
                    id = it.id,
                    cardClass = it.cardClass,
                    cardType = it.cardType,
                    commisAmount = FeeAmount(amount = it.commisAmount),
                    commisCcy = it.commisCcy,
                    insuranceType = it.insuranceType,
                    languageCode = it.languageCode,
                    periodType = it.periodType,
                    periodTypeDesc = it.periodTypeDesc,
                    typeDesc = it.typeDesc,
                    typeName = it.typeName
                )
            }
    }

    /**
     * Each card type becomes one AmmCard, in input order. A null icon leaves iconUrl null;
     * otherwise the relative path is resolved against filesUrlBase with resolveRelativeUrl.
     * feeAmount and urgencyFee are wrapped in FeeAmount. insuranceTypes goes through
     * mapInsuranceTypes, so it may be null.
     */
    fun mapProducts(result: List<GetAllCardTypesQuery.GetAllCardType>): List<AmmCard> {
        return result.map {
            AmmCard(
                    appType = it.appType,
                    feeAmount = FeeAmount(amount = it.feeAmount),
                    generateAccount = it.generateAccount,
                    iconUrl = it.icon?.resolveRelativeUrl(filesUrlBase),
                    insuranceTypes = mapInsuranceTypes(it.insuranceTypes),
                    isCashCard = it.isCashCard,
                    isCreditCard = it.isCreditCard,
                    isCustomDesign = it.isCustomDesign,
                    period = it.period,
                    periodName = it.periodName,
                    periodNumber = it.periodNumber,
                    plcClass = it.plcClass,
                    plcType = it.plcType,
                    prodGroup = it.prodGroup,
                    product = it.product,
                    productDescKey = it.productDescKey,
                    productDescriptionShort = it.productDescriptionShort,
                    urgencyFee = FeeAmount(amount = it.urgencyFee),
                    urgencyFeeCcy = it.urgencyFeeCcy,
                    urgencyDescription = it.urgencyDescription,
                    isSpecBranchProduct = it.isSpecBranchProduct
                )
        }
    }

    /**
     * id must be present, or an IllegalArgumentException is thrown, and it is converted with
     * toLong. contactValue is copied as is.
     */
    fun mapNumberedItems(result: List<GetAmmPhonesQuery.Phone>): List<PhoneInfo> {
        return result.map { PhoneInfo(
            id = requireNotNull(it.id).toLong(),
            contactValue = it.contactValue
        )}
    }

    /**
     * Builds the order-side ClientInfo, written with its package because the parameter type is the
     * query's nested ClientInfo.
     */
    fun mapClientInfo(clientInfo: ValidateOrderCardClientQuery.ClientInfo): app.order.ClientInfo {
        return app.order.ClientInfo(
            clientName = clientInfo.clientName,
            clientNameInt = clientInfo.clientNameInt,
            resClientKey = clientInfo.resClientKey,
            cisId = clientInfo.cisId,
            resultMessage = clientInfo.resultMessage
        )
    }

    /**
     * Copies currency code, default flag and description for each entry, keeping input order.
     */
    fun mapCurrencies(currencies: List<OrderCardCurrenciesQuery.BusinessCardCurrency>): List<OrderCardCurrency> {
        return currencies.map {
            OrderCardCurrency(
                ccy = it.ccy,
                useDefault = it.useDefault,
                currencyDescription = it.currencyDescription
            )
        }
    }

    /**
     * canChangeDefaultPointRoute is copied. A null defaultPointRoute stays null; otherwise all
     * nine route fields, including districtName, are copied into a DeliveryPlace.
     */
    fun mapTransferResult(result: TransferConversionDetails.Result): DefaultBranchResult {
        return DefaultBranchResult(
            canChangeDefaultPointRoute = result.canChangeDefaultPointRoute,
            defaultPointRoute = result.defaultPointRoute?.let {
                DeliveryPlace(
                    id = it.id,
                    langCode = it.langCode,
                    ordering = it.ordering,
                    parentId = it.parentId,
                    pointDesc = it.pointDesc,
                    pointType = it.pointType,
                    pointValue = it.pointValue,
                    plcCsCityId = it.plcCsCityId,
                    districtName = it.districtName
                )
            }
        )
    }

    /**
     * Courier cities fill only four DeliveryPlace fields: id takes lndCityId, plcCsCityId takes
     * the city's own id, parentId is null and pointDesc is the city name. The remaining fields
     * keep the DeliveryPlace defaults.
     */
    fun mapContracts(result: List<GetCourierServiceCitiesQuery.CourierCity>): List<DeliveryPlace> {
        return result.map {
            DeliveryPlace(
                id = it.lndCityId,
                parentId = null,
                pointDesc = it.cityName,
                plcCsCityId = it.id
            )
        }
    }

    /**
     * Offers become places whose parentId is the offer's cityId, with districtName as pointDesc
     * and deliveryDays set; no other mapper here fills deliveryDays.
     */
    fun mapOffers(result: List<BusOfferQueryData.Result>): List<DeliveryPlace> {
        return result.map {
            DeliveryPlace(
                id = it.id,
                parentId = it.cityId,
                pointDesc = it.districtName,
                deliveryDays = it.deliveryDays
            )
        }
    }

    /**
     * Point routes copy the same fields as the transfer default route except districtName. They
     * also set urgencyAllowed from the differently spelled urgentAllowed.
     */
    fun mapPolicies(result: List<PointRoutesQuery.PointRoute>): List<DeliveryPlace> {
        return result.map {
            DeliveryPlace(
                id = it.id,
                langCode = it.langCode,
                ordering = it.ordering,
                parentId = it.parentId,
                pointDesc = it.pointDesc,
                pointType = it.pointType,
                pointValue = it.pointValue,
                plcCsCityId = it.plcCsCityId,
                urgencyAllowed = it.urgentAllowed
            )
        }
    }

    /**
     * Copies the courier fee amount and currency, the permission flag, the description and the
     * recipient limit straight across.
     */
    fun mapSummary(result: CourierServiceInfoQuery.GetCurierServiceInfo): DeliveryServiceInfo {
        return DeliveryServiceInfo(
            ccy = result.ccy,
            amount = result.amount,
            courierServiceAllowed = result.courierServiceAllowed,
            feeDescription = result.feeDescription,
            maxRecipientCount = result.maxRecipientCount
        )
    }

    /**
     * Fields are copied as is except clientKey, which is cut to a whole number with FLOOR. For
     * example, 1234.9 becomes 1234 and -1.5 becomes -2, while null stays null.
     */
    fun mapAccounts(result: List<GetOrderTypeAccountsQuery.Account>): List<CardTemplate> {
        return result.map {
            CardTemplate(
                accountDescription = it.accountDescription,
                accountKey = it.accountKey,
                accountName = it.accountName,
                accountNameShort = it.accountNameShort,
                accountNumber = it.accountNumber,
                availableAmount = it.availableAmount,
                availableAmountBaze = it.availableAmountBaze,
                ccy = it.ccy,
                clientKey = it.clientKey?.setScale(0, RoundingMode.FLOOR),
                currentBalance = it.currentBalance,
                detailAccountName = it.detailAccountName,
                isAccountDefault = it.isAccountDefault,
                isBlocked = it.isBlocked,
                isMultiCurrency = it.isMultiCurrency,
                mainAccountKey = it.mainAccountKey,
                primaryAccountKey = it.primaryAccountKey,
                printAccountNumber = it.printAccountNumber,
                productItemText = it.productItemText,
                productItemValue = it.productItemValue,
                status = it.status,
                subProductCode = it.subProductCode,
                subProductName = it.subProductName
            )
        }
    }

    /**
     * Copies type code and description pairs in input order.
     */
    fun mapOrderTypes(orderTypes: List<GetOrderTypesQuery.OrderType>): List<OrderType> {
        return orderTypes.map {
            OrderType(
                type = it.type,
                typeDescription = it.typeDescription
            )
        }
    }
}
