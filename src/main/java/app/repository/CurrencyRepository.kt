package app.repository

import app.fragment3.AppCreateOperationResult
import app.statement.GetAccountCurrenciesQuery
import r40.w_2

interface CurrencyRepository {

    /**
     * Emits the account currencies, with null entries already removed.
     */
    fun loadCurrencies(): w_2<List<GetAccountCurrenciesQuery.AccountCurrency>>

    /**
     * Despite the name, this runs a mutation that opens an account in the given currency.
     */
    fun loadCurrencyRate(currency: String): w_2<AppCreateOperationResult>
}
