/*
 * Backs the step where a card's delivery type is chosen. It loads card details, including courier
 * availability and amount, on init and on every refresh, and publishes each result as a
 * ViewResult. It also holds the selected DeliveryType, with a derived flag saying whether one is
 * set. The starting type is computed from the urgency and route flags of the cached application
 * form. When the view model is cleared, the type and courier fee are written back into that form.
 */
package ge.bog.applications.presentation.newapplication.ordercard.deliverytype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ordering.deliverytype.DeliveryType
import app.order.DeliveryServiceInfo
import app.order.FeeAmount
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.GetCardDetailsUseCase
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOr
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeToLiveData
import io.reactivex.Observable
import app.order.ClientForm.ClientFormHelper.getClientResKey
import app.order.ClientForm.ClientFormHelper.getRecipientName
import app.order.DeliveryForm.DeliveryFormHelper.isCanChangeRoute

class DeliveryTypeViewModel(
        private val getCourierServiceInfoUseCase: GetCardDetailsUseCase,
        orderCardApplicationFormUseCase: ApplicationFormCacheUseCase
) : OrderCardBaseViewModel(orderCardApplicationFormUseCase) {

    /**
     * The latest card-details result; createCourierServiceParams reads its current value when
     * building the fee.
     */
    private val deliveryServiceInfoLiveData = MutableLiveData<ViewResult<DeliveryServiceInfo>>()
    val deliveryServiceInfo: LiveData<ViewResult<DeliveryServiceInfo>>
        get() = deliveryServiceInfoLiveData

    private var deliveryTypeLiveData = MutableLiveData<DeliveryType?>()
    /**
     * Starts false so observers get a value before any type is chosen, and is recomputed on each
     * change of the selected type.
     */
    private val hasDeliveryTypeLiveData = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(deliveryTypeLiveData) { updateHasDeliveryType() }
    }
    val hasDeliveryType: LiveData<Boolean>
        get() = hasDeliveryTypeLiveData

    init {
        // Init and refresh both trigger a request, and flatMap does not cancel earlier ones, so
        // overlapping refreshes all run. Null card class, type or recipient name are sent as empty
        // strings.
        addDisposable(
                Observable.merge(onInit(), onRefresh())
                        .flatMap {
                            getCourierServiceInfoUseCase.getCardDetails(
                                    cardClass = applicationForm.ammCard.plcClass ?: "",
                                    cardType = applicationForm.ammCard.plcType ?: "",
                                    cardForType = applicationForm.getRecipientName() ?: "",
                                    resClientKey = applicationForm.getClientResKey()
                            ).toObservable()
                                    .subscribeOnIo()
                                    .observeOnMain()
                                    .mapCompleteToResource(deliveryServiceInfoLiveData)
                                    .catchIntoResource(deliveryServiceInfoLiveData)
                        }
                        .subscribeToLiveData(deliveryServiceInfoLiveData)
        )

        // Only ON_ADDRESS, IN_BRANCH_URGENT or IN_BRANCH can be selected here; if the form lacks
        // either flag, nothing is selected.
        initDeliveryType()
    }

    val deliveryType: DeliveryType? get() = deliveryTypeLiveData.value

    /**
     * Gives a fee only when the latest result holds data and courierServiceAllowed is exactly
     * true. A missing or failed result, or a null or false flag, gives null.
     */
    private fun createCourierServiceParams(): FeeAmount? {
        return deliveryServiceInfoLiveData.value
                ?.valueOr(null)
                ?.takeIf {
                    it.courierServiceAllowed == true
                }
                ?.let {
                    FeeAmount(it.amount)
                }
    }

    private fun initDeliveryType() {
        applicationForm.apply {
            if (urgencyAllowed == null || canChangeRoute == null) {
                return
            }

            // With urgencyAllowed true the type is ON_ADDRESS whatever the route flag says. With
            // urgencyAllowed false and isCanChangeRoute() true it is IN_BRANCH_URGENT, otherwise
            // IN_BRANCH.
            val deliveryType = if (urgencyAllowed == true) {
                DeliveryType.ON_ADDRESS
            } else {
                when {
                    isCanChangeRoute() -> DeliveryType.IN_BRANCH_URGENT
                    else -> DeliveryType.IN_BRANCH
                }
            }
            setDeliveryType(deliveryType)
        }
    }

    private fun updateHasDeliveryType() {
        hasDeliveryTypeLiveData.value = deliveryTypeLiveData.value != null
    }

    override fun onCleared() {
        super.onCleared()
        // The chosen type is written into the form when the step is cleared; urgencyAllowed and
        // canChangeRoute are derived from it, so only ON_ADDRESS and IN_BRANCH_URGENT set a flag true.
        updateDeliveryOptions()
    }

    /**
     * This is the reverse of initDeliveryType: ON_ADDRESS sets urgencyAllowed true and
     * canChangeRoute false. With no type chosen, both flags are set false, so a later
     * initDeliveryType picks IN_BRANCH, provided isCanChangeRoute() then returns false.
     */
    fun updateDeliveryOptions() {
        applicationForm.asDeliveryForm().apply {
            urgencyAllowed = deliveryType == DeliveryType.ON_ADDRESS
            // The fee is replaced on every call, so it is cleared to null when the courier is not
            // allowed or details have not loaded.
            setFee(createCourierServiceParams())
            canChangeRoute = deliveryType == DeliveryType.IN_BRANCH_URGENT
        }
    }

    fun setDeliveryType(deliveryType: DeliveryType) {
        deliveryTypeLiveData.value = deliveryType
    }
}
