package app.repository

import app.apollo.ApolloRxFactory
import app.fragment3.AppCreateOperationResult
import app.statement.GetAccountCurrenciesQuery
import app.statement.OpenAccountMutation
import r40.w_2
import y2.r_2

class CurrencyRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : CurrencyRepository {

    override fun loadCurrencies(): w_2<List<GetAccountCurrenciesQuery.AccountCurrency>> =
        apolloRxFactory.createSingleQuery(GetAccountCurrenciesQuery()).w(::parseAccountCurrencies)

    override fun loadCurrencyRate(currency: String): w_2<AppCreateOperationResult> {
        return apolloRxFactory.createMutate(OpenAccountMutation(currency)).w(::parseCurrencyRate)
    }

    companion object {
        /**
         * An absent currency list fails; null entries are filtered so callers get non-null items.
         */
        private fun parseAccountCurrencies(accountCurrency: r_2<*>): List<GetAccountCurrenciesQuery.AccountCurrency> =
            requireNotNull((accountCurrency.b() as GetAccountCurrenciesQuery.Data?)?.applicationsView?.accountCurrencies).filterNotNull()

        /**
         * A missing openAccount payload or fragment fails the stream with
         * IllegalArgumentException.
         */
        private fun parseCurrencyRate(response: r_2<*>): AppCreateOperationResult =
            requireNotNull(
                (response.b() as OpenAccountMutation.Data?)?.applicationsMutation?.openAccount?.fragments?.appCreateOperationResult
            )
    }
}
