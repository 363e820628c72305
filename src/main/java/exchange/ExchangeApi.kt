package exchange

import app.deposit2.CalculateAmountQuery
import app.deposit2.GetCurrenciesQuery
import app.deposit2.GetCurrencyHistoryQuery
import app.deposit2.GetCurrencyRatesQuery
import java.math.BigDecimal
import java.util.Date
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Currency lookups and conversions return Single values and list queries return o values, matching
 * what the Apollo-backed implementation builds from single and streaming queries.
 */
interface ExchangeApi {
    fun getCurrencies(): Single<List<GetCurrenciesQuery.GetCurrency?>>

    fun getCurrencyHistory(
        currency: String,
        startDate: Date,
        endDate: Date,
    ): Observable<List<GetCurrencyHistoryQuery.GetNbgRateHistory?>>

    fun convertCurrency(
        from: String,
        to: String,
        amount: BigDecimal,
        reverse: Boolean,
        rate: BigDecimal?,
    ): Single<CalculateAmountQuery.CalculateAmount>

    /**
     * Null favorites, filter or searchDate are passed on as absent query arguments.
     */
    fun searchOperations(
        favorites: Boolean?,
        offset: Int,
        limit: Int,
        filter: String?,
        searchDate: Date?,
    ): Observable<List<GetCurrencyRatesQuery.CurrencyRate?>>
}
