package app.network

import app.apollo.ApolloRxFactory
import graphql.applicationtypes.GetApplicationTypesQuery
import r40.w_2
import y2.r_2

class ApolloListSource(
    private val apolloRxFactory: ApolloRxFactory
) : RemoteListSource {
    /**
     * The query is created per call; mapping through extractItems happens on each emission.
     */
    override fun fetchItems(): w_2<List<GetApplicationTypesQuery.ApplicationType>> = apolloRxFactory
        .createSingleQuery(GetApplicationTypesQuery())
        .w(::extractItems)

    companion object {
        // Throws if the response carries no data or no applicationsView, so the stream fails
        // instead of emitting an empty list.
        private fun extractItems(response: r_2<GetApplicationTypesQuery.Data>) =
            requireNotNull(requireNotNull(response.b()).applicationsView).applicationTypes
    }
}
