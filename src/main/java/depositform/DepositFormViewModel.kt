/*
 * Drives a deposit application form: it loads the currencies and either maturities or period types
 * for the input's plan type, then reloads period types and the interest term as the user edits
 * amount, currency, date and period type. Field values live in MutableLiveData. Always-observed
 * MediatorLiveData chains turn field changes into params pushed onto PublishSubjects, and each
 * subject is switchMapped into an Rx request whose RequestResult lands in its own LiveData.
 * Validity is recomputed on every field change. Checkout zips two account lookups into a
 * DepositCheckout that is saved in CheckoutStore and cleared when the ViewModel is cleared.
 */
package depositform

import accounts.BenefitSourceAccountsUseCase
import accounts.TransferSourceAccountsUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ge.bog.deposits.presentation.application.depositForm.EmptyAccountListException
import ge.bog.deposits.presentation.application.depositForm.InvalidFormInputException
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.math.BigDecimal
import java.util.Date
import app.ui.ext.observeForeverNoOp
import app.deposit3.DepositCheckout
import app.deposit3.DepositCurrency
import app.deposit3.DepositInterestTerm
import app.deposit3.DepositMaturity
import app.deposit3.DepositPeriodType
import app.deposit3.PlanType
import io.reactivex.subjects.PublishSubject
import jy.catchIntoResource
import jy.catchIntoLiveData
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import deposit4.CheckoutStore
import deposit4.DepositRatesUseCase
import deposit4.DepositSettingsUseCase
import deposit4.ProductsUseCase
import deposit4.YieldCalculatorUseCase
import app.common.trigger
import app.common.Tuple2
import app.common.Tuple3
import app.common.Tuple4
import app.common.tuple2
import app.common.tuple3
import app.common.tuple4

class DepositFormViewModel(
    private val input: DepositFormInput,
    private val getDepositCurrenciesUseCase: ProductsUseCase,
    private val getDepositMaturitiesUseCase: DepositSettingsUseCase,
    private val getPeriodTypesUseCase: DepositRatesUseCase,
    private val getInterestTermUseCase: YieldCalculatorUseCase,
    private val getDepositTransferSourceAccountsUseCase: TransferSourceAccountsUseCase,
    private val getDepositBenefitSourceAccountsUseCase: BenefitSourceAccountsUseCase,
    private val getDepositCheckoutUseCase: CheckoutStore
) : BaseViewModel() {

    /**
     * Both sets currently hold TERM and ENLARG. dateRequiredTypes governs form loading, validity
     * and the interest-term date, while periodDateRequiredTypes governs only the period-types
     * request date.
     */
    companion object {
        private val dateRequiredTypes =
            setOf(PlanType.TERM, PlanType.ENLARG)
        private val periodDateRequiredTypes =
            setOf(PlanType.TERM, PlanType.ENLARG)
    }

    // Last non-null period type that was replaced by a new selection
    private var previousPeriodType: DepositPeriodType? = null

    /**
     * Result of the initial or refreshed form load. It is exposed through getFormLiveData and also
     * feeds periodTypesLiveData.
     */
    private val periodTypesFormLiveData = MutableLiveData<RequestResult<DepositForm>>()

    private val amountLiveData = MutableLiveData<BigDecimal>()
    private val currencyLiveData = MutableLiveData<DepositCurrency>()
    private val dateLiveData = MutableLiveData<Date>()

    private val periodTypeLiveData = MutableLiveData<DepositPeriodType>()

    private val periodTypesParamsSubject = PublishSubject.create<DepositPeriodTypesParams>()
    /**
     * Has two writers: it mirrors the period types of each form load through publishPeriodTypes,
     * and it receives each result of periodTypesRequest through the subscription in init.
     */
    private val periodTypesLiveData: MutableLiveData<RequestResult<List<DepositPeriodType>>> =
        MediatorLiveData<RequestResult<List<DepositPeriodType>>>().apply {
            addSource(periodTypesFormLiveData) {
                publishPeriodTypes(this, it)
            }
        }

    private val interestTermParamsSubject = PublishSubject.create<DepositInterestTermParams>()
    private val interestTermLiveData = MutableLiveData<RequestResult<DepositInterestTerm>>()

    /**
     * Starts as false so that isFormValid reports an invalid form before any field has been set.
     */
    private val isFormValidLiveData = MediatorLiveData<Boolean>().apply {
        value = false
    }

    private val checkoutLiveData = MutableLiveData<ViewResult<DepositCheckout>>()
    /**
     * Pairs a currency code, which may be null, with agreeTypeId from the selected period type.
     */
    private val checkoutParamsSubject = PublishSubject.create<Tuple2<String?, Long>>()

    init {
        // switchMap drops an earlier form load whenever a new init or refresh code arrives, so
        // only the latest load writes periodTypesFormLiveData.
        val formFlow = Observable.merge(onInit(), onRefresh())
            .switchMap(::formRequest)
        addDisposable(subscribeWithErrors(formFlow, periodTypesFormLiveData))

        val periodTypesFlow = periodTypesParamsSubject.switchMap(::periodTypesRequest)
        addDisposable(subscribeWithErrors(periodTypesFlow, periodTypesLiveData))

        val interestTermFlow = interestTermParamsSubject.switchMap(::interestTermRequest)
        addDisposable(subscribeWithErrors(interestTermFlow, interestTermLiveData))

        // source1 fires on amount, currency or date changes and re-requests period types. source2
        // fires after each source1 emission, using code 100, and on period type changes, using the
        // default 101, to re-request the interest term.
        val source1 = MediatorLiveData<Unit>()
        source1.addSource(amountLiveData) { emitPeriodTypesParams(source1) }
        source1.addSource(currencyLiveData) { emitPeriodTypesParams(source1) }
        source1.addSource(dateLiveData) { emitPeriodTypesParams(source1) }

        val source2 = MediatorLiveData<Unit>()
        source2.addSource(source1) { emitInterestTermParams(source2, 100) }
        source2.addSource(periodTypeLiveData) { emitInterestTermParams(source2) }

        // Observing both mediators forever keeps their addSource callbacks running even when no
        // screen observes them.
        source1.observeForeverNoOp()
        source2.observeForeverNoOp()

        isFormValidLiveData.addSource(amountLiveData) { updateSubmitEnabled() }
        isFormValidLiveData.addSource(currencyLiveData) { updateSubmitEnabled() }
        isFormValidLiveData.addSource(dateLiveData) { updateSubmitEnabled() }
        isFormValidLiveData.addSource(periodTypeLiveData) { updateSubmitEnabled() }

        val checkoutFlow = checkoutParamsSubject.switchMap(::checkoutRequest)
        addDisposable(checkoutFlow.subscribeWithCallbacks(checkoutLiveData))

        // Whenever this trigger over the four field LiveData emits, requestStop() is called.
        // checkoutRequest ends an in-flight checkout stream with takeUntil(onStopRequested()).
        val reset = trigger(
            amountLiveData,
            currencyLiveData,
            dateLiveData,
            periodTypeLiveData
        )
        reset.observeForever {
            requestStop()
        }
    }

    private fun formRequest(requestCode: Int) = createFormSource()
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(periodTypesFormLiveData, requestCode)
        .catchIntoLiveData(periodTypesFormLiveData, requestCode)
        .pairWithRequestCode(requestCode)

    /**
     * fromCallable defers the plan-type check into the Single. A missing type therefore surfaces
     * as an error in the stream, which catchIntoLiveData handles, rather than as a throw on the
     * caller's thread.
     */
    private fun createFormSource() = Single.fromCallable(::depositTypeOrThrow)
        .flatMap { loadFormForType(it) }

    private fun depositTypeOrThrow(): PlanType {
        return requireNotNull(getDepositType()) { "depositType == null" }
    }

    /**
     * Plan types in dateRequiredTypes get maturities, and their form leaves periodTypes null.
     * Every other type gets period types fetched up front for amount zero with no date.
     */
    private fun loadFormForType(depositType: PlanType): Single<DepositForm> {
        return getDepositCurrenciesUseCase.fetchProducts(depositType.value)
            .map { toFormWithCurrencies(it) }
            .run {
                if (depositType in dateRequiredTypes) {
                    zipWith(getDepositMaturitiesUseCase.fetchDepositSettings(), ::withMaturities)
                } else {
                    val amount = BigDecimal.ZERO
                    zipWith(
                        getPeriodTypesUseCase.fetchRates(
                            depositType.value,
                            amount,
                            null
                        ),
                        ::withPeriodTypes
                    )
                }
            }
    }

    /**
     * Checks run in order and the first failing rule disables submit. For example, if minAmount is
     * null and amount is null, the amount rule passes, so with a currency and a period type set,
     * and either no date requirement or a date present, the form is valid.
     */
    private fun updateSubmitEnabled() = when {
        getMinAmount() != null && getAmount() == null -> false

        getCurrency() == null -> false

        getDepositType() in dateRequiredTypes && getDate() == null -> false

        getPeriodType() == null -> false

        else -> true
    }.let { isFormValidLiveData.value = it }

    private fun withMaturities(
        depositForm: DepositForm,
        maturities: DepositMaturity
    ) = depositForm.copy(maturities = maturities)

    private fun withPeriodTypes(
        depositForm: DepositForm,
        periodTypes: List<DepositPeriodType>
    ) = depositForm.copy(periodTypes = periodTypes)

    private fun toFormWithCurrencies(currencies: List<DepositCurrency>) =
        DepositForm(currencies = currencies)

    /**
     * Maps the wrapped form to its period types, using an empty list when periodTypes is null, as
     * it is for date-required plan types.
     */
    private fun publishPeriodTypes(
        liveData: MediatorLiveData<RequestResult<List<DepositPeriodType>>>,
        form: RequestResult<DepositForm>
    ) {
        liveData.value = form.map { it.periodTypes ?: emptyList() }
    }

    /**
     * Any failure while building the argument tuple becomes InvalidFormInputException before the
     * network call is made. Errors from fetchRates itself are not mapped here and reach
     * catchIntoLiveData unchanged.
     */
    private fun periodTypesRequest(
        params: DepositPeriodTypesParams
    ) = Single.fromCallable {
        buildPeriodTypeTuple(params.amount, params.maturityDate)
    }.onErrorResumeNext(::invalidPeriodTypeFallback)
        .flatMap(::fetchPeriodTypes)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(periodTypesLiveData, params.requestCode)
        .catchIntoLiveData(periodTypesLiveData, params.requestCode)
        .pairWithRequestCode(params.requestCode)

    /**
     * Amount rule: with no minAmount, a null amount is sent as zero. With a minAmount, a null
     * amount throws. A date is required only for periodDateRequiredTypes and is otherwise sent as
     * null, even when one is set.
     */
    private fun buildPeriodTypeTuple(
        amount: BigDecimal?,
        date: Date?
    ): Tuple3<String, BigDecimal, Date?> {
        val depositType = requireNotNull(getDepositType()) { "depositType == null" }
        val depositAmount = if (getMinAmount() == null) {
            amount ?: BigDecimal.ZERO
        } else requireNotNull(amount) { "amount == null" }
        val periodDate = if (getDepositType() in periodDateRequiredTypes) {
            requireNotNull(date) { "periodDate == null" }
        } else null
        return tuple3(depositType.value, depositAmount, periodDate)
    }

    private fun invalidPeriodTypeFallback(it: Throwable) =
        Single.error<Tuple3<String, BigDecimal, Date?>>(InvalidFormInputException())

    private fun fetchPeriodTypes(args: Tuple3<String, BigDecimal, Date?>) =
        args.let { (depositType, amount, periodDate) ->
            getPeriodTypesUseCase.fetchRates(depositType, amount, periodDate)
        }

    /**
     * Clears the selected period type before requesting new types, because the old selection may
     * not be in the new list. Clearing it also notifies periodTypeLiveData, which triggers source2
     * and updateSubmitEnabled. Setting liveData afterwards is what makes source2 follow up with an
     * interest-term request using code 100.
     */
    private fun emitPeriodTypesParams(
        liveData: MediatorLiveData<Unit>,
        requestCode: Int = 100
    ) {
        setPeriodType(null)
        periodTypesParamsSubject.onNext(
            DepositPeriodTypesParams(
                requestCode,
                getAmount(),
                getDate()
            )
        )
        liveData.value = Unit
    }

    fun getAmount() = amountLiveData.value

    /**
     * Mirrors periodTypesRequest: invalid or missing inputs become InvalidFormInputException in
     * interestTermLiveData instead of calling calculateYield.
     */
    private fun interestTermRequest(
        params: DepositInterestTermParams
    ) = Single.fromCallable {
        buildInterestTermTuple(
            params.agreeTypeId,
            params.amount,
            params.ccy,
            params.maturityDate
        )
    }.onErrorResumeNext(::invalidInterestTermFallback)
        .flatMap(::fetchInterestTerms)
        .toObservable()
        .subscribeOnIo()
        .observeOnMain()
        .loadingOnSubscribe(interestTermLiveData, params.requestCode)
        .catchIntoLiveData(interestTermLiveData, params.requestCode)
        .pairWithRequestCode(params.requestCode)

    /**
     * Requires a period type's agreeTypeId and a currency code. It applies the same amount rule as
     * buildPeriodTypeTuple, and requires the date only for dateRequiredTypes.
     */
    private fun buildInterestTermTuple(
        agreeTypeId: Long?,
        amount: BigDecimal?,
        currency: String?,
        date: Date?
    ): Tuple4<Long, BigDecimal, String, Date?> {
        val productType = requireNotNull(agreeTypeId) { "agreeTypeId == null" }
        val depositAmount = if (getMinAmount() == null) {
            amount ?: BigDecimal.ZERO
        } else requireNotNull(amount) { "amount == null" }
        val ccy = requireNotNull(currency) { "currency == null" }
        val depositType = getDepositType()
        val periodDate = if (depositType in dateRequiredTypes) {
            requireNotNull(date) { "maturityDate == null" }
        } else {
            null
        }
        return tuple4(productType, depositAmount, ccy, periodDate)
    }

    private fun invalidInterestTermFallback(it: Throwable) =
        Single.error<Tuple4<Long, BigDecimal, String, Date?>>(InvalidFormInputException())

    private fun fetchInterestTerms(
        args: Tuple4<Long, BigDecimal, String, Date?>
    ): Single<DepositInterestTerm> {
        val (agreeTypeId, amount, currency, maturityDate) = args
        return getInterestTermUseCase.calculateYield(
            agreeTypeId = agreeTypeId,
            amount = amount,
            currency = currency,
            maturityDate = maturityDate
        )
    }

    fun getCurrency(): DepositCurrency? {
        return currencyLiveData.value
    }

    fun getDate(): Date? {
        return dateLiveData.value
    }

    /**
     * Snapshots the current fields at emission time. A null period type or currency is still
     * emitted and is rejected later in buildInterestTermTuple.
     */
    private fun emitInterestTermParams(
        liveData: MediatorLiveData<Unit>,
        requestCode: Int = 101
    ) {
        val type = getPeriodType()
        val code = type?.agreeTypeId
        val ccy = getCurrency()?.ccy
        val date = getDate()
        val amount = getAmount()
        interestTermParamsSubject.onNext(
            DepositInterestTermParams(
                requestCode,
                code,
                ccy,
                date,
                amount
            )
        )
        liveData.value = Unit
    }

    private fun checkoutRequest(params: Tuple2<String?, Long>) =
        params.let { (ccy, agreeTypeId) ->
            createCheckout(ccy, agreeTypeId)
                .toObservable()
                .takeUntil(onStopRequested())
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(checkoutLiveData)
                .catchIntoResource(checkoutLiveData)
        }

    /**
     * Both account lookups run together through zip. If either list is empty, the zip fails with
     * EmptyAccountListException and nothing is saved. Otherwise the checkout snapshot of the
     * current fields is saved before it is emitted.
     */
    private fun createCheckout(ccy: String?, agreeTypeId: Long): Single<DepositCheckout> {
        return Singles.zip(
            getDepositTransferSourceAccountsUseCase.fetchTransferSourceAccounts(ccy),
            getDepositBenefitSourceAccountsUseCase.fetchBenefitSourceAccounts(agreeTypeId = agreeTypeId, ccy)
        ) { transferAccounts, benefitAccounts ->
            if (transferAccounts.isEmpty() || benefitAccounts.isEmpty()) {
                throw EmptyAccountListException()
            }
            val checkout = DepositCheckout(
                depositCard = getInputInfo(),
                depositInterestTerm = getInterestTerm(),
                depositPeriodType = getPeriodType(),
                depositTransferAccounts = transferAccounts,
                depositBenefitAccount = benefitAccounts,
                agreeTypeId = agreeTypeId,
                depositType = getDepositType(),
                depositCurrency = getCurrency(),
                maturityDate = getDate(),
                amount = getAmount(),
                depositGoal = input.depositGoal()
            )
            getDepositCheckoutUseCase.saveCheckout(checkout)
            checkout
        }
    }

    private fun getInputInfo() = input.depositCard()

    fun setAmount(amount: BigDecimal?) {
        amountLiveData.value = amount
    }

    fun setCurrency(currency: DepositCurrency) {
        currencyLiveData.value = currency
    }

    fun setDate(date: Date) {
        dateLiveData.value = date
    }

    /**
     * previousPeriodType records only a non-null value being replaced. For example, selecting A,
     * then null, then B leaves previousPeriodType as A, because the null step saves A and the B
     * step sees null and saves nothing.
     */
    fun setPeriodType(depositPeriodType: DepositPeriodType?) {
        val lastPeriodType = periodTypeLiveData.value
        if (lastPeriodType != null) {
            previousPeriodType = periodTypeLiveData.value
        }
        periodTypeLiveData.value = depositPeriodType
    }

    /**
     * Clears the checkout saved by createCheckout once the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        getDepositCheckoutUseCase.clearCheckout()
    }

    /**
     * Does nothing while no period type is selected, since agreeTypeId comes from it.
     */
    fun requestCheckout() {
        getPeriodType()?.let {
            val agreeTypeId = it.agreeTypeId
            val ccy = getCurrency()?.ccy
            checkoutParamsSubject.onNext(tuple2(ccy, agreeTypeId))
        }
    }

    fun getCheckoutLiveData(): LiveData<ViewResult<DepositCheckout>> {
        return checkoutLiveData
    }

    fun getMinAmount(): BigDecimal? {
        return getInputInfo().minAmount
    }

    fun getPeriodType(): DepositPeriodType? {
        return periodTypeLiveData.value
    }

    fun getPeriodTypesLiveData(): LiveData<RequestResult<List<DepositPeriodType>>> {
        return periodTypesLiveData
    }

    fun getDepositType(): PlanType? {
        return getInputInfo().cibProdType
    }

    fun getPreviousPeriodType() = previousPeriodType

    fun getFormLiveData(): LiveData<RequestResult<DepositForm>> {
        return periodTypesFormLiveData
    }

    /**
     * Falls back to false if the LiveData ever holds null.
     */
    fun isFormValid() = isFormValidLiveData.value ?: false

    fun getFormValidLiveData(): LiveData<Boolean> {
        return isFormValidLiveData
    }

    fun getInterestTermLiveData(): LiveData<RequestResult<DepositInterestTerm>> {
        return interestTermLiveData
    }

    /**
     * Returns the term only when the latest result carries a value. Loading or error results yield
     * null through valueOr(null).
     */
    fun getInterestTerm(): DepositInterestTerm? {
        return interestTermLiveData.value?.valueOr(null)
    }

    /**
     * requestCode is passed to loadingOnSubscribe, catchIntoLiveData and pairWithRequestCode so
     * that each result is tagged with the emission that produced it.
     */
    private data class DepositPeriodTypesParams(
        val requestCode: Int,
        val amount: BigDecimal?,
        val maturityDate: Date?
    )

    private data class DepositInterestTermParams(
        val requestCode: Int,
        val agreeTypeId: Long?,
        val ccy: String?,
        val maturityDate: Date?,
        val amount: BigDecimal?
    )

    /**
     * Builds a ViewModel for a given DepositFormInput, whose depositCard supplies minAmount and
     * cibProdType, and whose depositGoal is copied into the checkout.
     */
    interface DepositFormViewModelFactory {
        fun create(input: DepositFormInput): DepositFormViewModel
    }
}
