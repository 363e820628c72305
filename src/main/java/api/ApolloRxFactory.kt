package api

import app.apollo.SessionRefreshTransformer.TokenRefreshTransformer
import app.apollo.TokenSessionManager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.Rx2Apollo
import ge.bog.sso_client.network.SessionExpiredException
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.net.HttpURLConnection

/**
 * The sign-in client's Rx access to its server: runs a query once, turning an HTTP 401 into
 * [SessionExpiredException]; with token refresh requested, an expired session is refreshed through
 * the client's [TokenSessionManager] and the query is sent once more.
 */
class ApolloRxFactory(
    private val apolloClient: ApolloClient,
) : KoinComponent {

    fun <D : Operation.Data, T, V : Operation.Variables> query(
        query: Query<D, T, V>,
        tryRefreshToken: Boolean,
    ): Single<Response<T>> {
        // Deferred, so a retry after the refresh builds and sends a new call.
        val call = Single.defer { Rx2Apollo.from(apolloClient.query(query)).firstOrError() }
            .onErrorResumeNext { error: Throwable ->
                if (error is ApolloHttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Single.error(SessionExpiredException())
                } else {
                    Single.error(error)
                }
            }
        // The token manager itself queries without refresh, so it is looked up only when needed.
        return if (tryRefreshToken) call.compose(TokenRefreshTransformer(get<TokenSessionManager>())) else call
    }
}
