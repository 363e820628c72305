package network.apollo

import app.apollo.ApolloRxFactory
import app.auth.serviceparams.ClientDataQuery
import y2.r_2

/**
 * [QueryProvider] implementation
 */
class ApolloQueryProvider(
    private val apolloRxFactory: ApolloRxFactory
) : QueryProvider {

    override fun fetch() = apolloRxFactory.createSingleQuery(ClientDataQuery()).w(::extractResult)

    private fun extractResult(response: r_2<ClientDataQuery.Data>): ClientDataQuery.AuthUser {
        // Throws IllegalArgumentException when the data, commonView or authUser is null, failing
        // the single instead of emitting null.
        return requireNotNull(response.b()?.commonView?.authUser)
    }
}
