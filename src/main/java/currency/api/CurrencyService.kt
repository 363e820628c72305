package currency.api

import currency3.CalculationResponse
import currency.model.Currency
import currency3.CurrencyHistory
import currency3.CurrencyRate
import r40.o
import r40.w_2
import java.math.BigDecimal
import java.util.Date

interface CurrencyService {

    /**
     * Both history and deposit search return the o wrapper, while currency listing and conversion
     * return w_2.
     */
    fun getCurrencies(): w_2<List<Currency>>

    fun getRateHistory(
        currency: String,
        startDate: Date,
        endDate: Date
    ): o<List<CurrencyHistory>>

    fun convert(
        from: String,
        to: String?,
        amount: BigDecimal,
        reverse: Boolean,
        rate: BigDecimal
    ): w_2<CalculationResponse>

    /**
     * offset and limit page the results. filter may be null but searchDate is always required.
     */
    fun searchDeposits(
        favorites: Boolean,
        offset: Int,
        limit: Int,
        filter: String?,
        searchDate: Date,
    ): o<List<CurrencyRate>>
}
