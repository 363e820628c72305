/*
 * Streams rate history for one currency between a start and end date by delegating straight to
 * CurrencyService.getRateHistory, with no date checks here.
 */
package currency.usecase

import currency.api.CurrencyService
import currency3.CurrencyHistory
import java.util.Date
import io.reactivex.Observable

class GetCurrencyHistory(private val currencyRepository: CurrencyService) {
    fun getCurrencyHistory(currency: String, startDate: Date, endDate: Date): Observable<List<CurrencyHistory>> {
        return currencyRepository.getRateHistory(currency, startDate, endDate)
    }
}
