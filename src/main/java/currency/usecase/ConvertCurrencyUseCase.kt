/*
 * Passes a conversion request unchanged to the injected CurrencyService; reverse defaults to false
 * and rate to null when callers omit them.
 */
package currency.usecase

import currency.api.CurrencyService
import currency3.CalculationResponse
import java.math.BigDecimal
import io.reactivex.Single

class ConvertCurrencyUseCase(private val currencyRepository: CurrencyService) {
    fun convert(from: String, to: String, amount: BigDecimal, reverse: Boolean = false, rate: BigDecimal? = null): Single<CalculationResponse> {
        return currencyRepository.convert(from, to, amount, reverse, rate)
    }
}
