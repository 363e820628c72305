package currency.usecase

import currency.api.CurrencyService
import currencies.Currency
import r40.w_2

class GetCurrencyList(private val currenciesRepository: CurrencyService) {
    /**
     * Passes the service result through without filtering or caching.
     */
    fun getCurrencyList(): w_2<List<Currency>> {
        return currenciesRepository.getCurrencies()
    }

}
