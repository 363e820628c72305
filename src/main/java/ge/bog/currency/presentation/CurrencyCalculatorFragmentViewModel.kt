/*
 * Holds the state of a two-currency calculator: it loads the currency list, preselects its first
 * two entries and converts whenever either selected currency changes. Changes reach
 * requestCalculation through a MediatorLiveData that is observed forever until onCleared, which
 * pushes currency-name pairs into a PublishSubject for conversion on an IO thread. The rate line
 * goes to calculationResult, and the converted amount goes to the first or second text event,
 * chosen by the reversed flag. The view sets the amount, side and direction through setters, then
 * calls updateCalculation or onCurrencySelected.
 */
package ge.bog.currency.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import currency3.CalculationResponse
import currency3.Currency
import currency.CurrencyFormatter
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import app.common.SingleLiveEvent
import navigation.events.NavigationRouter
import jy.observeOnMain
import jy.mapCompleteToResource
import jy.observeOnMainSingle
import jy.subscribeOnIo
import jy.subscribeOnIoSingle
import jy.subscribeWithCallbacks
import currency.usecase.ConvertCurrencyUseCase
import currency.usecase.GetCurrencyList
import java.math.BigDecimal

class CurrencyCalculatorFragmentViewModel(
    getCurrenciesUseCase: GetCurrencyList,
    getCalculatedCurrencyAmountUseCase: ConvertCurrencyUseCase,
    navigationController: NavigationRouter
) : BaseViewModel(), NavigationRouter by navigationController {

    enum class CurrencySide {
        FROM, TO
    }

    private val availableCurrencies = MutableLiveData<ViewResult<List<Currency>>>()

    private val fromCurrency = MutableLiveData<Currency>()
    private val toCurrency = MutableLiveData<Currency>()
    /**
     * Builds "<rateWeight><ccy1> = <prefRate><ccy2>", with each currency passed through
     * CurrencyFormatter and no space between number and currency; a null response yields an empty
     * string.
     */
    private fun buildResultText(calculationResponse: CalculationResponse?): String {
        return calculationResponse?.let {
            "${it.rateWeight}${CurrencyFormatter.format(it.ccy1)} = ${it.prefRate}${CurrencyFormatter.format(it.ccy2)}"
        }.orEmpty()
    }

    private val sourceAmountText = SingleLiveEvent<String>()
    private val targetAmountText = SingleLiveEvent<String>()
    private val calculationResult = MutableLiveData<String>()
    private val calculationRequests = PublishSubject.create<Pair<String, String>>()

    /**
     * These two are only stored and exposed through firstAmountLiveData and secondAmountLiveData;
     * conversions read amount instead.
     */
    private var firstAmount: BigDecimal? = null
    private var secondAmount: BigDecimal? = null
    /**
     * Chooses which currency onCurrencySelected replaces; while it is null, a selection is
     * dropped.
     */
    private var currencySide: CurrencySide? = null
    /**
     * Read once when a request is mapped, to pass to the use case, and again when its response
     * arrives, to pick which text event gets the amount.
     */
    private var reversed = false

    val availableCurrenciesLiveData: LiveData<ViewResult<List<Currency>>> get() = availableCurrencies

    val firstAmountLiveData get() = firstAmount
    val secondAmountLiveData get() = secondAmount

    val fromCurrencyLiveData: LiveData<Currency> get() = fromCurrency
    val toCurrencyLiveData: LiveData<Currency> get() = toCurrency

    val firstAmountTextLiveData: LiveData<String> get() = sourceAmountText
    val secondAmountTextLiveData: LiveData<String> get() = targetAmountText

    val calculationResultLiveData: LiveData<String> get() = calculationResult

    val isReversed get() = reversed

    /**
     * Sent with every conversion; it starts at one, so the automatic calculation after the list
     * loads converts one unit.
     */
    private var amount = BigDecimal.ONE

    // Observed forever so that changes of either currency trigger a recalculation
    private val mediator = MediatorLiveData<Unit>()
    /**
     * Does nothing itself; it only gives the mediator an active observer so its source callbacks
     * run.
     */
    private val mediatorObserver = Observer<Unit> { }

    init {
        mediator.addSource(fromCurrency) {
            requestCalculation(it, toCurrency.value)
        }
        mediator.addSource(toCurrency) {
            requestCalculation(fromCurrency.value, it)
        }
        // Without this, the mediator has no active observer and changes to either currency never
        // reach requestCalculation.
        mediator.observeForever(mediatorObserver)

        addDisposable(
            getCurrenciesUseCase.getCurrencyList()
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .mapCompleteToResource(availableCurrencies)
                .subscribeWithCallbacks(availableCurrencies, { currencies ->
                    if (currencies.size >= 2) {
                        // Lists with fewer than two entries select nothing. fromCurrency is
                        // dispatched first, while toCurrency has no value yet, so that callback
                        // sends nothing and the first load issues one request, for entries 0 and
                        // 1.
                        fromCurrency.postValue(currencies[0])
                        toCurrency.postValue(currencies[1])
                    }
                })
        )

        // amount and reversed are read when each request is mapped, not when it is queued.
        // flatMapMaybe does not cancel earlier calls, so responses may arrive out of order.
        // A failed call completes empty, so later requests are still handled.
        addDisposable(
            calculationRequests
                .flatMapMaybe {
                    getCalculatedCurrencyAmountUseCase.convert(it.first, it.second, amount, reversed)
                        .subscribeOnIoSingle()
                        .observeOnMainSingle()
                        .toMaybe()
                        .onErrorComplete()
                }
                .subscribeBy(onNext = { calculation ->

                    calculationResult.postValue(buildResultText(calculation))

                    if (isReversed) {
                        // isReversed is read at response time, so a direction change between
                        // request and response sends the amount to the side current now.
                        sourceAmountText.postValue(calculation.amount.toString())
                    } else {
                        targetAmountText.postValue(calculation.amount.toString())
                    }
                })
        )
    }

    private fun requestCalculation(ccyFrom: Currency?, ccyTo: Currency?) {
        // Skips the call when either side is unset or both share a currencyName (for example USD
        // to USD), so no currency is converted to itself.
        if (ccyFrom != null && ccyTo != null && ccyFrom.currencyName != ccyTo.currencyName) {
            calculationRequests.onNext(ccyFrom.currencyName to ccyTo.currencyName)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the forever observer so the mediator stops invoking its source callbacks once
        // the model is cleared.
        mediator.removeObserver(mediatorObserver)
    }

    fun onCurrencySelected(currency: Currency) {
        when (currencySide) {
            CurrencySide.FROM -> {
                // With the forever observer active, the assignment fires the mediator callback at
                // once and queues one request; updateCalculation then queues another for the same
                // pair.
                fromCurrency.value = currency
                updateCalculation()
            }
            CurrencySide.TO -> {
                toCurrency.value = currency
                updateCalculation()
            }
            null -> Unit
        }
    }

    fun setFirstAmount(m: BigDecimal?) {
        this.firstAmount = m
    }

    fun setSecondAmount(n: BigDecimal?) {
        this.secondAmount = n
    }

    fun setAmount(u: BigDecimal) {
        this.amount = u
    }

    fun setCurrencySide(l: CurrencySide?) {
        this.currencySide = l
    }

    fun setReversed(v: Boolean) {
        this.reversed = v
    }

    fun swapCurrencies() {
        val from = fromCurrency.value
        val to = toCurrency.value
        // After this first assignment both sides hold the same currency, so requestCalculation
        // skips it; the next assignment sends the swapped pair, and updateCalculation sends it
        // again.
        fromCurrency.value = to
        toCurrency.value = from

        updateCalculation()
    }

    /**
     * Recalculates with the current pair, for example after setAmount or setReversed, since those
     * setters trigger nothing themselves.
     */
    fun updateCalculation() {
        requestCalculation(fromCurrency.value, toCurrency.value)
    }
}
