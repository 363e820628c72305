package app.ordercard.api

import app.loan3.ApplicationCreateOperationResult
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
import io.reactivex.Single

/**
 * Lookups for the order-card flow plus a draft form kept across steps; the network calls return
 * Single, while the draft methods return or take the form directly.
 */
interface OrderCardApi {

    fun getRegions()
        : Single<List<OrderCardCurrency>>

    fun getDistrictsByCity(cityId: Long)
        : Single<List<DeliveryPlace>>

    fun getDistrict(districtId: Long):
            Single<DefaultBranchResult>

    /**
     * Every filter is nullable, so any subset of them may be left unset.
     */
    fun getOfficeBranches(
        isLegalEntity: Boolean?,
        parentId: Long?,
        loadStreets: Boolean?,
        isSpecBranchProduct: Boolean?,
        onlyUrgent: Boolean?
    )
            : Single<List<DeliveryPlace>>

    fun getAllBranches()
            : Single<List<DeliveryPlace>>

    fun getCardClassInfo(
        cardClass: String,
        cardType: String,
        cardForType: String,
        resClientKey: Long?
    ): Single<DeliveryServiceInfo>

    fun getCardOrderOptions(orderCardType: CardType): Single<List<AmmCard>>

    fun getCardTypeRules(cardType: String): Single<List<OrderType>>

    fun getCardTemplates(cardType: String): Single<List<CardTemplate>>

    fun checkPinEligibility(
        pin: String,
        birthData: String,
        productCode: String,
        subProductCode: String
    ): Single<ClientInfo>

    fun getClientProducts(resClientKey: Long) :Single<List<PhoneInfo>>

    fun submitApplication(applicationForm: OrderCardApplicationForm)
        : Single<ApplicationCreateOperationResult>

    /**
     * Returns a form directly rather than wrapped in Single, so callers always receive a form object.
     */
    fun getDraftForm(): OrderCardApplicationForm

    fun saveDraft(form: OrderCardApplicationForm)

    fun clearDraft()

}
