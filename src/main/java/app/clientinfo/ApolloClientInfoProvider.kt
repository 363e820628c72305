/*
 * Fetches the signed-in user's client info with one Apollo query and fails the returned Single
 * with ApiException when the response carries none.
 */
package app.clientinfo

import com.apollographql.apollo.ApolloClient
import ge.bog.sso_client.network.ApiException
import ge.bog.sso_client.network.fetch
import io.reactivex.Single
import sso.queery.GetClientInfoQuery

/**
 * [ClientInfoProvider] over the sign-in server: the signed-in user's profile (names, picture).
 */
class ApolloClientInfoProvider(private val apolloClient: ApolloClient) : ClientInfoProvider {

    /**
     * A throw inside map reaches subscribers as onError instead of escaping to the caller; a null
     * loginServices or getClientInfo both end there.
     */
    override fun getClientInfo(): Single<GetClientInfoQuery.GetClientInfo> =
        apolloClient.fetch(GetClientInfoQuery())
            .map { it.loginServices?.getClientInfo ?: throw ApiException("No client info in the response") }
}
