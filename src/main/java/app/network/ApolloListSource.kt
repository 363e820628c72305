/*
 * Fetches application types with one GraphQL query through the Rx factory and unwraps the list.
 */
package app.network

import app.apollo.ApolloRxFactory
import graphql.applicationtypes.GetApplicationTypesQuery
import io.reactivex.Single
import com.apollographql.apollo.api.Response

class ApolloListSource(
    private val apolloRxFactory: ApolloRxFactory
) : RemoteListSource {
    override fun fetchItems(): Single<List<GetApplicationTypesQuery.ApplicationType?>> = apolloRxFactory
        .createSingleQuery(GetApplicationTypesQuery())
        .map(::extractItems)

    companion object {
        // Each of three nested levels must be non-null, otherwise requireNotNull throws and the
        // Single emits that error.
        private fun extractItems(response: Response<GetApplicationTypesQuery.Data>) =
            requireNotNull(requireNotNull(requireNotNull(response.data).applicationsView).applicationTypes)
    }
}
