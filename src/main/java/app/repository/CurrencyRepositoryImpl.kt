/*
 * Implements CurrencyRepository on ApolloRxFactory, using a query for the currency list and
 * OpenAccountMutation for the per-currency call. Each companion parser throws when its path is
 * missing, which makes the Single emit an error.
 */
package app.repository

import app.apollo.ApolloRxFactory
import app.fragment3.AppCreateOperationResult
import app.statement.GetAccountCurrenciesQuery
import app.statement.OpenAccountMutation
import io.reactivex.Single
import com.apollographql.apollo.api.Response

class CurrencyRepositoryImpl(
    private val apolloRxFactory: ApolloRxFactory
) : CurrencyRepository {

    override fun loadCurrencies(): Single<List<GetAccountCurrenciesQuery.AccountCurrency>> =
        apolloRxFactory.createSingleQuery(GetAccountCurrenciesQuery()).map(::parseAccountCurrencies)

    /**
     * Sends the currency code as the mutation's argument and emits the AppCreateOperationResult
     * fragment found under openAccount.
     */
    override fun loadCurrencyRate(currency: String): Single<AppCreateOperationResult> {
        return apolloRxFactory.createMutate(OpenAccountMutation(currency)).map(::parseCurrencyRate)
    }

    companion object {
        /**
         * A missing accountCurrencies list throws. Null entries in a present list are dropped, so
         * [A, null] becomes [A].
         */
        private fun parseAccountCurrencies(accountCurrency: Response<*>): List<GetAccountCurrenciesQuery.AccountCurrency> =
            requireNotNull((accountCurrency.data as GetAccountCurrenciesQuery.Data?)?.applicationsView?.accountCurrencies).filterNotNull()

        private fun parseCurrencyRate(response: Response<*>): AppCreateOperationResult =
            requireNotNull(
                (response.data as OpenAccountMutation.Data?)?.applicationsMutation?.openAccount?.fragments?.appCreateOperationResult
            )
    }
}
