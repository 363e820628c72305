package currency.usecase

import currency.api.CurrencyService
import currency3.CalculationResponse
import java.math.BigDecimal
import r40.w_2

class ConvertCurrencyUseCase(private val currencyRepository: CurrencyService) {
    /**
     * Delegates unchanged; rate defaults to null and reverse to false.
     */
    fun convert(from: String, to: String, amount: BigDecimal, reverse: Boolean = false, rate: BigDecimal? = null): w_2<CalculationResponse> {
        return currencyRepository.convert(from, to, amount, reverse, rate)
    }
}
