package currency.usecase

import currency.api.CurrencyService
import currency3.CurrencyRate
import r40.o

class GetCurrencies(private val currenciesRepository: CurrencyService) {
    fun getCurrencies(): o<List<CurrencyRate>> {
        // Non-favourite rates, from offset 0 with Int.MAX_VALUE as the limit, so effectively
        // unpaged.
        return currenciesRepository.searchDeposits(false, 0, Int.MAX_VALUE, null, null)
    }
}
