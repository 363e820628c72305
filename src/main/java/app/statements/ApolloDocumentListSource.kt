package app.statements

import app.apollo.ApolloRxFactory
import app.statement.GetResponseClientsQuery
import r40.w_2
import y2.r_2

class ApolloDocumentListSource(
    private val apolloRxFactory: ApolloRxFactory,
) : DocumentListSource {

    override fun fetchStatementItems(): w_2<List<GetResponseClientsQuery.ResponseClient>> {
        return apolloRxFactory.createSingleQuery(GetResponseClientsQuery())
            .w { extractItemList(it) }
    }

    /**
     * Each level is checked separately; a null at any level fails with IllegalArgumentException,
     * while an empty list is returned as it is.
     */
    private fun extractItemList(
        apolloResponse: r_2<GetResponseClientsQuery.Data>,
    ): List<GetResponseClientsQuery.ResponseClient> {
        val data = requireNotNull(apolloResponse.b())
        val commonView = requireNotNull(data.commonView)
        return requireNotNull(commonView.list)
    }
}
