/*
 * Runs one ClientDataQuery through the Rx factory and emits only the authenticated user taken from
 * the response.
 */
package network.apollo

import app.apollo.ApolloRxFactory
import app.auth.serviceparams.ClientDataQuery
import com.apollographql.apollo.api.Response

/**
 * [QueryProvider] implementation
 */
class ApolloQueryProvider(
    private val apolloRxFactory: ApolloRxFactory
) : QueryProvider {

    override fun fetch() = apolloRxFactory.createSingleQuery(ClientDataQuery()).map(::extractResult)

    private fun extractResult(response: Response<ClientDataQuery.Data>): ClientDataQuery.AuthUser {
        // If data, commonView or authUser is missing, requireNotNull throws and the Single fails.
        return requireNotNull(response.data?.commonView?.authUser)
    }
}
