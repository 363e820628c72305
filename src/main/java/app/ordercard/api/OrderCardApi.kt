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
import r40.w_2

/**
 * Lookups for the order-card flow plus a draft form kept across steps; the network calls return
 * w_2, while the draft methods return or take the form directly.
 */
interface OrderCardApi {

    fun getRegions()
        : w_2<List<OrderCardCurrency>>

    fun getDistrictsByCity(cityId: Long)
        : w_2<List<DeliveryPlace>>

    fun getDistrict(districtId: Long):
            w_2<DefaultBranchResult>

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
            : w_2<List<DeliveryPlace>>

    fun getAllBranches()
            : w_2<List<DeliveryPlace>>

    fun getCardClassInfo(
        cardClass: String,
        cardType: String,
        cardForType: String,
        resClientKey: Long?
    ): w_2<DeliveryServiceInfo>

    fun getCardOrderOptions(orderCardType: CardType): w_2<List<AmmCard>>

    fun getCardTypeRules(cardType: String): w_2<List<OrderType>>

    fun getCardTemplates(cardType: String): w_2<List<CardTemplate>>

    fun checkPinEligibility(
        pin: String,
        birthData: String,
        productCode: String,
        subProductCode: String
    ): w_2<ClientInfo>

    fun getClientProducts(resClientKey: Long) :w_2<List<PhoneInfo>>

    fun submitApplication(applicationForm: OrderCardApplicationForm)
        : w_2<ApplicationCreateOperationResult>

    /**
     * Returns a form directly rather than wrapped in w_2, so callers always receive a form object.
     */
    fun getDraftForm(): OrderCardApplicationForm

    fun saveDraft(form: OrderCardApplicationForm)

    fun clearDraft()

}
