/*
 * Declares two loads: the account currency list, and a per-currency call that emits
 * AppCreateOperationResult.
 */
package app.repository

import app.fragment3.AppCreateOperationResult
import app.statement.GetAccountCurrenciesQuery
import io.reactivex.Single

interface CurrencyRepository {

    fun loadCurrencies(): Single<List<GetAccountCurrenciesQuery.AccountCurrency>>

    fun loadCurrencyRate(currency: String): Single<AppCreateOperationResult>
}
