/*
 * Adapts the Apollo GraphQL client to ExchangeApi. Each method builds one generated query, hands
 * it to ApolloRxFactory as a Single or an Observable, and maps every response through a companion
 * extractor. Each extractor casts the untyped response data to its query's Data class, then
 * unwraps informationView and the wanted field, so a missing part fails the Rx stream instead of
 * yielding null. The list elements themselves stay nullable and reach callers unchecked.
 */
package exchange

import app.apollo.ApolloRxFactory
import app.deposit2.CalculateAmountQuery
import app.deposit2.GetCurrenciesQuery
import app.deposit2.GetCurrencyHistoryQuery
import app.deposit2.GetCurrencyRatesQuery
import java.math.BigDecimal
import java.util.Date
import io.reactivex.Observable
import io.reactivex.Single
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class ApolloExchangeApi(
    private val apolloRxFactory: ApolloRxFactory,
) : ExchangeApi {
    /**
     * The extractors share one shape: requireNotNull on data, then on informationView, then on the
     * field. Any null throws IllegalArgumentException, which map turns into an error event on the
     * stream.
     */
    companion object {
        private fun extractConversion(response: Response<*>): CalculateAmountQuery.CalculateAmount {
            // The cast assumes the factory returned a response for CalculateAmountQuery; a
            // different Data type throws ClassCastException.
            val data = requireNotNull(response.data) as CalculateAmountQuery.Data
            return requireNotNull(requireNotNull(data.informationView).calculateAmount)
        }

        private fun extractCurrencies(response: Response<*>): List<GetCurrenciesQuery.GetCurrency?> {
            val data = requireNotNull(response.data) as GetCurrenciesQuery.Data
            return requireNotNull(requireNotNull(data.informationView).getCurrencies)
        }

        private fun extractHistory(response: Response<*>): List<GetCurrencyHistoryQuery.GetNbgRateHistory?> {
            val data = requireNotNull(response.data) as GetCurrencyHistoryQuery.Data
            return requireNotNull(requireNotNull(data.informationView).nbgRateHistory)
        }

        private fun extractOperations(response: Response<*>): List<GetCurrencyRatesQuery.CurrencyRate?> {
            val data = requireNotNull(response.data) as GetCurrencyRatesQuery.Data
            return requireNotNull(requireNotNull(data.informationView).getCurrencyRates)
        }
    }

    override fun getCurrencies(): Single<List<GetCurrenciesQuery.GetCurrency?>> {
        return apolloRxFactory.createSingleQuery(GetCurrenciesQuery()).map { extractCurrencies(it) }
    }

    /**
     * Uses createQuery rather than createSingleQuery, so the result is an Observable, and every
     * response it emits goes through extractHistory.
     */
    override fun getCurrencyHistory(currency: String, startDate: Date, endDate: Date): Observable<List<GetCurrencyHistoryQuery.GetNbgRateHistory?>> {
        return apolloRxFactory.createQuery(GetCurrencyHistoryQuery(currency, startDate, endDate))
            .map { extractHistory(it) }
    }

    override fun convertCurrency(
        from: String,
        to: String,
        amount: BigDecimal,
        reverse: Boolean,
        rate: BigDecimal?,
    ): Single<CalculateAmountQuery.CalculateAmount> {
        // reverse only chooses which of the two operation codes is sent to the query; from, to and
        // amount are passed on unchanged.
        val currencyExchangeOperation = if (reverse) "S" else "B"

        // rate is wrapped with Input.optional so a null rate is sent as an optional argument rather than a
        // value.
        return apolloRxFactory.createSingleQuery(CalculateAmountQuery(from, to, amount, currencyExchangeOperation, Input.optional(rate)))
            .map { extractConversion(it) }
    }

    override fun searchOperations(
        favorites: Boolean?,
        offset: Int,
        limit: Int,
        filter: String?,
        searchDate: Date?,
    ): Observable<List<GetCurrencyRatesQuery.CurrencyRate?>> {
        // Only the nullable filters go through Input.optional; offset and limit are always sent.
        return apolloRxFactory.createQuery(GetCurrencyRatesQuery(Input.optional(favorites), offset, limit, Input.optional(filter), Input.optional(searchDate)))
            .map { extractOperations(it) }
    }
}
