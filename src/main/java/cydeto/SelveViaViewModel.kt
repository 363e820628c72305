/*
 * Drives a loan offer form: on init or reload it loads activation details for the offer, fills
 * option lists from them, tracks the user's amount, period, term, purpose and account, and on
 * submit requests a loan decision. Details and decision results land in two LiveData holders as
 * ViewResult states. Summary rebuilds from the details, and canSubmit is recomputed after every
 * setter and whenever the delegate's selected account changes. Selections should follow loading,
 * since the decision request reads decision number, scheme and currency from the loaded details.
 */
package cydeto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import selvevia.CalculationInput
import app.loan7.CheckLoanInfo
import app.loan7.GarreZoActivationDetails
import app.loan7.SelveViaCalculationResult
import app.selvevia.SelveViaAccounts
import app.offer.OfferInput
import app.validation.Validator
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOrNull
import io.reactivex.Observable
import java.math.BigDecimal
import app.loans2.LoanDecisionUseCase
import app.loans2.LoanResponseUseCase
import jy.catchIntoLiveData
import jy.observeOnMain
import jy.subscribeOnIo
import jy.mapCompleteToResource
import jy.subscribeWithCallbacks
import ui.loan.LoanTerm

class SelveViaViewModel @AssistedInject constructor(
    @Assisted
    input: OfferInput,
    private val selveViaAccountsDelegate: SelveViaAccounts,
    private val getGarreZoActivationDetailsUseCase: LoanResponseUseCase,
    private val calculateSelveViaUseCase: LoanDecisionUseCase
) : BaseViewModel(),
    SelveViaAccounts by selveViaAccountsDelegate {

    /**
     * Unlike the other inputs, amount has no LiveData; it only feeds canSubmit and the decision
     * request.
     */
    private var amount: BigDecimal? = null

    private val submitRelay: PublishRelay<Unit> = PublishRelay.create()
    private val calculationResult: MutableLiveData<ViewResult<SelveViaCalculationResult>> = MutableLiveData()
    private val activationDetailsData: MutableLiveData<ViewResult<GarreZoActivationDetails>> = MutableLiveData()
    private val eligibleAccountsData: MutableLiveData<List<LoanTerm>> = MutableLiveData()
    private val canSubmit: MediatorLiveData<Boolean> = MediatorLiveData()
    private val summary: MediatorLiveData<Validator> = MediatorLiveData()

    private val selectedPeriodData: MutableLiveData<Int> = MutableLiveData()
    private val selectedTermData: MutableLiveData<Int> = MutableLiveData()
    private val selectedPurposeData: MutableLiveData<GarreZoPurpose> = MutableLiveData()

    private var accountOptions: List<LoanTerm> = emptyList()
    private var rateOptions: List<GarreZoPurpose> = emptyList()
    private var paymentDays: List<GarreZoPaymentDay> = emptyList()

    init {
        // Starts false so observers see a defined state before any selection is made.
        canSubmit.value = false
        bindDelegate(selveViaAccountsDelegate)

        // Summary follows each new details state, loading and errors included; canSubmit also
        // reacts to the delegate's account choice, not only to this class's setters.
        summary.addSource(activationDetailsLiveData) { updateSummary() }
        canSubmit.addSource(selectedAccountLiveData) { updateCanSubmit() }

        // switchMap drops any in-flight fetch when a new init or reload event arrives, so only the
        // latest response reaches activationDetailsData.
        val fetchActivationDetails = Observable.merge(onInit(), onReload())
            .switchMap {
                // Both ids are checked when an event arrives, not at construction; a missing one
                // throws IllegalArgumentException inside the stream.
                getGarreZoActivationDetailsUseCase
                    .fetchLoanResponse(
                        requireNotNull(input.offerNo) { "offerNo == null" }.toLong(),
                        requireNotNull(input.responseId) { "responseId == null" }.toLong()
                    )
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(activationDetailsData)
                    .catchIntoLiveData(activationDetailsData)
            }

        // On success the details also populate the option lists through applyDetails.
        addDisposable(fetchActivationDetails.subscribeWithCallbacks(activationDetailsData, { details ->
            applyDetails(details)
        }))

        // Each submit cancels a decision request still running; if details have not loaded,
        // decision number and scheme fall back to 0 and an empty value.
        val fetchDecision = submitRelay.switchMap {
            calculateSelveViaUseCase
                .fetchLoanDecision(
                    createCalculationInput(),
                    activationDetails?.decisionNo ?: 0L,
                    activationDetails?.decisionScheme ?: ""
                )
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(calculationResult)
                .catchIntoLiveData(calculationResult)
        }

        addDisposable(fetchDecision.subscribeWithCallbacks(calculationResult))
    }

    private fun updateSummary() {
        // Without loaded details both bounds are zero, so the validator range is 0 to 0.
        val minAmount = activationDetails?.minAmount ?: BigDecimal.ZERO
        val maxAmount = activationDetails?.maxAmount ?: BigDecimal.ZERO
        summary.value = Validator.NumberRangeValidator(minAmount, maxAmount)
    }

    private fun applyDetails(details: GarreZoActivationDetails) {
        setCurrency(details.currency)

        // For example, terms 12 (featured) and 24 (not) give options [12, 24] but eligible
        // accounts [12].
        accountOptions = details.loanTerms.map { LoanTerm(it.period, it.isFeatured) }
        eligibleAccountsData.value = accountOptions.filter { it.isFeatured }

        rateOptions = details.purposes.map {
            GarreZoPurpose(it.value, it.description)
        }
        // Each day value is converted with toInt and wrapped for display as footer text.
        paymentDays = details.days.map { GarreZoPaymentDay(it.toInt()) }
    }

    /**
     * Combines a decision result with current selections; unselected values pass through as null.
     */
    fun createRequest(
        data: SelveViaCalculationResult
    ): CalculationInput {
        return CalculationInput(
            data = data,
            term = selectedPeriod,
            mainAccountKey = selectedAccount?.mainAccountKey,
            decisionNo = activationDetails?.decisionNo,
            decisionScheme = activationDetails?.decisionScheme
        )
    }

    /**
     * Maps selectedPeriod to term and selectedTerm to day; purpose value and description come from
     * the same selected purpose.
     */
    private fun createCalculationInput(): CheckLoanInfo {
        return CheckLoanInfo(
            acctKey = selectedAccount?.mainAccountKey,
            amount = amount,
            ccy = currency,
            term = selectedPeriod,
            day = selectedTerm,
            purpose = selectedPurpose?.value,
            purposeDetail = selectedPurpose?.description
        )
    }

    /**
     * True only when all five inputs are non-null; nothing here checks the amount against the
     * summary range.
     */
    private fun updateCanSubmit() {
        canSubmit.value =
            (
                selectedPeriod != null
                    && selectedTerm != null
                    && selectedPurpose != null
                    && selectedAccount != null
                    && amount != null
            )
    }

    /**
     * Re-applies the loaded currency to the delegate; does nothing before details arrive.
     */
    fun applyCurrency() {
        val currency = currency ?: return
        setCurrency(currency)
    }

    val activationDetails: GarreZoActivationDetails?
        get() = activationDetailsData.value?.valueOrNull()

    val activationDetailsLiveData: LiveData<ViewResult<GarreZoActivationDetails>>
        get() = activationDetailsData

    val currency: String?
        get() = activationDetails?.currency

    val summaryLiveData: LiveData<Validator>
        get() = summary

    val calculationResultLiveData: LiveData<ViewResult<SelveViaCalculationResult>>
        get() = calculationResult

    val selectedPeriod: Int?
        get() = selectedPeriodData.value

    val selectedTerm: Int?
        get() = selectedTermData.value

    val selectedTermLiveData: LiveData<Int>
        get() = selectedTermData

    val selectedPurpose: GarreZoPurpose?
        get() = selectedPurposeData.value

    val selectedPurposeLiveData: LiveData<GarreZoPurpose>
        get() = selectedPurposeData

    val selectedPeriodLiveData: LiveData<Int>
        get() = selectedPeriodData

    /**
     * A null canSubmit value counts as false.
     */
    val isCanSubmit: Boolean
        get() = canSubmit.value == true

    val canSubmitLiveData: LiveData<Boolean>
        get() = canSubmit

    val eligibleAccountsLiveData: LiveData<List<LoanTerm>>
        get() = eligibleAccountsData

    /**
     * Empty before details load.
     */
    val eligibleAccounts: List<LoanTerm>
        get() = eligibleAccountsData.value ?: emptyList()

    fun getAccountOptions(): List<LoanTerm> = accountOptions

    fun getRateOptions(): List<GarreZoPurpose> = rateOptions

    fun getPaymentDays(): List<GarreZoPaymentDay> = paymentDays

    /**
     * A null amount clears it and turns canSubmit false.
     */
    fun setAmount(value: BigDecimal?) {
        amount = value
        updateCanSubmit()
    }

    /**
     * A null argument leaves the previous selection in place; canSubmit is still recomputed.
     */
    fun setSelectedPeriod(value: Int?) {
        value?.let { selectedPeriodData.value = it }
        updateCanSubmit()
    }

    fun selectTerm(value: Int?) {
        value?.let { selectedTermData.value = it }
        updateCanSubmit()
    }

    fun setSelectedPurpose(value: GarreZoPurpose?) {
        value?.let { selectedPurposeData.value = it }
        updateCanSubmit()
    }

    /**
     * Each call starts a new decision request, cancelling one still in flight.
     */
    fun submit() {
        submitRelay.accept(Unit)
    }

    /**
     * The offer input is supplied at creation while the other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(input: OfferInput): SelveViaViewModel
    }
}
