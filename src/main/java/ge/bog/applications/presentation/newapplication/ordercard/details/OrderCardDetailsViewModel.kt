/*
 * Backs the card-order details form. Setters write the chosen order type, account template or card
 * currency, PIN and birth date into LiveData, and a MediatorLiveData recomputes form validity
 * whenever any of them changes. Client validation requests pass through a PublishSubject that
 * keeps only the newest remote lookup alive and posts its ViewResult as a one-shot event. User
 * details load once at construction. saveOrderCardDetails copies the validated client and the
 * selected account or currency into the cached application form shared through the base class, so
 * it holds a client only after validateClient has produced a value.
 */
package ge.bog.applications.presentation.newapplication.ordercard.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.common.Tuple4
import app.common.tuple4
import app.order.CardTemplate
import app.order.ClientInfo
import app.order.OrderCardCurrency
import app.order.OrderType
import app.remote.RemoteDataSource
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.usecase2.ApplicationFormCacheUseCase
import app.usecase2.CustomerLookupUseCase
import ge.bog.applications.presentation.newapplication.ordercard.base.OrderCardBaseViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.data.model.UserDetails
import ge.bog.shared.valueOr
import io.reactivex.subjects.PublishSubject

internal class OrderCardDetailsViewModel(
    private val validateCardClientUseCase: CustomerLookupUseCase,
    private val getUserDetailsUseCase: RemoteDataSource,
    orderCardApplicationFormUseCase: ApplicationFormCacheUseCase
) : OrderCardBaseViewModel(orderCardApplicationFormUseCase) {

    private val orderTypeLiveData = MutableLiveData<OrderType>()
    private val orderTypeAccountLiveData = MutableLiveData<CardTemplate>()
    private val orderCardCurrencyLiveData = MutableLiveData<OrderCardCurrency>()
    private val pinLiveData = MutableLiveData<String>()
    private val dateLiveData = MutableLiveData<Long>()
    /**
     * Starts false, so observers see an invalid form before any source has emitted.
     */
    private val isFormValidLiveData = MediatorLiveData<Boolean>().apply { value = false }

    private val validateClientSubject = PublishSubject.create<Tuple4<String, String, String, String>>()
    private val validateClientLiveData = SingleLiveEvent<ViewResult<ClientInfo>>()
    private val userDetailsLiveData = MutableLiveData<ViewResult<UserDetails>>()

    /**
     * Null unless the last validation result carries a value, as read through valueOr.
     */
    private val validatedClient: ClientInfo?
        get() = validateClientLiveData.value?.valueOr(null)

    /**
     * Either an account template or a card currency satisfies the product choice. The form is
     * valid only when an order type, one of those two, a non-empty PIN and a date are all set; for
     * example, a type plus a currency with an empty PIN gives false.
     */
    private fun updateFormValidity() {
        isFormValidLiveData.value = when {
            orderTypeLiveData.value == null -> false
            orderTypeAccountLiveData.value == null && orderCardCurrencyLiveData.value == null -> false
            pinLiveData.value.isNullOrEmpty() -> false
            dateLiveData.value == null -> false
            else -> true
        }
    }

    val formValidLiveData: LiveData<Boolean> get() = isFormValidLiveData

    val date: LiveData<Long> get() = dateLiveData

    val card: LiveData<CardTemplate> get() = orderTypeAccountLiveData
    val orderCard: LiveData<OrderCardCurrency> get() = orderCardCurrencyLiveData

    val orderType: LiveData<OrderType> get() = orderTypeLiveData

    val validateClient: LiveData<ViewResult<ClientInfo>> get() = validateClientLiveData

    /**
     * Account key of the selected template, or null when no template is chosen.
     */
    val orderTypeAccount: Long? get() = orderTypeAccountLiveData.value?.accountKey

    val birthDate: Long? get() = dateLiveData.value

    val userDetails: UserDetails? get() = userDetailsLiveData.value?.valueOr(null)

    /**
     * Each source re-runs the same check, so the flag follows every field change rather than only
     * the last one.
     */
    init {
        isFormValidLiveData.run {
            addSource(orderTypeLiveData) { updateFormValidity() }
            addSource(orderTypeAccountLiveData) { updateFormValidity() }
            addSource(orderCardCurrencyLiveData) { updateFormValidity() }
            addSource(pinLiveData) { updateFormValidity() }
            addSource(dateLiveData) { updateFormValidity() }
        }

        // Only the latest validation request is kept; earlier ones are dropped
        validateClientSubject.switchMap { (pin, birthDate, productCode, subProductCode) ->
            this.validateCardClientUseCase.fetchCustomerData(
                pin,
                birthDate,
                productCode,
                subProductCode
            ).toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .catchIntoResource(validateClientLiveData)
                .mapCompleteToResource(validateClientLiveData)
        }.subscribeWithCallbacks(validateClientLiveData).autoDispose()

        // Runs once, when the view model is created; both the result and any error are written
        // into userDetailsLiveData, which userDetails reads.
        getUserDetailsUseCase.load()
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(userDetailsLiveData)
            .catchIntoResource(userDetailsLiveData)
            .subscribeWithCallbacks(userDetailsLiveData).autoDispose()

    }

    /**
     * Mutates the form returned by asClientForm in place and returns nothing; no validity check
     * happens here, so an unvalidated client is stored as null.
     */
    fun saveOrderCardDetails() {
        val details = applicationForm.asClientForm()
        details.clientInfo = validatedClient
        details.setRecipientInfo(orderTypeLiveData.value)
        details.setOrderId(orderTypeAccountLiveData.value?.accountKey)
        details.setPhone(orderTypeAccountLiveData.value?.accountNumber)
        // Falls back to the chosen card currency when the account has none
        details.setComment(orderTypeAccountLiveData.value?.ccy ?: orderCardCurrencyLiveData.value?.ccy)
    }

    /**
     * Clears account and currency so a choice made under the previous order type cannot carry
     * over; the form turns invalid until a new one is picked.
     */
    fun setOrderType(orderType: OrderType) {
        this.orderTypeLiveData.value = orderType
        orderTypeAccountLiveData.value = null
        orderCardCurrencyLiveData.value = null
    }

    fun setOrderTypeAccount(orderTypeAccount: CardTemplate) {
        orderTypeAccountLiveData.value = orderTypeAccount
    }

    fun setOrderCardCurrency(orderCardCurrency: OrderCardCurrency) {
        orderCardCurrencyLiveData.value = orderCardCurrency
    }

    fun setDate(date: Long?) {
        dateLiveData.value = date
    }

    fun setPin(pin: String) {
        pinLiveData.value = pin
    }

    /**
     * Missing PIN, product or sub-product become empty strings instead of blocking the request,
     * e.g. with no template chosen subProductCode is sent as an empty string. The date is the
     * caller's string, not dateLiveData.
     */
    fun validateClient(date: String) {
        val pin = pinLiveData.value ?: ""
        val productCode = applicationForm.ammCard.product ?: ""
        val subProductCode = this.orderTypeAccountLiveData.value?.subProductCode ?: ""
        validateClientSubject.onNext(tuple4(pin, date, productCode, subProductCode))
    }

    /**
     * True when the cached form already holds a main account key.
     */
    fun hasOrderAccountData(): Boolean {
        return applicationForm.mainAcctKey != null
    }

    /**
     * Clears the shared cached application form when the user goes back.
     */
    fun navigationBackEnabled() {
        orderCardApplicationFormUseCase.clearApplicationForm()
    }
}
