/*
 * Drives a group payment screen. It loads debt-available payment templates and the user's accounts
 * on every init or refresh signal, sums commissions for a batch of requests, runs a batch of
 * template payments and publishes each outcome through its own LiveData. Each job is fed by a
 * stream or subject passed through switchMap, so a newer trigger drops the subscription to an
 * older in-flight request. Submission is allowed only once an account is selected and
 * setValidated(true) has been called, and submitPayments sends whichever account is selected at
 * that moment.
 */
package ge.bog.payments.presentation.form.group

import accountpicker.model.Account
import app.transfers.fetch.AccountListFetcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple5
import app.common.tuple5
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.form.model.GroupPaymentResult
import app.form.model.PaymentResult
import app.form.model.PaymentResultStatus
import app.form.model.PaymentTemplateDetails
import payment.catalog.ActionResult
import payment.catalog.PaymentCommissionRequest
import payment.catalog.PaymentRequest
import payment.catalog.TemplatePaymentRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import app.remote.BatchUseCase
import jy.catchIntoLiveData
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import app.payment.template.TemplateAmount
import usecase.CategoriesUseCase
import usecase.DetailUseCase
import usecase.ExecuteUseCase
import java.math.BigDecimal

internal class GroupPaymentsViewModel(
    private val paymentAccountsUseCase: AccountListFetcher,
    private val getDebtAvailablePaymentsUseCase: CategoriesUseCase,
    private val paymentCommissionUseCase: ExecuteUseCase,
    private val paymentCommandUseCase: DetailUseCase
) : BaseViewModel() {

    private val _debtPaymentsLiveData = MutableLiveData<RequestResult<List<PaymentTemplateDetails>>>()
    private val _paymentAccountsLiveData = MutableLiveData<RequestResult<List<Account>>>()
    private val _selectedAccountLiveData = MutableLiveData<Account>()
    private val _commissionLiveData = MutableLiveData<ViewResult<ActionResult>>()
    private val commissionSubject = PublishSubject.create<List<PaymentCommissionRequest>>()
    /**
     * Starts false and is recomputed whenever the selected account or the validated flag changes.
     */
    private val canSubmitLiveData = MediatorLiveData<Boolean>().apply { setValue(false) }
    private val validatedLiveData = MutableLiveData<Boolean>().apply { setValue(false) }
    private val performActionSubject =
        PublishSubject.create<Tuple5<List<TemplatePaymentRequest>, List<TemplateAmount>, BigDecimal, BigDecimal, Account?>>()
    private val _actionLiveData = MutableLiveData<ViewResult<GroupPaymentResult>>()

    init {
        // Both sources ignore the value they receive, because updateCanSubmit rereads the current
        // values of both LiveData objects.
        canSubmitLiveData.addSource(_selectedAccountLiveData) {
            onAccountChanged(it)
        }

        canSubmitLiveData.addSource(validatedLiveData) {
            onValidatedChanged(it)
        }

        // The merged init and refresh signals carry the request code that loadDebtPayments
        // expects; switchMap means a refresh during a load drops the earlier load.
        Observable.merge(
            onInit(),
            onRefresh()
        ).switchMap {
            loadDebtPayments(it)
        }.let {
            addDisposable(it.subscribeWithErrors(_debtPaymentsLiveData))
        }

        // The same triggers load accounts alongside templates, each writing to its own LiveData so
        // one failing does not hide the other.
        Observable.merge(
            onInit(),
            onRefresh()
        ).switchMap {
            loadPaymentAccounts(it)
        }.let {
            addDisposable(it.subscribeWithErrors(_paymentAccountsLiveData))
        }

        commissionSubject.switchMap {
            loadCommission(it)
        }.let {
            addDisposable(it.subscribeWithCallbacks(_commissionLiveData))
        }

        // Results from an earlier submission still running are dropped when a new submission
        // arrives.
        performActionSubject.switchMap {
            performAction(it)
        }.let {
            addDisposable(it.subscribeWithCallbacks(_actionLiveData))
        }
    }

    private fun buildActionResult(
        debtAmount: BigDecimal,
        commissionAmount: BigDecimal,
        paymentAccount: Account?,
        templateAmounts: List<TemplateAmount>,
        results: List<BatchUseCase.BatchItemResult<PaymentRequest, PaymentResult>>
    ): GroupPaymentResult {
        // Hands over to buildPaymentResult, which checks whether the batch succeeded.
        require(results.all { it is BatchUseCase.BatchItemResult<*, *> })

        return buildPaymentResult(debtAmount, commissionAmount, paymentAccount, templateAmounts, results)
    }

    private fun onAccountChanged(account: Account?) = updateCanSubmit()

    private fun onValidatedChanged(validated: Boolean?) = updateCanSubmit()

    val canSubmit: LiveData<Boolean>
        get() = canSubmitLiveData

    val selectedAccount: Account?
        get() = _selectedAccountLiveData.getValue()

    /**
     * Reads the public LiveData and falls back to null through valueOr when the latest result
     * holds no account list.
     */
    val paymentAccounts: List<Account>?
        get() = paymentAccountsLiveData.getValue()?.valueOr(null)

    val commissionAmount: BigDecimal?
        get() = _commissionLiveData.getValue()?.valueOr(null)?.amount

    val selectedAccountLiveData: LiveData<Account>
        get() = _selectedAccountLiveData

    val actionLiveData: LiveData<ViewResult<GroupPaymentResult>>
        get() = _actionLiveData

    val debtPaymentsLiveData: LiveData<RequestResult<List<PaymentTemplateDetails>>>
        get() = _debtPaymentsLiveData

    val paymentAccountsLiveData: LiveData<RequestResult<List<Account>>>
        get() = _paymentAccountsLiveData

    val commissionLiveData: LiveData<ViewResult<ActionResult>>
        get() = _commissionLiveData

    /**
     * The selected account is read here, so changing it afterwards does not affect a submission
     * already queued.
     */
    fun submitPayments(
        paymentCommands: List<TemplatePaymentRequest>,
        templateAmounts: List<TemplateAmount>,
        debtAmount: BigDecimal,
        commissionAmount: BigDecimal
    ) {
        performActionSubject.onNext(
            tuple5(
                paymentCommands,
                templateAmounts,
                debtAmount,
                commissionAmount,
                selectedAccount
            )
        )
    }

    private fun performAction(
        tuple: Tuple5<List<TemplatePaymentRequest>, List<TemplateAmount>, BigDecimal, BigDecimal, Account?>
    ): Observable<GroupPaymentResult> {
        val (paymentCommands, templateAmounts, debtAmount, commissionAmount, paymentAccount) = tuple

        // The whole batch runs as one request; an exception from buildPaymentResult becomes an
        // error in the stream that catchIntoResource routes to _actionLiveData.
        return paymentCommandUseCase.runAll(paymentCommands).map { results ->
            buildActionResult(debtAmount, commissionAmount, paymentAccount, templateAmounts, results)
        }.toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .let {
                it.catchIntoResource(_actionLiveData)
            }
            .let {
                it.mapCompleteToResource(_actionLiveData)
            }
    }

    /**
     * A new request replaces any pending commission calculation.
     */
    fun requestCommission(commissionRequest: List<PaymentCommissionRequest>) = commissionSubject.onNext(commissionRequest)

    fun selectAccount(account: Account) = _selectedAccountLiveData.setValue(account)

    fun selectDefaultAccount() {
        // Returns silently when accounts are not loaded or none has isAccountDefault set to true;
        // the comparison with true handles a null flag.
        val account = paymentAccounts?.firstOrNull { it.isAccountDefault == true } ?: return
        selectAccount(account)
    }

    fun setValidated(validated: Boolean) {
        validatedLiveData.setValue(validated)
    }

    /**
     * Writes zero straight to the LiveData without going through commissionSubject, so a
     * calculation already in flight can still write its result afterwards.
     */
    fun resetCommission() {
        _commissionLiveData.setValue(
            ViewResult.Success(
                ActionResult(BigDecimal.ZERO)
            )
        )
    }

    private fun buildPaymentResult(
        debtAmount: BigDecimal,
        commissionAmount: BigDecimal,
        paymentAccount: Account?,
        templateAmounts: List<TemplateAmount>,
        results: List<BatchUseCase.BatchItemResult<PaymentRequest, PaymentResult>>
    ): GroupPaymentResult {
        // At least one item must have no error and a SUCCESS or WARNING status, otherwise this
        // throws. For example, three results where two have errors and one has a WARNING value
        // still pass.
        require(results.any {
            !it.hasError && (it.value?.let {
                it.status == PaymentResultStatus.SUCCESS || it.status == PaymentResultStatus.WARNING
            } ?: false)
        }) {
            "Command execution failed"
        }

        // Each result is matched to its TemplateAmount by templateId. Results with a null
        // templateId or no matching amount are dropped, and a result that did not succeed still
        // gets an entry, with a null value.
        return results.mapNotNull { result ->
            val templateId = result.item.templateId

            templateAmounts.firstOrNull { it.templateId == templateId && templateId != null }?.let {
                GroupPaymentResult.ResultEntry(
                    it,
                    if (result.isSuccess) result.value else null
                )
            }
        }.let {
            GroupPaymentResult(debtAmount, commissionAmount, paymentAccount, it)
        }
    }

    /**
     * Passes requestCode to the loading and error handlers and pairs it with the output, so the
     * caller can tell which trigger the outcome belongs to.
     */
    private fun loadDebtPayments(requestCode: Int): Observable<Pair<List<PaymentTemplateDetails>, Int>> = getDebtAvailablePaymentsUseCase
        .getCategories()
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(_debtPaymentsLiveData, requestCode)
        .let {
            it.catchIntoLiveData(_debtPaymentsLiveData, requestCode)
        }
        .let {
            it.pairWithRequestCode(requestCode)
        }

    private fun loadPaymentAccounts(requestCode: Int): Observable<Pair<List<Account>, Int>> = paymentAccountsUseCase
        .fetchAllAccounts()
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(_paymentAccountsLiveData, requestCode)
        .let {
            it.catchIntoLiveData(_paymentAccountsLiveData, requestCode)
        }
        .let {
            it.pairWithRequestCode(requestCode)
        }

    /**
     * Unlike performAction, completion is mapped before errors are caught here, and
     * catchIntoResource is given a zero amount as its fallback.
     */
    private fun loadCommission(commissionRequest: List<PaymentCommissionRequest>): Observable<ActionResult> =
        paymentCommissionUseCase.runAll(commissionRequest).map {
            calculateCommission(it)
        }.toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .let {
                it.mapCompleteToResource(_commissionLiveData)
            }
            .let {
                it.catchIntoResource(_commissionLiveData) { BigDecimal.ZERO /* default value */ }
            }

    private fun updateCanSubmit() {
        // Requires a non-null selected account and a validated flag that is exactly true, so a
        // null flag counts as not validated.
        val canSubmit = _selectedAccountLiveData.getValue() !== null && validatedLiveData.getValue() == true

        canSubmitLiveData.setValue(canSubmit)
    }

    private fun calculateCommission(results: List<BatchUseCase.BatchItemResult<PaymentCommissionRequest, ActionResult>>) =
        results.sumCommissions()

    private fun List<BatchUseCase.BatchItemResult<PaymentCommissionRequest, ActionResult>>.sumCommissions(): ActionResult {
        // A single failed item fails the whole sum, and the exception reaches catchIntoResource in
        // loadCommission.
        require(this.all { it.isSuccess }) { "Failed to get commissions" }
        // Adds up the item amounts and treats a missing value as zero. For example, 1.50, 0.25 and
        // a null value give 1.75.
        return ActionResult(fold(0.toBigDecimal()) { accumulator, item ->
            accumulator.add(item.value?.amount ?: BigDecimal.ZERO)
        })
    }
}
