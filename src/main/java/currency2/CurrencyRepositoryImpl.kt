/*
 * Implements CurrencyService by passing each call to the ExchangeApi source and converting the raw
 * response with AmountMapper. No state is kept between calls. Each method returns the API's Rx
 * stream with one map step applied, so API errors reach subscribers as they are. An exception
 * thrown inside a mapper call ends the stream with an error.
 */
package currency2

import currency.api.CurrencyService
import currency3.CalculationResponse
import currency3.Currency
import currency3.CurrencyHistory
import currency3.CurrencyRate
import exchange.ExchangeApi
import java.math.BigDecimal
import java.util.Date
import app.mapping.AmountMapper
import io.reactivex.Observable
import io.reactivex.Single

class CurrencyRepositoryImpl constructor(
    private val currenciesRemoteDataSource: ExchangeApi,
    private val mapper: AmountMapper
) : CurrencyService {

    override fun getCurrencies(): Single<List<Currency>> =
            currenciesRemoteDataSource.getCurrencies()
            .map {
                mapper.mapCurrencies(it)
            }


    /**
     * This returns an Observable, unlike the Single calls, so each history list the API emits is
     * mapped separately.
     */
    override fun getRateHistory(currency: String, startDate: Date, endDate: Date): Observable<List<CurrencyHistory>> =
            currenciesRemoteDataSource.getCurrencyHistory(currency, startDate, endDate)
            .map {
                mapper.mapCurrencyHistory(it)
            }

    /**
     * The arguments reach the API unchanged. The nullable rate and the reverse flag are not
     * checked here, so their meaning depends on the remote source.
     */
    override fun convert(
        from: String,
        to: String,
        amount: BigDecimal,
        reverse: Boolean,
        rate: BigDecimal?
    ): Single<CalculationResponse> =
            currenciesRemoteDataSource.convertCurrency(from, to, amount, reverse, rate)
            .map {
                mapper.mapCalculation(it)
            }
    /**
     * Paging values, the optional filter and the optional date are passed directly to
     * searchOperations, and each emitted list becomes currency rates through mapCurrencyRates.
     */
    override fun searchDeposits(
        favorites: Boolean,
        offset: Int,
        limit: Int,
        filter: String?,
        searchDate: Date?
    ): Observable<List<CurrencyRate>> =
        currenciesRemoteDataSource.searchOperations(
            favorites,
            offset,
            limit,
            filter,
            searchDate
        ).map {
            mapper.mapCurrencyRates(it)
        }
}
