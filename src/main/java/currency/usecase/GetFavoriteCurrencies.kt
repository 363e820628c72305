package currency.usecase

import currency.api.CurrencyService
import currency3.CurrencyRate
import r40.o

class GetFavoriteCurrencies(private val currenciesRepository: CurrencyService) {
    fun getFavoriteCurrencies(): o<List<CurrencyRate>> {
        // Same unpaged query as GetCurrencies, but with the favourites flag set to true.
        return currenciesRepository.searchDeposits(true, 0, Int.MAX_VALUE, null, null)
    }
}
