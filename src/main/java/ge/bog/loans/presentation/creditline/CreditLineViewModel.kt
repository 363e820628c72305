/*
 * Lets the user draw from a credit line either fully or partially, recalculates the issuance
 * figures as the amount changes, and submits the issuance through a signing flow. A fee
 * calculation is triggered by init and reload request codes or by debounced amount changes, and
 * each result is published with its request code into mutableCreditDetailsResult. Submissions and
 * confirmations go into processSubject and are sent to SubmitLoanIssuance, with their results in
 * mutableProcessResult. submitLoanIssuance must run before processConfirmation, because the
 * confirmation reuses the loanIssuance of the latest operation in processSubject.
 */
package ge.bog.loans.presentation.creditline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.LiveDataMerger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import app.ui.ext.requireValue
import app.hilt.loans.LoanIssuanceOperation as ProcessLoanIssuance
import app.loan7.LoanDetails
import app.loan7.LoanIssuance
import app.loans2.CalculateLoanFeeUseCase
import app.loans2.SubmitLoanIssuance
import app.model.operation.OperationResult
import io.reactivex.Observable as Observable2
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithErrors
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation
import io.reactivex.subjects.BehaviorSubject as OperationSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

internal class CreditLineViewModel @AssistedInject constructor(
    @Assisted val loanDetails: LoanDetails,
    private val calculateLoanIssuanceAmountUseCase: CalculateLoanFeeUseCase,
    private val processLoanIssuanceUseCase: SubmitLoanIssuance,
) : BaseViewModel() {
    private val mutableIssuanceType = MutableLiveData(LoanIssuanceType.PARTIALLY)
    private val mutablePartialAmount = MutableLiveData<BigDecimal?>()
    private val amountSubject = OperationSubject.create<BigDecimal>()
    private val processSubject = OperationSubject.create<ProcessLoanIssuance>()
    private val mutableProcessResult = MutableLiveData<ScaOperationResult<SignOperation<OperationResult>>>()
    private val mutableCreditDetailsResult = MutableLiveData<RequestResult<CreditIssuanceDetails>>()
    /**
     * FULLY always yields the full amount as valid. PARTIALLY is valid only when the amount is
     * non-zero, so null gives (0, false) and 150 gives (150, true). compareTo is used so that 0.00
     * also counts as zero, which BigDecimal equals would not do.
     */
    private val mutableAmountState: LiveData<Pair<BigDecimal, Boolean>> =
        LiveDataMerger.combineLatest(mutableIssuanceType, mutablePartialAmount) { type, amount ->
            if (type == LoanIssuanceType.FULLY) getFullAmount() to true else (amount ?: BigDecimal.ZERO).let {
                it to (it.compareTo(BigDecimal.ZERO) != 0)
            }
        }

    init {
        // switchMap drops an in-flight calculation when a newer trigger arrives, so only the
        // latest amount's result reaches the LiveData. Debounced amount changes use request code
        // 0, and init and reload reuse the last emitted amount.
        addDisposable(
            subscribeWithErrors(
                Observable2.merge(
                    onInit().map { rc -> rc to currentAmountOrZero },
                    onReload().map { rc -> rc to currentAmountOrZero },
                    amountSubject.hide()
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .map { leftAmount -> 0 to leftAmount }
                )
                    .switchMap { t: Pair<Int, BigDecimal> ->
                        val requestCode = t.first
                        val leftAmount = t.second
                        // The fee result fills leftAmount, and computeLeftAmount fills
                        // dailyLeftAmount. computeLeftAmount reads the issuance type and partial
                        // amount when the result arrives, not when the request started. Null loan
                        // figures become zero.
                        calculateLoanIssuanceAmountUseCase.calculateLoanFee(loanDetails.loanId, leftAmount)
                            .map { amount ->
                                CreditIssuanceDetails(
                                    loanDetails.loanAmount ?: BigDecimal.ZERO,
                                    loanDetails.outstandingAmount ?: BigDecimal.ZERO,
                                    amount,
                                    computeLeftAmount(),
                                    loanDetails.ccy,
                                )
                            }
                            .toObservable()
                            .subscribeOnIo()
                            .observeOnMain()
                            .loadingOnSubscribe(mutableCreditDetailsResult, requestCode)
                            .catchIntoLiveData(mutableCreditDetailsResult, requestCode)
                            .pairWithRequestCode(requestCode)
                    },
                mutableCreditDetailsResult,
            )
        )
        // flatMap, unlike the switchMap above, lets overlapping submissions all complete. Each
        // result and SCA error is routed into mutableProcessResult along with its operation.
        addDisposable(
            processSubject.flatMap { processLoanIssuance ->
                    processLoanIssuanceUseCase
                        .submitLoanIssuance(
                            processLoanIssuance,
                            requireNotNull(processLoanIssuance.loanIssuance) { "loanIssuance == null" },
                        )
                        .toObservable()
                        .subscribeOnIo()
                        .observeOnMain()
                        .observeScaResult(
                            liveData = mutableProcessResult,
                            scaOperation = processLoanIssuance,
                        )
                        .handleScaErrors(mutableProcessResult, processLoanIssuance)
                        .pairWithScaOperation(processLoanIssuance)
                }
                .subscribeScaErrors(mutableProcessResult)
        )
    }

    /**
     * Null until the first operation is emitted.
     */
    private val latestProcessLoanIssuance: ProcessLoanIssuance? get() = processSubject.value

    /**
     * Zero until setPartialAmount or resetAmount emits an amount.
     */
    private val currentAmountOrZero: BigDecimal get() = amountSubject.value ?: BigDecimal.ZERO

    private val partialAmount: BigDecimal? get() = mutablePartialAmount.value

    /**
     * For PARTIALLY the result is the available amount minus the partial amount, so 1000 and 300
     * give 700. A null available amount falls through to zero.
     */
    private fun computeLeftAmount(): BigDecimal = when (getIssuanceType()) {
        LoanIssuanceType.FULLY -> BigDecimal.ZERO
        LoanIssuanceType.PARTIALLY -> loanDetails.availableAmount?.minus(partialAmount ?: BigDecimal.ZERO)
    } ?: BigDecimal.ZERO

    fun getFullAmount(): BigDecimal = loanDetails.availableAmount ?: BigDecimal.ZERO

    /**
     * Empty text when no partial amount has been set.
     */
    fun getPartialAmountText(): String = partialAmount?.toString() ?: ""

    fun getProcessResult(): LiveData<ScaOperationResult<SignOperation<OperationResult>>> = mutableProcessResult

    /**
     * False while the combined state has no value yet.
     */
    fun isAmountValid(): Boolean = mutableAmountState.value?.second == true

    /**
     * Wraps the confirmation around the loanIssuance of the last operation, which may be null if
     * nothing was submitted.
     */
    fun processConfirmation(confirmation: ConfirmationModel, tag: String?) {
        processSubject.onNext(
            ProcessLoanIssuance.ConfirmedLoanIssuanceOperation(
                confirmationModel = confirmation,
                tag = tag,
                loanIssuance = latestProcessLoanIssuance?.loanIssuance,
            )
        )
    }

    val issuanceTypeLiveData: LiveData<LoanIssuanceType> get() = mutableIssuanceType

    /**
     * mutableIssuanceType starts as PARTIALLY, so a value exists from construction.
     */
    fun getIssuanceType(): LoanIssuanceType = issuanceTypeLiveData.requireValue()

    fun setIssuanceType(loanIssuanceType: LoanIssuanceType) {
        // setValue must be called on the main thread.
        mutableIssuanceType.setValue(loanIssuanceType)
    }

    fun setPartialAmount(amount: BigDecimal?) {
        // Amount edits are ignored while FULLY is selected.
        if (getIssuanceType() == LoanIssuanceType.PARTIALLY) {
            // postValue applies later on the main thread, so partialAmount may still return the
            // old value right after this call. The subject, by contrast, receives the new amount
            // at once.
            mutablePartialAmount.postValue(amount)
            amountSubject.onNext(amount ?: BigDecimal.ZERO)
        }
    }

    fun submitLoanIssuance() {
        processSubject.onNext(
            ProcessLoanIssuance.ProcessLoanIssuanceOperation(
                loanIssuance = LoanIssuance(
                    loanDetails.loanId,
                    requireNotNull(
                        when (getIssuanceType()) {
                            // A partial issuance with no amount entered submits zero.
                            LoanIssuanceType.PARTIALLY -> partialAmount ?: BigDecimal.ZERO
                            LoanIssuanceType.FULLY -> getFullAmount()
                        }
                    ),
                    loanDetails.ccy,
                )
            )
        )
    }

    /**
     * Re-emits the current amount so that, after the debounce, the figures are recalculated for
     * the selected type.
     */
    fun resetAmount() {
        when (getIssuanceType()) {
            LoanIssuanceType.FULLY -> amountSubject.onNext(getFullAmount())
            LoanIssuanceType.PARTIALLY -> amountSubject.onNext(partialAmount ?: BigDecimal.ZERO)
        }
    }

    /**
     * Null when the latest result holds no value, such as while loading or after an error.
     */
    fun getCreditDetails(): CreditIssuanceDetails? = mutableCreditDetailsResult.value?.valueOr(null)

    fun getCreditDetailsResult(): LiveData<RequestResult<CreditIssuanceDetails>> = mutableCreditDetailsResult

    fun getAmountState(): LiveData<Pair<BigDecimal, Boolean>> = mutableAmountState

    companion object

    /**
     * Lets callers supply loanDetails at creation while the use cases are injected.
     */
    @AssistedFactory interface Factory {
        fun create(loanDetails: LoanDetails): CreditLineViewModel
    }
}
