/*
 * Loads either a payment form or a saved template, plus the source accounts, and runs commission
 * requests and payment actions, publishing each result as LiveData. Loads start from merged onInit
 * and onRefresh request codes, while requestCommission and performAction feed commissions and
 * actions through subjects. Every stream uses switchMap, so a newer request replaces one still
 * running. Each call subscribes on IO, observes on main, and passes its LiveData to helpers for
 * loading and error handling, pairing results with the request code except for commissions. For a
 * template, resolveServiceId reads the service id from the loaded template.
 */
package ge.bog.payments.presentation.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple3
import app.common.tuple3
import app.form.model.PaymentForm
import app.form.model.PaymentParameter
import app.form.model.PaymentResult
import app.payment.PaymentResultParameter
import app.form.model.PaymentResultStatus
import app.form.model.PaymentTemplateDetails
import app.form.model.ServiceAction
import accountpicker.model.Account
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import payment.catalog.ActionResult
import payment.catalog.PaymentCommissionRequest
import payment.catalog.PaymentRequest
import usecase.DetailUseCase
import usecase.ExecuteUseCase
import usecase.ServiceUseCase
import usecase.TemplateUseCase
import app.transfers.fetch.AccountListFetcher
import jy.catchIntoLiveData
import jy.pairWithRequestCode
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import java.math.BigDecimal

class PaymentFormViewModel internal constructor(private val _serviceId: Int,
                           private val templateId: Long?,
                           private val paymentFormUseCase: ServiceUseCase,
                           private val paymentCommandUseCase: DetailUseCase,
                           private val getPaymentSourceAccountsUserCase: AccountListFetcher,
                           private val paymentCommissionUseCase: ExecuteUseCase,
                           private val paymentTemplateUseCase: TemplateUseCase
) : BaseViewModel() {

    private val formLiveData = MutableLiveData<RequestResult<PaymentForm>>()
    private val templateLiveData = MutableLiveData<RequestResult<PaymentTemplateDetails>>()
    private val accountsLiveData = MutableLiveData<RequestResult<List<Account>>>()
    private val paymentCommissionLiveData = MutableLiveData<ViewResult<ActionResult>>()
    /**
     * Fed only by requestCommission; its results reach paymentCommissionLiveData.
     */
    private val commissionSubject = io.reactivex.subjects.PublishSubject.create<PaymentCommissionRequest>()
    /**
     * Carries request code, action and parameters from performAction to executeAction.
     */
    private val performActionSubject = io.reactivex.subjects.PublishSubject.create<Tuple3<Int, ServiceAction, List<PaymentParameter>?>>()
    private val actionLiveData = MutableLiveData<RequestResult<PaymentResult>>()

    /**
     * Starts as the constructor id; -1 marks a form driven by a template, whose id must come from
     * the template result.
     */
    private var currentServiceId: Int = _serviceId

    var items: List<PaymentResultParameter>? = null

    /**
     * Set only by onPaymentResult, cleared by reset and read through isSuccess.
     */
    private var success: Boolean = false

    val formResult: LiveData<RequestResult<PaymentForm>>
        get() = formLiveData

    val templateResult: LiveData<RequestResult<PaymentTemplateDetails>>
        get() = templateLiveData

    val accountsResult: LiveData<RequestResult<List<Account>>>
        get() = accountsLiveData

    val paymentCommissionResult: LiveData<ViewResult<ActionResult>>
        get() = paymentCommissionLiveData

    val actionResult: LiveData<RequestResult<PaymentResult>>
        get() = actionLiveData

    init {
        // -1 means no service id, so the template is loaded instead; with neither a service id nor
        // a template id, no form or template request is made.
        if (_serviceId != -1) {
            // switchMap drops the pending fetch when a newer init or refresh code arrives.
            val observable = io.reactivex.Observable.merge(onInit(), onRefresh())
                    .switchMap { fetchForm(it) }
            addDisposable(observable.subscribeWithErrors(formLiveData))
        } else if (templateId != null) {
            val observable = io.reactivex.Observable.merge(onInit(), onRefresh())
                    .switchMap { fetchTemplate(it) }
            addDisposable(observable.subscribeWithErrors(templateLiveData))
        }


        // Actions are wired here for both form sources, so performAction works whichever one
        // loaded.
        val actionObs = performActionSubject.switchMap { executeAction(it) }
        addDisposable(actionObs.subscribeWithErrors(actionLiveData))


        // Accounts reload on every init or refresh, whichever form source is in use.
        val accountsObs = io.reactivex.Observable.merge(onInit(), onRefresh())
                .switchMap { fetchAccounts(it) }
        addDisposable(accountsObs.subscribeWithErrors(accountsLiveData))

        // The commission stream is subscribed with subscribeWithCallbacks and carries no request
        // code, unlike the other streams.
        val commissionObs = commissionSubject.switchMap { fetchCommission(it) }
        addDisposable(commissionObs.subscribeWithCallbacks(paymentCommissionLiveData))
    }

    private fun fetchForm(requestCode: Int): io.reactivex.Observable<Pair<PaymentForm, Int>> {
        val formSingle = paymentFormUseCase.getService(_serviceId)
        return formSingle.toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(formLiveData, requestCode)
                .catchIntoLiveData(formLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    private fun fetchTemplate(requestCode: Int): io.reactivex.Observable<Pair<PaymentTemplateDetails, Int>> {
        // requireNotNull throws on a null templateId; init wires this fetch only when _serviceId
        // is -1 and templateId is set.
        val templateSingle = paymentTemplateUseCase.getTemplate(requireNotNull(templateId))
        return templateSingle.toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(templateLiveData, requestCode)
                .catchIntoLiveData(templateLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    private fun executeAction(tuple: Tuple3<Int, ServiceAction, List<PaymentParameter>?>): io.reactivex.Observable<Pair<PaymentResult, Int>> {
        val (code, action, params) = tuple
        // The service id is resolved when the action runs, so for a template form it stays -1
        // until templateResult holds a template.
        val actionSingle = this.paymentCommandUseCase.execute(PaymentRequest(resolveServiceId(), action.id, templateId, params))
        return actionSingle.toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(actionLiveData, code)
                .catchIntoLiveData(actionLiveData, code)
                .pairWithRequestCode(code)
    }

    private fun fetchAccounts(requestCode: Int): io.reactivex.Observable<Pair<List<Account>, Int>> {
        val accountsSingle = getPaymentSourceAccountsUserCase.fetchAllAccounts()
        return accountsSingle.toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .loadingOnSubscribe(accountsLiveData, requestCode)
                .catchIntoLiveData(accountsLiveData, requestCode)
                .pairWithRequestCode(requestCode)
    }

    private fun fetchCommission(commissionRequest: PaymentCommissionRequest): io.reactivex.Observable<ActionResult> {
        val actionSingle = this.paymentCommissionUseCase.execute(commissionRequest)
        // The outcome is handed to paymentCommissionLiveData through mapCompleteToResource, with
        // no loading or request-code steps.
        return actionSingle.toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(paymentCommissionLiveData)
    }

    // Without a service id (-1) the id is taken from the loaded template's form
    fun resolveServiceId() : Int {
        // Example: with currentServiceId -1 and a loaded template whose paymentForm.serviceId is
        // 42, this gives 42; no template value or a null paymentForm gives -1.
        return if (currentServiceId == -1) templateResult.getValue()?.valueOr(null)?.paymentForm?.serviceId ?: -1 else currentServiceId
    }

    fun performAction(requestCode: Int, action: ServiceAction, parameters: List<PaymentParameter>?) {
         performActionSubject.onNext(tuple3(requestCode, action, parameters))
    }

    /**
     * Null until an accounts result with a value has been posted.
     */
    fun getAccounts(): List<Account>? = accountsResult.getValue()?.valueOr(null)


    fun reset() {
        success = false
        // Both flags clear together, so isSuccess is false until the next onPaymentResult.
        items = null
    }

    fun onPaymentResult(result: PaymentResult) {
        // Any status other than SUCCESS sets the flag back to false.
        success = result.status == PaymentResultStatus.SUCCESS
    }


    fun requestCommission(commissionRequest: PaymentCommissionRequest) {
        this.commissionSubject.onNext(commissionRequest)
    }

    fun isSuccess() = success

    /**
     * Null until a commission result with a value arrives; then it is that result's amount.
     */
    fun getCommission(): BigDecimal? = this.paymentCommissionLiveData.getValue()?.valueOr(null)?.amount


    /**
     * Builds the view model from a service id, -1 when there is none, and an optional template id.
     */
    interface Factory {
        fun create(serviceId: Int, templateId: Long?): PaymentFormViewModel
    }

}
