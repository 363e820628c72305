package exchange

import app.deposit2.CalculateAmountQuery
import app.deposit2.GetCurrenciesQuery
import app.deposit2.GetCurrencyHistoryQuery
import app.deposit2.GetCurrencyRatesQuery
import java.math.BigDecimal
import java.util.Date
import r40.o
import r40.w_2

/**
 * Currency lookups and conversions return w_2 values and list queries return o values, matching
 * what the Apollo-backed implementation builds from single and streaming queries.
 */
interface ExchangeApi {
    fun getCurrencies(): w_2<List<GetCurrenciesQuery.Currency2>>

    fun getCurrencyHistory(
        currency: String,
        startDate: Date,
        endDate: Date,
    ): o<List<GetCurrencyHistoryQuery.GetNbgRateHistory>>

    fun convertCurrency(
        from: String,
        to: String,
        amount: BigDecimal,
        reverse: Boolean,
        rate: BigDecimal?,
    ): w_2<CalculateAmountQuery.CalculateAmount>

    /**
     * Null favorites, filter or searchDate are passed on as absent query arguments.
     */
    fun searchOperations(
        favorites: Boolean?,
        offset: Int,
        limit: Int,
        filter: String?,
        searchDate: Date?,
    ): o<List<GetCurrencyRatesQuery.CurrencyRate>>
}
