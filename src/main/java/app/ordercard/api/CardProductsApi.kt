package app.ordercard.api

import app.account.currency.AccountCurrencyModel
import app.loan3.ApplicationCreateOperationResult
import r40.w_2

/**
 * Card products and per-currency configuration, each call wrapped in w_2.
 */
interface CardProductsApi {
    fun getCardProducts(): w_2<List<AccountCurrencyModel>>

    fun getCurrencyConfig(currency: String) : w_2<ApplicationCreateOperationResult>
}
