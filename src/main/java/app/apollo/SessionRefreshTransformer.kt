package app.apollo

import ge.bog.sso_client.network.SessionExpiredException
import java.util.concurrent.Callable
import r40.b0_2
import r40.b_2
import r40.c0_2
import r40.o
import r40.s_2
import r40.t_2
import r40.w_2

/**
 * On SessionExpiredException, runs the token refresh and then resubscribes to upstream once. Any
 * other error passes through unchanged.
 */
abstract class SessionRefreshTransformer<T> private constructor(
    private val refreshTokenSource: Callable<b_2>
) : t_2<T, T>, c0_2<T, T> {

    class TokenRefreshTransformer<T>(
        tokenRefresher: TokenSessionManager
    ) : SessionRefreshTransformer<T>({ tokenRefresher.refreshToken() })

    private fun refreshOnSessionExpired(upstream: o<T>, error: Throwable): o<T> {

        // If the refresh fails, that failure replaces the original error. A second expiry after
        // the refresh is not retried again.
        return if (error is SessionExpiredException) refreshTokenSource
            .run { call().f(upstream) }
        else o.A(error)
    }

    private fun refreshOnSessionExpiredSingle(upstream: w_2<T>, error: Throwable): w_2<T> {

        return if (error is SessionExpiredException) refreshTokenSource
            .run { call().g(upstream) }
        else w_2.m(error)
    }

    override fun a(upstream: w_2<T>): b0_2<T> =
        upstream
            .y { refreshOnSessionExpiredSingle(upstream, it) }

    override fun e(upstream: o<T>): s_2<T> =
        upstream
            .a0 { refreshOnSessionExpired(upstream, it) }
}
