package app.usecase2

import app.loan3.ApplicationCreateOperationResult
import app.ordercard.api.CardProductsApi
import r40.w_2

class GetCurrencyRateUseCase(private val repository: CardProductsApi) {

    fun getCurrencyRate(currency: String): w_2<ApplicationCreateOperationResult> {
        // The currency code is sent under the currencyRef name.
        return repository.getCurrencyConfig(currencyRef = currency)
    }

}
