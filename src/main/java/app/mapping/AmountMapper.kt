/*
 * Turns query result objects for amount calculation, rate history, currencies and currency rates
 * into currency3 model objects, one output per input. Required fields are enforced with
 * requireNotNull, so a missing value throws IllegalArgumentException instead of yielding a partial
 * model. Fields passed through directly may stay null.
 */
package app.mapping

import app.deposit2.CalculateAmountQuery
import app.deposit2.GetCurrenciesQuery
import app.deposit2.GetCurrencyHistoryQuery
import app.deposit2.GetCurrencyRatesQuery
import currency3.CalculationResponse
import currency3.Currency
import currency3.CurrencyHistory
import currency3.CurrencyRate

class AmountMapper {

    /**
     * rateWeight must be non-null, and so must its ccy1, ccy2 and weight. It is checked again for
     * each of the three reads. amount is required, while prefRate and prefRateExists pass through
     * as they are.
     */
    fun mapCalculation(calculateAmount: CalculateAmountQuery.CalculateAmount): CalculationResponse {
        return CalculationResponse(
            requireNotNull(calculateAmount.amount),
            calculateAmount.prefRate,
            calculateAmount.prefRateExists,
            requireNotNull(requireNotNull(calculateAmount.rateWeight).ccy1),
            requireNotNull(requireNotNull(calculateAmount.rateWeight).ccy2),
            requireNotNull(requireNotNull(calculateAmount.rateWeight).weight)
        )
    }

    /**
     * Any null list element, or a missing rate or runDate, fails the whole mapping. An empty list
     * maps to an empty list.
     */
    fun mapCurrencyHistory(currencyHistory: List<GetCurrencyHistoryQuery.GetNbgRateHistory?>): List<CurrencyHistory> {
        return currencyHistory.map {
            val item = requireNotNull(it)
            CurrencyHistory(requireNotNull(item.rate), requireNotNull(item.runDate))
        }
    }

    /**
     * Only rate is passed through unchecked, so a currency without a rate is still kept.
     */
    fun mapCurrencies(currencies: List<GetCurrenciesQuery.GetCurrency?>): List<Currency> {
        return currencies.map {
            val item = requireNotNull(it)
            Currency(requireNotNull(item.currency), requireNotNull(item.currencyDescription), item.rate)
        }
    }

    /**
     * Every field except isRemovable and rateWeight is required, so one incomplete element throws
     * for the entire list.
     */
    fun mapCurrencyRates(currencyRates: List<GetCurrencyRatesQuery.CurrencyRate?>): List<CurrencyRate> {
        return currencyRates.map {
            val item = requireNotNull(it)
            CurrencyRate(
                requireNotNull(item.currency),
                requireNotNull(item.currencyName),
                requireNotNull(item.rate),
                requireNotNull(item.rateChange),
                requireNotNull(item.buyRate),
                requireNotNull(item.buyRateInternet),
                requireNotNull(item.sellRate),
                requireNotNull(item.sellRateInternet),
                requireNotNull(item.color),
                requireNotNull(item.colorCode),
                item.isRemovable,
                item.rateWeight,
                requireNotNull(item.inpSysDate)
            )
        }
    }

}
