/*
 * Returns the currency list as a one-shot Single straight from CurrencyService.getCurrencies,
 * untransformed.
 */
package currency.usecase

import currency.api.CurrencyService
import currency3.Currency
import io.reactivex.Single

class GetCurrencyList(private val currenciesRepository: CurrencyService) {
    fun getCurrencyList(): Single<List<Currency>> {
        return currenciesRepository.getCurrencies()
    }

}
