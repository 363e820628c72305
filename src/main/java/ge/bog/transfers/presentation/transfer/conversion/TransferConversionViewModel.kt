/*
 * Runs the currency-conversion transfer screen on top of TransferTypeViewModel with the CONVERSION
 * category. A mediator watches the source and destination currencies and pushes each valid pair
 * into a subject whose chain calls the converter, then publishes rate text, preferred rate and the
 * converted amount. Amount, fixed side and commission are plain fields read when a calculation
 * starts, so they should be set before a currency change or completeInitialLoad triggers one.
 * Loading template details fills the accounts, selections, amount and both currencies, which
 * starts a calculation. submitConversion packs the current selections into a ConversionDraft for
 * submitTransfer.
 */
package ge.bog.transfers.presentation.transfer.conversion

import app.account2.SelectedAccount
import app.transfers.fetch.TransferAccountsLoader
import app.transfers.fetch.TransferTypeAccountsFetcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import currency3.CalculationResponse
import app.common.SingleLiveEvent
import app.common.tuple4
import currency.usecase.ConvertCurrencyUseCase
import currency.CurrencyFormatter
import ge.bog.shared.LiveDataMapper
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.transfer.TransferTypeViewModel
import ge.bog.transfers.presentation.transfer.TransferViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import app.templates.delete.LoadingView
import io.reactivex.subjects.BehaviorSubject
import jy.observeOnMainDelayError
import jy.observeOnMainSingle
import jy.subscribeOnIo
import jy.subscribeOnIoSingle
import app.template.TemplateSource
import app.template.TransferDetails
import app.transfer3.TransferCategory
import app.transfer3.toTransferType
import app.transfer3.toTransferTypes
import app.transfer.input.TransferAccountSelection
import app.transfer.input.TransferInputViewModel
import app.transfer.model.ConversionDraft
import app.transfers2.CreateTransferUseCase
import app.transfers2.GetTransferDetailsUseCase

/**
 * Hands the shared dependencies to the base class; the converter is used only by the calculation
 * chain built in init.
 */
class TransferConversionViewModel(
    getTransferTemplateDetailsUseCase: GetTransferDetailsUseCase,
    getCalculatedCurrencyAmountUseCase: ConvertCurrencyUseCase,
    getTransferSourceAccountsUseCase: TransferTypeAccountsFetcher,
    getTransferDestinationAccountsUseCase: TransferAccountsLoader,
    transferConversionUseCase: CreateTransferUseCase,
    getInputValidationsUseCase: TransferInputViewModel,
    sourceAccountsDelegate: TransferAccountSelection,
    executeTransferDelegate: TransferViewModel,
    transactionPermissionsDelegate: LoadingView
) : TransferTypeViewModel(
    getTransferTemplateDetailsUseCase,
    getTransferDestinationAccountsUseCase,
    getInputValidationsUseCase,
    sourceAccountsDelegate,
    transferConversionUseCase,
    executeTransferDelegate,
    transactionPermissionsDelegate,
    TransferCategory.CONVERSION
) {

    /**
     * Constructor parameters are not properties, so the two account loaders are kept here for
     * onDetailsTypeSelected.
     */
    private val sourceAccountsUseCase = getTransferSourceAccountsUseCase
    private val destinationAccountsUseCase = getTransferDestinationAccountsUseCase

    private val ccyFrom = MutableLiveData<String?>()
    private val ccyTo = MutableLiveData<String?>()
    /**
     * Converted amounts go out as single events, so a result is delivered once rather than
     * replayed to a new observer.
     */
    private val sourceAmount = SingleLiveEvent<String?>()
    private val destinationAmount = SingleLiveEvent<String?>()
    /**
     * Receives the response's preferred rate, but only while no commission is set.
     */
    private val amountText = MutableLiveData<String?>()
    private val rateText = MutableLiveData<String?>()

    /**
     * When true, conversions run with reverse set and the result fills the source amount;
     * otherwise it fills the destination amount.
     */
    private var amountFixed = false
    /**
     * Starts at one so a rate can be calculated before the user types an amount; null blocks every
     * calculation.
     */
    private var amount: BigDecimal? = BigDecimal.ONE
    /**
     * Null or zero sends no rate to the converter; only null lets the preferred rate reach
     * amountText.
     */
    private var commission: BigDecimal? = null
    /**
     * While true, results update the rate text but never the amount fields.
     */
    private var initialLoad = true

    private val refreshTrigger = MediatorLiveData<Unit>()
    private val refreshObserver = Observer<Unit> {
        // No-op; only keeps the mediator's sources active
    }

    /**
     * A behavior subject keeps the latest pair, so the subscription made in init still sees a pair
     * emitted earlier.
     */
    private val calculatedCurrencySubject = BehaviorSubject.create<Pair<String, String>>()
    /**
     * Exposes only the details part of the (template, payment details) pair held in
     * templateDetailsState.
     */
    private val paymentDetailsState = LiveDataMapper.mapLiveData(templateDetailsState) { (_, paymentDetails) -> paymentDetails.details }

    init {
        // Each source reads the other currency's current value, so a change on either side yields
        // a full pair.
        refreshTrigger.addSource(ccyFrom) { requestCalculation(it, ccyTo.value) }
        refreshTrigger.addSource(ccyTo) { requestCalculation(ccyFrom.value, it) }
        // Without a permanent observer the mediator would be inactive and ignore its sources; it
        // is removed in onCleared.
        refreshTrigger.observeForever(refreshObserver)

        // Each currency pair runs one conversion with the current amount, fixed side and
        // commission; a newer pair drops the one still in flight, so a stale result never
        // overwrites the current one. A failed call is swallowed with an empty stream, so the
        // chain stays alive and later pairs are still calculated. The amount read here is only
        // non-null because requestCalculation checks it before emitting.
        val disposable = calculatedCurrencySubject
            .switchMap { pair ->
                getCalculatedCurrencyAmountUseCase.convert(
                    from = pair.first,
                    to = pair.second,
                    amount = amount!!,
                    reverse = amountFixed,
                    rate = commission.takeIf { it?.compareTo(BigDecimal.ZERO) != 0 }
                )
                    .toObservable()
                    .subscribeOnIo()
                    .observeOnMainDelayError()
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeBy(onError = { }, onNext = {
                if (commission == null && it.prefRate != null) amountText.value = it.prefRate.toString()
                rateText.value = formatCalculation(it)
                if (!initialLoad) {
                    // For example, with amountFixed false and amount 100, the converted value for
                    // 100 units of ccyFrom lands in destinationAmount.
                    if (amountFixed) sourceAmount.value = it.amount.toString()
                    else destinationAmount.value = it.amount.toString()
                }
            })
        // The subscription is disposed together with the base class's other disposables.
        addDisposable(disposable)
    }

    fun getSourceAmount(): LiveData<String?> = sourceAmount

    fun getDestinationAmount(): LiveData<String?> = destinationAmount

    fun getCcyFrom(): LiveData<String?> = ccyFrom

    fun getCcyTo(): LiveData<String?> = ccyTo

    fun getAmountText(): LiveData<String?> = amountText

    fun getRateText(): LiveData<String?> = rateText

    fun getCommission(): BigDecimal? = commission

    fun isAmountFixed() = amountFixed

    fun getPaymentDetailsState(): LiveData<ViewResult<TransferDetails.Details>> = paymentDetailsState

    /**
     * None of these setters triggers a calculation; the new value applies only when the next
     * currency pair is emitted.
     */
    fun setAmountFixed(fixed: Boolean) {
        amountFixed = fixed
    }

    fun setAmount(decimal: BigDecimal?) {
        amount = decimal
    }

    fun setCommission(decimal: BigDecimal?) {
        commission = decimal
    }

    override fun setDestinationAccount(account: SelectedAccount?) {
        super.setDestinationAccount(account)
        // postValue updates ccyTo asynchronously; a null account leaves the destination currency
        // unchanged.
        account?.let { ccyTo.postValue(it.currencyAccountCurrency) }
    }

    override fun onDestinationAccountSelected(account: SelectedAccount?) {
        super.onDestinationAccountSelected(account)
        // The base class calls this hook with the selected source account: its currency becomes
        // the source currency, and a null account clears it, which stops calculations until a new
        // one is chosen.
        ccyFrom.postValue(account?.currencyAccountCurrency)
        // The transfer type is refreshed only when the account has a currency.
        account?.currencyAccountCurrency?.let {
            setTransferType(TransferCategory.CONVERSION, it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the forever observer so the mediator and its currency sources are not kept
        // alive after clearing.
        refreshTrigger.removeObserver(refreshObserver)
    }

    /**
     * With rateWeight 1 and prefRate 2.7 the text reads "1X = 2.7Y", where X and Y are the two
     * currencies passed through CurrencyFormatter.format; a null response gives an empty string.
     */
    private fun formatCalculation(calculationResponse: CalculationResponse?): String {
        val text = calculationResponse?.let {
            "${it.rateWeight}${CurrencyFormatter.format(it.ccy1)} = ${it.prefRate}${CurrencyFormatter.format(it.ccy2)}"
        }

        return text.orEmpty()
    }

    /**
     * Skips missing currencies, identical ones such as USD to USD, and a null amount, so the
     * converter is never called for those.
     */
    private fun requestCalculation(ccyFrom: String?, ccyTo: String?) {
        if (ccyFrom != null && ccyTo != null && ccyFrom != ccyTo && amount != null) {
            calculatedCurrencySubject.onNext(Pair(ccyFrom, ccyTo))
        }
    }

    /**
     * Clears the flag and reruns the calculation for the current pair, so its result now fills an
     * amount field.
     */
    fun completeInitialLoad() {
        initialLoad = false
        requestCalculation(ccyFrom.value, ccyTo.value)
    }

    /**
     * Null source or destination selections pass null account fields into the draft.
     */
    fun submitConversion(
        amount: BigDecimal,
        rate: BigDecimal,
        nomination: String,
        amountEquivalent: BigDecimal
    ) {
        // The nomination goes in as the draft's additional information.
        val conversionDraft = ConversionDraft(
            templateId = lastAccountKey,
            sourceAccountKey = selectedAccount?.currencyAccountKey,
            sourceAccountNumber = selectedAccount?.currencyAccountNumber,
            sourceCurrency = selectedAccount?.currencyAccountCurrency,
            destinationAccountNumber = selectedDestinationAccount?.currencyAccountNumber,
            destinationCurrency = selectedDestinationAccount?.currencyAccountCurrency,
            amount = amount,
            rate = rate,
            additionalInfo = nomination,
            amountEquivalent = amountEquivalent
        )

        submitTransfer(conversionDraft)
    }

    /**
     * Loads template details and the between-my-accounts source list in parallel, then fetches
     * conversion destinations for the template's source account.
     */
    override fun onDetailsTypeSelected(detailsType: TemplateSource) {
        super.onDetailsTypeSelected(detailsType)

        val single = Singles
            .zip(
                getTransferTemplateDetailsUseCase.getTransferDetails(detailsType),
                sourceAccountsUseCase.fetchByTransferTypes(listOf(TransferCategory.BETWEEN_MY_ACCOUNTS).toTransferTypes(), false)
            )
            .flatMap { result ->
                val details = result.first
                val accounts = result.second
                // A template without a source key or currency asks for destinations with key 0 and
                // an empty currency.
                destinationAccountsUseCase
                    .fetchTransferAccounts(
                        sourceAccountKey = details.paymentDetails.sourceAccountKey ?: 0L,
                        transferOperationType = TransferCategory.CONVERSION.toTransferType(),
                        sourceAccountCurrency = details.paymentDetails.srcCurrency.orEmpty()
                    )
                    .map { tuple4(details.template, details.paymentDetails, accounts, it) }
            }

        // Loading is shown on subscription; success and error replace it with the loaded pair or
        // the throwable.
        val disposable = single
            .subscribeOnIoSingle()
            .observeOnMainSingle()
            .doOnSubscribe { templateDetailsState.value = ViewResult.Loading }
            .subscribeBy(
                onSuccess = {
                    val templateDetails = it.first
                    val transferDetails = it.second
                    val accounts = it.third
                    val destinationAccounts = it.fourth

                    lastAccountKey = templateDetails?.templateId

                    setAmount(transferDetails.sourceAmount)

                    setSourceAccounts(ViewResult.Success(accounts))
                    destinationAccountsState.value = ViewResult.Success(destinationAccounts)

                    transferDetails.sourceAccountKey?.let { setSelectedAccount(buildAccountSelection(it, accounts)) }
                    transferDetails.destinationAccountKey?.let {
                        // Destination selection is matched against the freshly fetched destination
                        // list, not the source accounts.
                        destinationAccountState.value = buildAccountSelection(it, destinationAccounts)
                    }

                    ccyFrom.value = transferDetails.srcCurrency
                    ccyTo.value = transferDetails.destCurrency
                    templateDetailsState.value = ViewResult.Success(Pair(templateDetails, transferDetails))
                },
                onError = { throwable ->
                    templateDetailsState.value = ViewResult.Error(throwable)
                }
            )
        // Setting the amount before the currencies matters: the currency writes trigger the
        // calculation through the mediator, and it must read the template's amount.
        addDisposable(disposable)
    }
}
