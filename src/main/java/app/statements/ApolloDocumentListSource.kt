/*
 * Implements DocumentListSource by running GetResponseClientsQuery through ApolloRxFactory and
 * emitting the list found under commonView.
 */
package app.statements

import app.apollo.ApolloRxFactory
import app.statement.GetResponseClientsQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Response

class ApolloDocumentListSource(
    private val apolloRxFactory: ApolloRxFactory,
) : DocumentListSource {

    override fun fetchStatementItems(): Single<List<GetResponseClientsQuery.List?>> {
        return apolloRxFactory.createSingleQuery(GetResponseClientsQuery())
            .map { extractItemList(it) }
    }

    private fun extractItemList(
        apolloResponse: Response<GetResponseClientsQuery.Data>,
    ): List<GetResponseClientsQuery.List?> {
        // Each of the three steps is checked separately, so a missing data, commonView or list
        // errors the Single; null items inside the list are kept.
        val data = requireNotNull(apolloResponse.data)
        val commonView = requireNotNull(data.commonView)
        return requireNotNull(commonView.list)
    }
}
