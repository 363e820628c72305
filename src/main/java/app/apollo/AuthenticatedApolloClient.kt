package app.apollo

import app.apollo.SessionRefreshTransformer.TokenRefreshTransformer
import r3.a_2
import r40.o
import r40.w_2
import response.MutationResponseMapper
import response.QueryResponseMapper
import logging.b_2
import logging.c_2
import logging.d_2
import y2.n_2
import y2.q_2
import y2.r_2

/**
 * The order of steps matters: errors are mapped first to maintenance and expired-session
 * exceptions, and only then is the token refresh retry applied on top of them.
 */
class AuthenticatedApolloClient(
    private val apolloClient: b_2
) : ApolloRxFactory() {

    override fun <D : y2.o.b_2, T, V : y2.o.c_2> mutateWithRefresh(
        mutation: n_2<D, T, V>,
        configure: (c_2<T>) -> c_2<T>,
        tryRefreshToken: Boolean
    ): w_2<r_2<T>> {

        // The call is built once, and executeMutation clones it for each subscription, so a
        // refresh retry runs a new request.
        val call = apolloClient.b(mutation)

        return configure(call)
                .run {
                    // The call is deferred, so each resubscription after a token refresh clones
                    // and sends the request again.
                    w_2.h { executeMutation(this) }
                }.let {
                    // Without refresh, a SessionExpiredException reaches the subscriber unchanged.
                    if (tryRefreshToken)
                        it.f(TokenRefreshTransformer(tokenRefresher))
                    else it
                }
    }

    override fun <D : y2.o.b_2, T, V : y2.o.c_2> queryWithRefresh(
        query: q_2<D, T, V>,
        configure: (d_2<T>) -> d_2<T>,
        tryRefreshToken: Boolean
    ): o<r_2<T>> {

        val call = apolloClient.d(query)

        return configure(call)
                .run {
                    o.l { executeQuery(this) }
                }.let {
                    if (tryRefreshToken)
                        it.e(TokenRefreshTransformer(tokenRefresher))
                    else it
                }

    }

    /**
     * The token manager is resolved lazily from the container on first refresh, not at
     * construction.
     */
    private val tokenRefresher by lazy { TokenRefresherProvider() }

    private object TokenRefresherProvider : () -> TokenSessionManager {

        // Resolves the token refresher from the dependency container
        private class TokenRefresherLocator : j80.a_2 {
            val tokenRefresher: TokenSessionManager = a().c().i().g(TokenSessionManager::class, null, null)
        }

        override fun invoke(): TokenSessionManager = TokenRefresherLocator().tokenRefresher
    }

    companion object {
        private fun <T> executeMutation(mutationCall: c_2<T>): w_2<r_2<T>> {
            // Cloning is needed because a call instance can be executed only once.
            return mutationCall
                    .clone()
                    .run { a_2.c(this) }
                    .run {
                        // ExpiredSessionTransformer must follow the mapper so 401 errors turn into
                        // SessionExpiredException, which the refresh transformer then matches.
                        g0().v(MutationResponseMapper())
                                .f(ServerMaintenanceTransformer())
                                .f(SessionExpirationTransformer.ExpiredSessionTransformer())
                    }
        }

        private fun <T> executeQuery(queryCall: d_2<T>): o<r_2<T>> {
            return queryCall
                    .clone()
                    .run { a_2.c(this) }
                    .run {
                        Q(QueryResponseMapper())
                                .e(ServerMaintenanceTransformer())
                                .e(SessionExpirationTransformer.ExpiredSessionTransformer())
                    }
        }
    }
}
