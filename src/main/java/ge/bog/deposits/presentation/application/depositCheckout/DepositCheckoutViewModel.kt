/*
 * Keeps the state of the deposit checkout form and turns it into an application request. The
 * source and target account selections live in two LiveData fields, and a mediator recomputes form
 * validity from them. The deposit name is also kept here. submitApplication builds a request from
 * the stored checkout, those selections and the goal delegate, then pushes it into a subject. Each
 * pushed request is sent to the apply use case, and its result is written to the application
 * LiveData. The checkout must already exist in the store when the view model is built, because
 * init reads it.
 */
package ge.bog.deposits.presentation.application.depositCheckout

import accountpicker.model.Account
import accountpicker.model.CurrencyAmount
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.deposit3.DepositApplication
import app.deposit3.DepositApplicationRequest
import app.deposit3.DepositCheckout
import deposit4.ApplyDepositUseCase
import deposit4.CheckoutStore
import ge.bog.deposits.presentation.goal.DepositGoalViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.subjects.BehaviorSubject
import jy.catchIntoResource
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.requireNonNullValue
import app.ui.ext.requireValue
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import app.common.Tuple2
import app.common.tuple2

internal class DepositCheckoutViewModel(
    private val getDepositCheckoutUseCase: CheckoutStore,
    private val depositGoalEligibleDelegate: DepositGoalViewModel,
    private val depositApplicationUseCase: ApplyDepositUseCase
) : BaseViewModel(), DepositGoalViewModel by depositGoalEligibleDelegate {

    /**
     * Stays null until setDepositName is called. While null, the request uses the product type
     * name as the deposit name.
     */
    private var depositName: String? = null

    private val sourceLiveData = MutableLiveData<Tuple2<Account, CurrencyAmount>>()
    private val targetLiveData = MutableLiveData<Tuple2<Account, CurrencyAmount>>()

    /**
     * Holds the last submitted request so that depositApplicationRequest can read it back. Each
     * onNext starts one submission.
     */
    private val createDepositApplicationSubject = BehaviorSubject.create<DepositApplicationRequest>()
    private val depositApplicationLiveData = MutableLiveData<ViewResult<DepositApplication>>()

    /**
     * Begins as false because both selections are still null at creation. It is then recomputed
     * whenever either selection changes.
     */
    private val _validateFormLiveData = MediatorLiveData<Boolean>().apply {
        value = hasBothSelections

        addSource(targetLiveData) {
            value = hasBothSelections
        }
        addSource(sourceLiveData) {
            value = hasBothSelections
        }
    }

    init {
        // Runs before the default account is picked. Both steps read depositCheckout, which throws
        // if the store has no checkout.
        isCardEligible(depositCheckout.depositCard, depositCheckout.depositGoal)
        selectDefaultAccount()

        createDepositApplicationSubject
            .flatMap { submitDepositApplication(it) }
            .subscribeWithCallbacks(depositApplicationLiveData)
            .autoDispose()
    }

    private fun submitDepositApplication(
        request: DepositApplicationRequest
    ) = depositApplicationUseCase.applyDeposit(request)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .mapCompleteToResource(depositApplicationLiveData)
        .catchIntoResource(depositApplicationLiveData)

    /**
     * Gathers all fields at call time. Missing optional checkout parts, source or target
     * selections become null fields. Account keys are converted to BigDecimal.
     */
    private fun buildDepositApplicationRequest() = depositCheckout.let { checkout ->
        DepositApplicationRequest(
            checkout.depositCard.prodType,
            checkout.depositCard.prodTypeName,
            checkout.depositCard.cibProdType?.value,
            checkout.depositPeriodType?.period,
            checkout.depositPeriodType?.periodDescription,
            /*deposit name*/ depositName ?: checkout.depositCard.prodTypeName,
            checkout.depositCurrency?.ccy,
            checkout.amount,
            sourceSelection?.second?.accountKey?.toBigDecimal(),
            sourceSelection?.first?.accountNumber,
            checkout.maturityDate,
            targetSelection?.second?.accountKey?.toBigDecimal(),
            targetSelection?.first?.accountNumber,
            checkout.depositInterestTerm?.interestRate,
            checkout.depositInterestTerm?.interestAfterTax,
            checkout.depositInterestTerm?.irr,
            checkout.agreeTypeId,
            checkout.depositInterestTerm?.interestRateForGel,
            checkout.depositInterestTerm?.irr2,
            depositGoalEligibleDelegate.depositGoal?.amount,
            depositGoalEligibleDelegate.depositGoal?.purpose?.key
        )
    }

    val depositApplicationRequest
        get() = createDepositApplicationSubject.requireNonNullValue()

    /**
     * Read from the store again on every access. It throws IllegalArgumentException when the store
     * returns null.
     */
    val depositCheckout: DepositCheckout
        get() = requireNotNull(getDepositCheckoutUseCase.getCheckout()) { "depositCheckout == null" }

    /**
     * Takes the first account flagged as default, then that account's first amount in the deposit
     * currency. For example, a default account holding GEL and USD amounts, with a USD deposit,
     * gets the USD amount. If either lookup finds nothing, the source stays unset and the form
     * stays invalid.
     */
    private fun selectDefaultAccount() {
        val transferAccount = depositCheckout.depositTransferAccounts.find { it.isAccountDefault == true }
        val amount = transferAccount?.currencyAmounts?.firstOrNull {
            depositCheckout.depositCurrency?.ccy == it.currency
        }

        if (transferAccount != null && amount != null) {
            sourceLiveData.value = tuple2(transferAccount, amount)
        }
    }

    private val hasBothSelections: Boolean
        get() = sourceLiveData.value != null && targetLiveData.value != null

    val sourceSelection: Tuple2<Account, CurrencyAmount>?
        get() = sourceLiveData.value

    fun setSourceSelection(account: Account, currencyAmount: CurrencyAmount) {
        sourceLiveData.value = tuple2(account, currencyAmount)
    }

    val targetSelection: Tuple2<Account, CurrencyAmount>?
        get() = targetLiveData.value

    fun setTargetSelection(account: Account, currencyAmount: CurrencyAmount) {
        targetLiveData.value = tuple2(account, currencyAmount)
    }

    fun getValidateFormLiveData(): LiveData<Boolean> = _validateFormLiveData

    fun isFormValid(): Boolean = _validateFormLiveData.requireValue()

    fun setDepositName(depositName: String?) {
        this.depositName = depositName
    }

    /**
     * Builds a new request from the current state on every call, so later edits change only later
     * submissions.
     */
    fun submitApplication() {
        createDepositApplicationSubject.onNext(buildDepositApplicationRequest())
    }

    fun getDepositApplicationLiveData(): LiveData<ViewResult<DepositApplication>> {
        return depositApplicationLiveData
    }
}
