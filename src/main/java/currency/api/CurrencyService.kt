/*
 * Declares the reactive currency operations. They list currencies, fetch a currency's rate history
 * between two dates, convert an amount between two currency codes, and page through rates with an
 * optional filter and date.
 */
package currency.api

import currency3.CalculationResponse
import currency3.Currency
import currency3.CurrencyHistory
import currency3.CurrencyRate
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date

interface CurrencyService {

    /**
     * Both history and deposit search return the o wrapper, while currency listing and conversion
     * return Single.
     */
    fun getCurrencies(): Single<List<Currency>>

    fun getRateHistory(
        currency: String,
        startDate: Date,
        endDate: Date
    ): Observable<List<CurrencyHistory>>

    /**
     * rate is nullable, so callers may leave it out, and amount is a BigDecimal to keep its exact
     * decimal value.
     */
    fun convert(
        from: String,
        to: String,
        amount: BigDecimal,
        reverse: Boolean,
        rate: BigDecimal?
    ): Single<CalculationResponse>

    fun searchDeposits(
        favorites: Boolean,
        offset: Int,
        limit: Int,
        filter: String?,
        searchDate: Date?,
    ): Observable<List<CurrencyRate>>
}
