/*
 * Implements OrderCardApi over two sources. Every lookup and the final submission go to the remote
 * ReferenceApi, while the in-progress application form lives in the local FormHolder. Remote
 * results are converted inside Single.map, mostly by ModelMapper. ApplicationsMapper is used only
 * for the submission result, which shares its operation-result mapping with the other
 * repositories. Draft calls are synchronous and bypass Rx. A caller must save a draft before
 * reading it back.
 */
package data.repository

import app.statement.CourierServiceInfoQuery
import app.statement.TransferConversionDetails
import app.statement.ValidateOrderCardClientQuery
import app.fragment3.AppCreateOperationResult
import app.repository.FormHolder
import app.repository.ReferenceApi
import mapper.ApplicationsMapper
import mapper.ModelMapper
import app.loan3.ApplicationCreateOperationResult
import io.reactivex.Single
import app.order.AmmCard
import app.order.CardTemplate
import app.order.CardType
import app.order.ClientInfo
import app.order.DefaultBranchResult
import app.order.DeliveryPlace
import app.order.DeliveryServiceInfo
import app.order.OrderCardApplicationForm
import app.order.OrderCardCurrency
import app.order.OrderType
import app.order.PhoneInfo
import app.ordercard.api.OrderCardApi

internal class CardRepositoryImpl(
    private val remoteDataSource: ReferenceApi,
    private val localDataSource: FormHolder,
    private val applicationsMapper: ApplicationsMapper,
    private val cardApplicationMapper: ModelMapper
): OrderCardApi {

    /**
     * The form is sent as given and is not read from or cleared in the local holder. A caller that
     * wants the draft gone must call clearDraft itself.
     */
    override fun submitApplication(applicationForm: OrderCardApplicationForm): Single<ApplicationCreateOperationResult> =
        remoteDataSource.submitApplication(applicationForm).map(::mapOrderBuild)

    override fun getCardTypeRules(cardType: String): Single<List<OrderType>> =
        remoteDataSource.fetchCardTypes(cardType).map { orderTypes -> cardApplicationMapper.mapOrderTypes(orderTypes) }

    /**
     * Runs immediately on the caller's thread, unlike the Single-returning methods.
     */
    override fun clearDraft() = localDataSource.clearForm()

    override fun getCardOrderOptions(orderCardType: CardType): Single<List<AmmCard>> =
        remoteDataSource.fetchOrderCardTypes(orderCardType).map { result -> cardApplicationMapper.mapProducts(result) }

    /**
     * The four strings go to fetchPinInfo in this exact order, and all share a type, so
     * reordering would still compile.
     */
    override fun checkPinEligibility(pin: String, birthData: String, productCode: String, subProductCode: String): Single<ClientInfo> =
        remoteDataSource.fetchPinInfo(pin, birthData, productCode, subProductCode).map(::mapClientInfo)

    /**
     * resClientKey may be null and is passed on as null. The three String arguments must stay in
     * the same order as in fetchCardOffer, since a swap would still compile.
     */
    override fun getCardClassInfo(cardClass: String, cardType: String, cardForType: String, resClientKey: Long?): Single<DeliveryServiceInfo> =
        remoteDataSource.fetchCardOffer(cardClass, cardType, cardForType, resClientKey).map(::mapCourierServiceInfo)

    /**
     * All five filters are nullable Booleans or a Long forwarded positionally. Four adjacent
     * Boolean? parameters mean a reordering here or in fetchBranches would compile silently.
     */
    override fun getOfficeBranches(isLegalEntity: Boolean?, parentId: Long?, loadStreets: Boolean?, isSpecBranchProduct: Boolean?, onlyUrgent: Boolean?): Single<List<DeliveryPlace>> =
        remoteDataSource.fetchBranches(isLegalEntity, parentId, loadStreets, isSpecBranchProduct, onlyUrgent)
            .map { result -> cardApplicationMapper.mapPolicies(result) }

    override fun getRegions(): Single<List<OrderCardCurrency>> =
        remoteDataSource.fetchRegions().map { currencies -> cardApplicationMapper.mapCurrencies(currencies) }

    override fun getClientProducts(resClientKey: Long): Single<List<PhoneInfo>> =
        remoteDataSource.fetchClientAccounts(resClientKey).map { result -> cardApplicationMapper.mapNumberedItems(result) }

    /**
     * Unlike getOfficeBranches, this takes no filters and builds the same DeliveryPlace type from
     * fetchDictionary via mapContracts.
     */
    override fun getAllBranches(): Single<List<DeliveryPlace>> =
        remoteDataSource.fetchDictionary().map { result -> cardApplicationMapper.mapContracts(result) }

    override fun saveDraft(form: OrderCardApplicationForm) = localDataSource.setForm(form)

    override fun getCardTemplates(cardType: String): Single<List<CardTemplate>> =
        remoteDataSource.fetchCardSubtypes(cardType)
            .map { orderTypeAccounts -> cardApplicationMapper.mapAccounts(orderTypeAccounts) }

    /**
     * The non-null assertion throws NullPointerException whenever the holder returns null, so
     * saveDraft must have stored a form before this is called.
     */
    override fun getDraftForm(): OrderCardApplicationForm = localDataSource.getForm()!!

    override fun getDistrict(districtId: Long): Single<DefaultBranchResult> =
        remoteDataSource.fetchDistrictDetails(districtId).map(::mapDefaultAddress)

    override fun getDistrictsByCity(cityId: Long): Single<List<DeliveryPlace>> =
        remoteDataSource.fetchCityDistricts(cityId).map { result -> cardApplicationMapper.mapOffers(result) }

    /**
     * Method references like this one keep each conversion named; the Single chain passes only the
     * success value in.
     */
    private fun mapCourierServiceInfo(result: CourierServiceInfoQuery.GetCurierServiceInfo) =
        cardApplicationMapper.mapSummary(result)

    private fun mapDefaultAddress(result: TransferConversionDetails.Result) = cardApplicationMapper.mapTransferResult(result)

    private fun mapOrderBuild(result: AppCreateOperationResult) = applicationsMapper.mapOperationResult(result)

    private fun mapClientInfo(clientInfo: ValidateOrderCardClientQuery.ClientInfo) =
        cardApplicationMapper.mapClientInfo(clientInfo)
}
