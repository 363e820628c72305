/*
 * Drives a business loan prepayment screen. It loads the allowed prepayment limit on start or
 * refresh, fetches a repayment breakdown for each entered amount, decides when submit is enabled,
 * and sends the prepayment through an SCA signing flow. Typed amounts go through
 * loanPrepaymentAmountSubject, and switchMap makes sure only the breakdown for the latest amount
 * reaches the details LiveData. The limit result is zipped with the delegate's repayment details
 * into one screen result. requestPrepayment and confirmPrepayment both push operations into
 * payLoanOperationSubject, which feeds the submit use case, so the confirm step reuses the request
 * stored by the earlier request step.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import accountpicker.model.Account
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.LiveDataMerger
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOrNull
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import app.loan7.LoanPaymentRequest
import app.loan7.LoanPaymentType
import app.loan7.LoanPrepaymentAllowedLimit
import app.loan7.LoanPrepaymentResult
import app.loan7.LoanRepaymentDetails
import app.hilt.loans.LoanPaymentArguments
import app.hilt.loans.LoanPaymentOperation
import loan.repayment.LoanRepaymentState
import app.loans2.GetLoanByKey
import app.loans2.PrepayLoan
import app.loans2.SubmitEarlyRepayment
import jy.catchIntoLiveData
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import sca2.ScaOperationResult
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import signing.ConfirmationModel
import signing.SignOperation
import app.ui.ext.requireValue
import app.validation2.ChipMode

class BusinessLoanPrepaymentViewModel(
    private val loanData: LoanPaymentArguments,
    private val getLoanPrepaymentAllowedLimitUseCase: GetLoanByKey,
    private val getLoanRepaymentDetailsUseCase: PrepayLoan,
    prepayLoanUseCase: SubmitEarlyRepayment,
    private val loanPaymentInfoDelegate: LoanRepaymentState,
) : BaseViewModel(), LoanRepaymentState by loanPaymentInfoDelegate {
    private val loanKey = loanData.ccy
    private val prepaymentAmount = MutableLiveData<BigDecimal>()
    private val termsAccepted = MutableLiveData(false)
    /**
     * Starts at PARTIALLY, so getPrepaymentMode's requireValue finds a value from construction on.
     */
    private val prepaymentMode = MutableLiveData(ChipMode.PARTIALLY)
    /**
     * Filled as a side effect of each breakdown response and stays empty until the first one
     * arrives.
     */
    private var planTypes = emptyList<LoanPlanType>()
    private val allowedPrepaymentLimitLiveData = MutableLiveData<ViewResult<LoanPrepaymentAllowedLimit>>()
    private val loanAmountDetailsLiveData = MutableLiveData<ViewResult<List<LoanDetailTotal>>>()
    /**
     * True when the amount is null or zero, when no plans are offered, or when the mode is FULLY.
     */
    private val detailsEmpty = MutableLiveData<Boolean>()
    /**
     * Subscribed in init, so amounts pushed from setPrepaymentAmount are not missed.
     */
    private val loanPrepaymentAmountSubject = PublishSubject.create<BigDecimal>()
    private val exceedsLimit = MutableLiveData<Boolean>()
    private val selectedPlan = MutableLiveData<LoanPlanType?>()
    private val resultLiveData = LiveDataMerger
        .zipResults(allowedPrepaymentLimitLiveData, getRepaymentDetailsLiveData())
    private val submitEnabled = MediatorLiveData<Boolean>().apply { value = false }
    private val prepayLoanResultLiveData = MutableLiveData<ScaOperationResult<SignOperation<LoanPrepaymentResult>>>()
    /**
     * A BehaviorSubject keeps the last operation, which payLoanOperation reads back when
     * confirming.
     */
    private val payLoanOperationSubject = BehaviorSubject.create<LoanPaymentOperation>()
    private val prepaymentAmountValue: BigDecimal?
        get() = prepaymentAmount.value

    /**
     * FULLY always maps to FULL. Otherwise the type comes from the chosen plan and is null until a
     * plan is picked, in which case requestPrepayment sends nothing.
     */
    private val prepayType: LoanPaymentType?
        get() = when (getPrepaymentMode()) {
            ChipMode.FULLY -> LoanPaymentType.FULL
            else -> selectedPlan.value?.toRepaymentType()
        }

    /**
     * Falls back to zero while the limit is not loaded or has failed. For example, an amount of
     * 100 then counts as exceeding the limit.
     */
    private val limitAmount: BigDecimal
        get() = allowedPrepaymentLimitLiveData.value
            ?.valueOrNull()
            ?.allowedLimit ?: BigDecimal.ZERO

    init {
        bindDelegate(loanPaymentInfoDelegate, loanData)
        // Each operation is turned into a submit call by flatMap, and errors are routed into
        // prepayLoanResultLiveData.
        addDisposable(
            payLoanOperationSubject.flatMap { op -> prepayLoan(prepayLoanUseCase, op) }
                .subscribeScaErrors(prepayLoanResultLiveData)
        )
        // Every init or refresh emission reloads the limit. flatMap lets overlapping loads each
        // deliver a result.
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .flatMap { loadPrepaymentLimit() }
                .subscribeWithCallbacks(allowedPrepaymentLimitLiveData)
        )
        // switchMap drops the in-flight breakdown request when a newer amount arrives, so stale
        // totals never overwrite current ones.
        addDisposable(
            loanPrepaymentAmountSubject
                .switchMap(this::loadRepaymentDetails)
                .subscribeWithCallbacks(loanAmountDetailsLiveData)
        )
        // submitEnabled is recomputed whenever any of its five inputs changes.
        submitEnabled.addSource(getSelectedAccountLiveData()) { updateSubmitEnabled() }
        submitEnabled.addSource(prepaymentMode) { updateSubmitEnabled() }
        submitEnabled.addSource(selectedPlan) { updateSubmitEnabled() }
        submitEnabled.addSource(termsAccepted) { updateSubmitEnabled() }
        submitEnabled.addSource(prepaymentAmount) { updateSubmitEnabled() }
    }

    val prepaymentModeLiveData: LiveData<ChipMode> = prepaymentMode
    val selectedPlanLiveData: LiveData<LoanPlanType?> = selectedPlan
    val submitEnabledLiveData: LiveData<Boolean> = submitEnabled
    val detailsEmptyLiveData: LiveData<Boolean> = detailsEmpty

    interface Factory {
        fun create(loanData: LoanPaymentArguments): BusinessLoanPrepaymentViewModel
    }

    fun setTermsAccepted(isChecked: Boolean) {
        termsAccepted.value = isChecked
    }

    /**
     * Clears the chosen plan because plans are offered per breakdown of the new amount. The amount
     * is stored only in PARTIALLY mode, but the breakdown fetch and the limit check run in either
     * mode.
     */
    fun setPrepaymentAmount(amount: BigDecimal?) {
        selectedPlan.value = null
        if (getPrepaymentMode() == ChipMode.PARTIALLY) prepaymentAmount.value = amount
        // compareTo ignores scale, so 0.00 also counts as zero. Zero gives an empty breakdown
        // without a request.
        if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
            loanAmountDetailsLiveData.value = ViewResult.Success(listOf())
            detailsEmpty.value = true
        } else {
            loanPrepaymentAmountSubject.onNext(amount)
        }
        // With a limit of 500, an amount of 600 gives true, and a null amount is compared as 0 and
        // gives false.
        exceedsLimit.value = (amount ?: BigDecimal.ZERO) > limitAmount
    }

    fun setPrepaymentMode(value: ChipMode) {
        prepaymentMode.value = value
    }

    fun setSelectedPlan(planType: LoanPlanType) {
        selectedPlan.value = planType
    }

    fun getLoanKey(): String {
        return loanKey
    }

    fun getPlanTypes(): List<LoanPlanType> {
        return planTypes
    }

    /**
     * In FULLY mode the typed amount is ignored and the delegate's total due is used.
     */
    fun getPrepaymentAmount(): BigDecimal? {
        return when (getPrepaymentMode()) {
            ChipMode.PARTIALLY -> prepaymentAmountValue
            ChipMode.FULLY -> getTotalDue()
        }
    }

    fun getPrepaymentMode(): ChipMode = prepaymentMode.requireValue()

    fun getExceedsLimitLiveData(): LiveData<Boolean> {
        return exceedsLimit
    }

    fun getResultLiveData(): LiveData<ViewResult<Pair<LoanPrepaymentAllowedLimit?, Pair<LoanRepaymentDetails, List<Account>>?>>> {
        return resultLiveData
    }

    fun getDetailsLiveData(): LiveData<ViewResult<List<LoanDetailTotal>>> {
        return loanAmountDetailsLiveData
    }

    fun getPrepayLoanResultLiveData(): LiveData<ScaOperationResult<SignOperation<LoanPrepaymentResult>>> {
        return prepayLoanResultLiveData
    }

    fun isExceedsLimit(): Boolean {
        return exceedsLimit.value == true
    }

    /**
     * Carries the request from the most recent operation in payLoanOperationSubject, so
     * requestPrepayment must have run first.
     */
    fun confirmPrepayment(confirmationModel: ConfirmationModel, tag: String?) {
        payLoanOperationSubject.onNext(
            LoanPaymentOperation.ConfirmedLoanPaymentOperation(confirmationModel, tag, payLoanOperation?.loanPaymentRequest)
        )
    }

    /**
     * A missing amount is sent as zero.
     */
    fun requestPrepayment() {
        prepayType?.let { type ->
            LoanPaymentOperation.PayLoanOperation(
                LoanPaymentRequest(
                    type,
                    loanData.loanKey,
                    getSelectedAccountKey(),
                    loanData.ccy,
                    getPrepaymentAmount() ?: BigDecimal.ZERO
                )
            ).let {
                payLoanOperationSubject.onNext(it)
            }
        }
    }

    /**
     * For example, with terms accepted, an account chosen and amount 200, PARTIALLY mode stays
     * disabled until a plan is selected, while FULLY mode only needs a positive total due.
     */
    private fun updateSubmitEnabled() {
        submitEnabled.value = termsAccepted.value == true &&
                getSelectedAccount() != null &&
                (getPrepaymentAmount() ?: BigDecimal.ZERO) > BigDecimal.ZERO &&
                (getPrepaymentMode() == ChipMode.FULLY || selectedPlan.value != null)
    }

    /**
     * Results and errors are both written to allowedPrepaymentLimitLiveData through the jy
     * helpers.
     */
    private fun loadPrepaymentLimit() =
        getLoanPrepaymentAllowedLimitUseCase.getLoan(loanData.loanKey)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(allowedPrepaymentLimitLiveData)
            .catchIntoLiveData(allowedPrepaymentLimitLiveData)

    private fun loadRepaymentDetails(amount: BigDecimal) =
        getLoanRepaymentDetailsUseCase.payLoan(loanData.loanKey, loanKey, amount, true)
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .compose(prepaymentAmountInfoTransformer())
            .mapCompleteToResource(loanAmountDetailsLiveData)
            .catchIntoLiveData(loanAmountDetailsLiveData)

    /**
     * Runs after observeOnMain, so setting planTypes and detailsEmpty.value here happens on the
     * main thread.
     */
    private fun prepaymentAmountInfoTransformer():
            ObservableTransformer<LoanRepaymentDetails, List<LoanDetailTotal>> {
        return ObservableTransformer { upstream ->
            upstream.map { details ->
                planTypes = details.offeredPlanTypes.map(LoanPlanType.Companion::fromApiType)
                detailsEmpty.value = planTypes.isEmpty() || getPrepaymentMode() == ChipMode.FULLY
                // For example, commission 0 and penalty 5 give principal, interest and penalty
                // rows.
                listOf(
                    LoanDetailTotal(
                        LoanDetailType.PRINCIPAL_AMOUNT,
                        details.principalAmount
                    ),
                    LoanDetailTotal(
                        LoanDetailType.INTEREST_AMOUNT,
                        details.interestAmount,
                        details.interestAmountDetails
                    ),
                    LoanDetailTotal(
                        LoanDetailType.COMMISSION_AMOUNT,
                        details.commissionAmount,
                        details.commissionAmountDetails
                    ),
                    LoanDetailTotal(
                        LoanDetailType.PENALTY_AMOUNT,
                        details.penaltyAmount,
                        details.penaltyAmountDetails
                    )
                ).filter {
                    // Principal and interest are always shown, other items only when positive
                    (it.totalValue ?: BigDecimal.ZERO) > BigDecimal.ZERO ||
                            it.item == LoanDetailType.PRINCIPAL_AMOUNT ||
                            it.item == LoanDetailType.INTEREST_AMOUNT
                }
            }
        }
    }

    /**
     * Null until the first operation is pushed.
     */
    private val payLoanOperation: LoanPaymentOperation?
        get() = payLoanOperationSubject.value

    /**
     * Fails fast when the operation has no request. The chain then publishes the SCA result and
     * its errors into prepayLoanResultLiveData and pairs the emission with its operation.
     */
    private fun prepayLoan(
        prepayLoanUseCase: SubmitEarlyRepayment,
        it: LoanPaymentOperation
    ) = requireNotNull(it.loanPaymentRequest)
        .let { request -> prepayLoanUseCase.submitEarlyRepayment(it, request) }
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .observeScaResult(prepayLoanResultLiveData, it)
        .handleScaErrors(prepayLoanResultLiveData, it)
        .pairWithScaOperation(it)
}
