/*
 * Runs Apollo mutations and queries against an injected ApolloClient and wraps each stream with
 * error mapping and an optional token refresh. A call is built, passed through the caller's
 * configure hook, and then executed lazily. Its raw Rx stream goes through a response mapper, then
 * 503 errors become maintenance errors and 401 errors become SessionExpiredException. When a
 * refresh is requested, TokenRefreshTransformer catches that exception, refreshes the token and
 * resubscribes, which re-runs the deferred call.
 */
package app.apollo

import app.apollo.SessionRefreshTransformer.TokenRefreshTransformer
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import response.MutationResponseMapper
import response.QueryResponseMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation

class AuthenticatedApolloClient(
    private val apolloClient: ApolloClient
) : ApolloRxFactory() {

    override fun <D : Operation.Data, T, V : Operation.Variables> mutateWithRefresh(
        mutation: Mutation<D, T, V>,
        configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T>,
        tryRefreshToken: Boolean
    ): Single<Response<T>> {

        val call = apolloClient.mutate(mutation)

        return configure(call)
                .run {
                    // defer builds the execution for each subscription, so the resubscription
                    // after a token refresh runs a new clone of the configured call instead of
                    // reusing a finished one.
                    Single.defer { executeMutation(this) }
                }.let {
                    if (tryRefreshToken)
                        // tokenRefresher is only read on this branch, so with tryRefreshToken
                        // false this path never resolves the refresher.
                        it.compose(TokenRefreshTransformer(tokenRefresher))
                    else it
                }
    }

    override fun <D : Operation.Data, T, V : Operation.Variables> queryWithRefresh(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T>,
        tryRefreshToken: Boolean
    ): Observable<Response<T>> {

        val call = apolloClient.query(query)

        return configure(call)
                .run {
                    Observable.defer { executeQuery(this) }
                }.let {
                    if (tryRefreshToken)
                        it.compose(TokenRefreshTransformer(tokenRefresher))
                    else it
                }

    }

    /**
     * Resolved on first use and then kept for the life of this client. Calling the provider object
     * runs its invoke, which builds a locator whose get() looks up the TokenSessionManager in
     * Koin.
     */
    private val tokenRefresher by lazy { TokenRefresherProvider() }

    private object TokenRefresherProvider : () -> TokenSessionManager {

        // Resolves the token refresher from the dependency container
        private class TokenRefresherLocator : KoinComponent {
            val tokenRefresher: TokenSessionManager = get()
        }

        override fun invoke(): TokenSessionManager = TokenRefresherLocator().tokenRefresher
    }

    companion object {
        private fun <T> executeMutation(mutationCall: ApolloMutationCall<T>): Single<Response<T>> {
            // Cloning gives each subscription its own call. singleOrError fails unless Apollo
            // emits exactly one response. The expired-session mapping must emit
            // SessionExpiredException here, because the outer refresh transformer reacts only to
            // that type.
            return mutationCall
                    .clone()
                    .run { Rx2Apollo.from(this) }
                    .run {
                        singleOrError().map(MutationResponseMapper())
                                .compose(ServerMaintenanceTransformer())
                                .compose(SessionExpirationTransformer.ExpiredSessionTransformer())
                    }
        }

        private fun <T> executeQuery(queryCall: ApolloQueryCall<T>): Observable<Response<T>> {
            return queryCall
                    .clone()
                    .run { Rx2Apollo.from(this) }
                    .run {
                        map(QueryResponseMapper())
                                .compose(ServerMaintenanceTransformer())
                                .compose(SessionExpirationTransformer.ExpiredSessionTransformer())
                    }
        }
    }
}
