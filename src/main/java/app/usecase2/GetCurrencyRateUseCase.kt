/*
 * Fetches the configuration for a currency code from the card products API, returned as an
 * ApplicationCreateOperationResult in a Single.
 */
package app.usecase2

import app.loan3.ApplicationCreateOperationResult
import app.ordercard.api.CardProductsApi
import io.reactivex.Single

class GetCurrencyRateUseCase(private val repository: CardProductsApi) {

    fun getCurrencyRate(currency: String): Single<ApplicationCreateOperationResult> {
        return repository.getCurrencyConfig(currency = currency)
    }

}
