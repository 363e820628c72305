package app.apollo

import ge.bog.sso_client.network.SessionExpiredException
import r40.b0_2
import r40.c0_2
import r40.o
import r40.s_2
import r40.t_2
import r40.w_2
import session2.SessionExpirationStatus
import session2.SessionManagerAware
import logging.c_2
import logging.d_2
import y2.n_2
import y2.q_2
import y2.r_2

/**
 * Decorator: adds session-expiry reporting on top of any factory, leaving its refresh behaviour
 * alone.
 */
class SessionExpirationApolloFactory(
    private val apolloRxFactory: ApolloRxFactory
) : ApolloRxFactory() {

    override fun <D : y2.o.b_2, T, V : y2.o.c_2> mutateWithRefresh(
        mutation: n_2<D, T, V>,
        configure: (c_2<T>) -> c_2<T>,
        tryRefreshToken: Boolean
    ): w_2<r_2<T>> {

        // The handler sits after the inner refresh, so it only sees expirations that remained
        // after refreshing, or that occurred with refresh turned off.
        return apolloRxFactory
            .mutateWithRefresh(mutation, configure, tryRefreshToken)
            .f(SessionExpirationErrorHandler())
    }

    override fun <D : y2.o.b_2, T, V : y2.o.c_2> queryWithRefresh(
        query: q_2<D, T, V>,
        configure: (d_2<T>) -> d_2<T>,
        tryRefreshToken: Boolean
    ): o<r_2<T>> {

        return apolloRxFactory
            .queryWithRefresh(query, configure, tryRefreshToken)
            .e(SessionExpirationErrorHandler())
    }

    /**
     * Side-effect only: the error still reaches the subscriber after the status is posted.
     */
    private class SessionExpirationErrorHandler<T> : t_2<T, T>,
        c0_2<T, T>, SessionManagerAware {

        override fun a(upstream: w_2<T>): b0_2<T> =
            upstream
                .j { onMutationError(it) }

        override fun e(upstream: o<T>): s_2<T> =
            upstream
                .u { onQueryError(it) }

        private fun onQueryError(throwable: Throwable) = handleError(throwable)

        private fun onMutationError(throwable: Throwable) = handleError(throwable)

        fun handleError(throwable: Throwable) {

            // Other errors are ignored here; only remote expiry is reported to the session
            // manager.
            if (throwable is SessionExpiredException) sessionManager
                .postStatus(SessionExpirationStatus.EXPIRED_ON_REMOTE_SERVER)
        }
    }
}
