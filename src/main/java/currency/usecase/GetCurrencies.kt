/*
 * Streams the currency rate list from CurrencyService.searchDeposits.
 */
package currency.usecase

import currency.api.CurrencyService
import currency3.CurrencyRate
import io.reactivex.Observable

class GetCurrencies(private val currenciesRepository: CurrencyService) {
    fun getCurrencies(): Observable<List<CurrencyRate>> {
        // Passing false first is the only difference from the GetFavoriteCurrencies call.
        return currenciesRepository.searchDeposits(false, 0, Int.MAX_VALUE, null, null)
    }
}
