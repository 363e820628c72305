package app.ordercard.api

import app.account.currency.AccountCurrencyModel
import app.loan3.ApplicationCreateOperationResult
import io.reactivex.Single

/**
 * Card products and per-currency configuration, each call wrapped in Single.
 */
interface CardProductsApi {
    fun getCardProducts(): Single<List<AccountCurrencyModel>>

    fun getCurrencyConfig(currency: String) : Single<ApplicationCreateOperationResult>
}
