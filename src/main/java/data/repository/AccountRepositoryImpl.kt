/*
 * Adapts the currency data source to CardProductsApi and holds no state of its own. Each call
 * fetches through dataSource and converts the emitted value with ApplicationsMapper inside
 * Single.map. The mapper therefore runs only on success, and errors reach the subscriber
 * unchanged.
 */
package data.repository

import app.fragment3.AppCreateOperationResult
import app.repository.CurrencyRepository
import mapper.ApplicationsMapper
import app.loan3.ApplicationCreateOperationResult
import app.account.currency.AccountCurrencyModel
import io.reactivex.Single
import app.ordercard.api.CardProductsApi

internal class AccountRepositoryImpl(
    private val dataSource: CurrencyRepository,
    private val mapper: ApplicationsMapper
) : CardProductsApi {

    override fun getCardProducts(): Single<List<AccountCurrencyModel>> =
        dataSource.loadCurrencies().map { accountCurrencyList -> mapper.mapAccountCurrencies(accountCurrencyList) }

    /**
     * The currency code is forwarded untouched to loadCurrencyRate, and the emitted result becomes
     * an ApplicationCreateOperationResult.
     */
    override fun getCurrencyConfig(currency: String): Single<ApplicationCreateOperationResult> =
        dataSource.loadCurrencyRate(currency).map(::mapOpenAccount)

    private fun mapOpenAccount(result: AppCreateOperationResult) = mapper.mapOperationResult(result)
}
