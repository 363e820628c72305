/*
 * Holds the state of a limit-loan form and runs its network calls. Loan terms load on init and on
 * refresh, and each load rebuilds two range validators: one for the selected term and one for the
 * selected day. Every input change recomputes form validity through a mediator. Two subject-driven
 * pipelines do the work: submitCheckLoanInfo sends a check and may poll for its result, and
 * submitFastLoanRequest creates the application. requestId comes from the last check result, so a
 * check must succeed before the fast request is sent.
 */
package ge.bog.loans.presentation.financiallimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.common.Tuple3
import app.common.UuidProvider
import app.common.asNonBlank
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import java.math.BigDecimal
import app.selvevia.SelveViaAccounts
import app.loan7.CheckLoanInfoInput
import app.loan7.LimitInfo
import app.loan7.LoanResponse.CheckLimitLoanDecision
import app.loan7.LoanResponse.GetLimitLoanDecision
import app.loan7.LoanTermCcy
import app.loan7.LoanTermPurpose
import app.loan7.LoanTerms
import app.loans2.GetLoanSummary
import app.loans2.LoanDecisionResultUseCase
import app.loans2.SubmitLoanDecisionUseCase
import app.loans2.WaitForLoanOperationResultUseCase
import app.model.operation.OperationResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import app.ui.ext.requireValue
import app.validation.Validator

/**
 * Screen state for a limit loan. Account selection comes from the delegated
 * SelveViaAccounts, so selectedAccount and selectAccount refer to the delegate's state.
 */
class FinancialLimitLoanPresenter(
    val limitInfo: LimitInfo,
    private val limitLoanDecision: GetLimitLoanDecision,
    private val getLoanTermsUseCase: GetLoanSummary,
    private val checkLimitLoanDecisionUseCase: SubmitLoanDecisionUseCase,
    private val checkLimitLoanDecisionResultUseCase: WaitForLoanOperationResultUseCase,
    private val createFastLoanApplicationUseCase: LoanDecisionResultUseCase,
    private val selveViaAccountsDelegate: SelveViaAccounts
) : BaseViewModel(),
    SelveViaAccounts by selveViaAccountsDelegate {

    /**
     * Set by the loading pipeline and overwritten by onLimitLoanDecisionSelected; both range
     * mediators rebuild their validators from it.
     */
    private val _loanTermsLiveData = MutableLiveData<RequestResult<LoanTerms>>()

    // region Values

    private val loanTermCurrencyLiveData = MutableLiveData<LoanTermCcy>()
    private val purposeLiveData = MutableLiveData<LoanTermPurpose>()
    private val amountLiveData = MutableLiveData<BigDecimal>()
    private val termLiveData = MutableLiveData<Int>()
    private val dateLiveData = MutableLiveData<Int>()

    // endregion

    private val _isFormValidLiveData = MediatorLiveData<Boolean>().apply { value = false }

    /**
     * Built from minLoanTerm and maxLoanTerm, and checked in updateFormValidity against the
     * selected term.
     */
    private val _minAmountRangeLiveData = MediatorLiveData<Validator>()

    /**
     * Built from minLoanDay and maxLoanDay, and checked in updateFormValidity against the selected
     * date.
     */
    private val _maxAmountRangeLiveData = MediatorLiveData<Validator>()

    /**
     * Fed by submitCheckLoanInfo; because of switchMap, a new input drops any check still in
     * flight.
     */
    private val checkLimitLoanDecisionSubject = PublishSubject.create<CheckLoanInfoInput>()

    /**
     * requestId reads the last value held here, so the fast loan request depends on a successful
     * check.
     */
    private val _limitLoanDecisionLiveData = SingleLiveEvent<ViewResult<CheckLimitLoanDecision>>()

    /**
     * Carries decision number, decision scheme and request id to the fast-application pipeline.
     */
    private val createFastLoanApplicationSubject = PublishSubject.create<Tuple3<BigDecimal, String, Long>>()

    private val _fastLoanApplicationLiveData = MutableLiveData<ViewResult<OperationResult>>()

    /**
     * Held outside LiveData, so changing it never affects form validity; only submitCheckLoanInfo
     * reads it.
     */
    private var comment: String? = null

    val loanTermsLiveData: LiveData<RequestResult<LoanTerms>>
        get() = _loanTermsLiveData

    val isFormValidLiveData: LiveData<Boolean>
        get() = _isFormValidLiveData

    val minAmountRangeLiveData: LiveData<Validator>
        get() = _minAmountRangeLiveData

    val maxAmountRangeLiveData: LiveData<Validator>
        get() = _maxAmountRangeLiveData

    val limitLoanDecisionLiveData: LiveData<ViewResult<CheckLimitLoanDecision>>
        get() = _limitLoanDecisionLiveData

    val fastLoanApplicationLiveData: LiveData<ViewResult<OperationResult>>
        get() = _fastLoanApplicationLiveData

    val decisionNo: BigDecimal
        get() = requireNotNull(limitLoanDecision.decisionNo)

    val decisionScheme: String
        get() = requireNotNull(limitLoanDecision.decisionScheme)

    /**
     * valueOr(null) returns null for a non-success result, so this throws IllegalArgumentException
     * until a check has succeeded.
     */
    val requestId: Long
        get() = requireNotNull(_limitLoanDecisionLiveData.value?.valueOr(null)?.id)

    val amount: BigDecimal?
        get() = amountLiveData.value

    private val selectedDate: Int?
        get() = dateLiveData.value

    private val maxAmountRange: Validator?
        get() = _maxAmountRangeLiveData.value

    private val selectedTerm: Int?
        get() = termLiveData.value

    private val minAmountRange: Validator?
        get() = _minAmountRangeLiveData.value

    /**
     * Null while terms are loading or after a failed load.
     */
    val loanTerms: LoanTerms?
        get() = _loanTermsLiveData.value
            ?.valueOr(null)

    private val selectedPurpose: LoanTermPurpose?
        get() = purposeLiveData.value

    val loanTermCurrency: LoanTermCcy?
        get() = loanTermCurrencyLiveData.value

    /**
     * The mediator starts at false, so a value is present even before any input arrives.
     */
    val isFormValid: Boolean
        get() = _isFormValidLiveData.requireValue()

    init {
        // Binds the delegate that supplies selectedAccount, selectedAccountLiveData, selectAccount
        // and setCurrency.
        bindDelegate(selveViaAccountsDelegate)

        // Any of the six inputs triggers a full recompute, and the selected account counts as one
        // of them.
        _isFormValidLiveData.apply {
            addSource(amountLiveData) { updateFormValidity() }
            addSource(termLiveData) { updateFormValidity() }
            addSource(dateLiveData) { updateFormValidity() }
            addSource(loanTermCurrencyLiveData) { updateFormValidity() }
            addSource(selectedAccountLiveData) { updateFormValidity() }
            addSource(purposeLiveData) { updateFormValidity() }
        }

        // Both validators rebuild on every terms emission, including the one written by
        // onLimitLoanDecisionSelected.
        _minAmountRangeLiveData.apply {
            addSource(_loanTermsLiveData) { updateMinAmountRange() }
        }

        _maxAmountRangeLiveData.apply {
            addSource(_loanTermsLiveData) { updateMaxAmountRange() }
        }

        // Load loan terms
        Observable.merge(onInit(), onRefresh())
            .switchMap { requestCode ->
                getLoanTermsUseCase.getLoanSummary()
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .loadingOnSubscribe(_loanTermsLiveData, requestCode)
                    .catchIntoLiveData(_loanTermsLiveData, requestCode)
                    .pairWithRequestCode(requestCode)
            }
            .subscribeWithErrors(_loanTermsLiveData)
            .also { addDisposable(it) }

        // Check loan selected limit decision
        checkLimitLoanDecisionSubject
            .switchMap { checkLoanInfo ->
                val decisionNo = requireNotNull(limitLoanDecision.decisionNo) { "decisionNo == null" }
                // Both values are checked on each submission. A null throws inside the switchMap
                // mapper, so the error reaches the outer subscription and not the inner
                // catchIntoResource.
                val decisionScheme = requireNotNull(limitLoanDecision.decisionScheme) { "decisionScheme == null" }

                // The inner check ends early when onStopRequested() emits; cancelCalculation calls
                // requestStop.
                checkLimitLoanDecision(
                    checkLoanInfo = checkLoanInfo,
                    decisionNo = decisionNo,
                    decisionScheme = decisionScheme
                )
                    .toObservable()
                    .takeUntil(onStopRequested())
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_limitLoanDecisionLiveData)
                    .catchIntoResource(_limitLoanDecisionLiveData)
            }
            .subscribeWithCallbacks(_limitLoanDecisionLiveData)
            .also { addDisposable(it) }

        // Submit fast limit loan request
        createFastLoanApplicationSubject
            .switchMap { (decisionNo, decisionScheme, id) ->
                createFastLoanApplicationUseCase.fetchLoanDecisionResult(decisionNo, decisionScheme, id)
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_fastLoanApplicationLiveData)
                    .catchIntoResource(_fastLoanApplicationLiveData)
            }
            .subscribeWithCallbacks(_fastLoanApplicationLiveData)
            .also { addDisposable(it) }
    }

    /**
     * A missing bound defaults to 0 or Long.MAX_VALUE. For example, minLoanDay 1 and maxLoanDay 28
     * accept a date of 15 and reject 30.
     */
    private fun updateMaxAmountRange() {
        val min = loanTerms?.minLoanDay?.toBigDecimal() ?: BigDecimal.ZERO
        val max = loanTerms?.maxLoanDay?.toBigDecimal() ?: BigDecimal(Long.MAX_VALUE)

        _maxAmountRangeLiveData.value = Validator.NumberRangeValidator(min, max)
            .asNonBlank()
    }

    /**
     * Same construction from the term bounds. With minLoanTerm 6 and maxLoanTerm 60, a term of 12
     * passes and 3 fails.
     */
    private fun updateMinAmountRange() {
        val min = loanTerms?.minLoanTerm?.toBigDecimal() ?: BigDecimal.ZERO
        val max = loanTerms?.maxLoanTerm?.toBigDecimal() ?: BigDecimal(Long.MAX_VALUE)

        _minAmountRangeLiveData.value = Validator.NumberRangeValidator(min, max)
            .asNonBlank()
    }

    /**
     * Reads the current values of all inputs, so the result is the same whichever source fired.
     */
    private fun updateFormValidity() {
        val term = selectedTerm
        val date = selectedDate

        // A null validator, for example before terms have loaded, fails the comparison with true,
        // so the form stays invalid.
        val isFormValid = loanTermCurrency != null &&
            selectedAccount != null &&
            selectedPurpose != null &&
            amount != null &&
            term != null && minAmountRange?.validate(term.toString()) == true &&
            date != null && maxAmountRange?.validate(date.toString()) == true

        _isFormValidLiveData.value = isFormValid
    }

    /**
     * Keeps the loaded terms and only replaces the amount bounds with those of the chosen
     * decision. Throws if terms have not loaded yet.
     */
    fun onLimitLoanDecisionSelected(limitLoanDecision: CheckLimitLoanDecision) {
        val previous = requireNotNull(loanTerms) {
            "loanTerms == null"
        }

        // Re-emitting terms also rebuilds both range validators, although they read only the term
        // and day bounds.
        _loanTermsLiveData.value = RequestResult.Success(
            previous.copy(
                minLoanAmount = limitLoanDecision.minLoanAmount,
                maxLoanAmount = limitLoanDecision.maxLoanAmount
            ),
            101
        )
    }

    // region Update UI input data

    fun updateAccountCurrency() {
        // Passes the selected currency's raw value to the delegate, or orEmpty's result when no
        // currency is selected.
        setCurrency(loanTermCurrency?.valueRaw.orEmpty())
    }

    /**
     * Each setter below writes a LiveData source of the validity mediator, so updateFormValidity
     * runs immediately; setComment is the exception.
     */
    fun setAmount(amount: BigDecimal?) {
        amountLiveData.value = amount
    }

    fun setDate(date: Int?) {
        dateLiveData.value = date
    }

    fun setComment(comment: String?) {
        this.comment = comment
    }

    fun setPurpose(purpose: LoanTermPurpose) {
        purposeLiveData.value = purpose
    }

    fun setTerm(term: Int?) {
        termLiveData.value = term
    }

    // endregion

    fun submitCheckLoanInfo() {
        // Reads the current selections without checking them, so any unset field is sent as null.
        val checkLoanInfo = CheckLoanInfoInput(
            acctKey = selectedAccount?.mainAccountKey,
            amount = amount,
            ccy = loanTermCurrency?.valueRaw,
            term = selectedTerm,
            day = selectedDate,
            purpose = selectedPurpose?.value,
            purposeDetail = comment
        )

        // Starts the check pipeline; a check still running is dropped by switchMap.
        checkLimitLoanDecisionSubject.onNext(checkLoanInfo)
    }

    // Submits the decision and, when accepted, waits for its final result
    private fun checkLimitLoanDecision(
        checkLoanInfo: CheckLoanInfoInput,
        decisionNo: BigDecimal,
        decisionScheme: String
    ): Single<CheckLimitLoanDecision> {
        // The same identifier is used for the submission and for the wait, which links the two
        // calls.
        val requestIdentifier = UuidProvider.generateUuid()

        return checkLimitLoanDecisionUseCase.submitLoanDecision(checkLoanInfo, decisionNo, decisionScheme, requestIdentifier)
            .flatMap { result: CheckLimitLoanDecision ->
                if (result.operationResult.resultStatus == OperationResult.OperationResultStatus.SUCCESS) {
                    // Waits for the final result only when the submission status is SUCCESS.
                    checkLimitLoanDecisionResultUseCase.waitForLoanOperationResult(requestIdentifier)
                } else {
                    // Any other status is emitted as it is, so a rejected submission reaches the
                    // LiveData without polling.
                    Single.just(result)
                }
            }
    }

    /**
     * Stops the loan decision check in progress (the user cancelled the wait).
     */
    fun cancelCalculation() {
        requestStop()
    }

    fun submitFastLoanRequest() {
        // Throws if either constructor decision value is null or no check has succeeded, because
        // the getters use requireNotNull.
        createFastLoanApplicationSubject.onNext(Tuple3(decisionNo, decisionScheme, requestId))
    }

    fun onLoanTermCurrencySelected(loanTermCcy: LoanTermCcy) {
        // Clears the account before the currency changes, so validity is false until an account is
        // picked again.
        selectAccount(null)
        loanTermCurrencyLiveData.value = loanTermCcy
        // Passes the new currency to the delegate, using the same raw value as
        // updateAccountCurrency.
        setCurrency(loanTermCcy.valueRaw.orEmpty())
    }

    interface Factory {
        fun create(
            limitInfo: LimitInfo,
            limitLoanDecision: GetLimitLoanDecision
        ): FinancialLimitLoanPresenter
    }

    companion object
}
