/*
 * Streams favorite currency rates from CurrencyService.searchDeposits.
 */
package currency.usecase

import currency.api.CurrencyService
import currency3.CurrencyRate
import io.reactivex.Observable

class GetFavoriteCurrencies(private val currenciesRepository: CurrencyService) {
    fun getFavoriteCurrencies(): Observable<List<CurrencyRate>> {
        // Passing true first is the only difference from the GetCurrencies call.
        return currenciesRepository.searchDeposits(true, 0, Int.MAX_VALUE, null, null)
    }
}
