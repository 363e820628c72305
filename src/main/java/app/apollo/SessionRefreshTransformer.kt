/*
 * On a SessionExpiredException, runs a token refresh Completable and then subscribes to the
 * original stream again, for both Single and Observable; other errors pass on unchanged. The
 * private constructor allows only TokenRefreshTransformer as a subclass, and it takes the
 * Completable from a TokenSessionManager.
 */
package app.apollo

import ge.bog.sso_client.network.SessionExpiredException
import java.util.concurrent.Callable
import io.reactivex.SingleSource
import io.reactivex.Completable
import io.reactivex.SingleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single

abstract class SessionRefreshTransformer<T> private constructor(
    private val refreshTokenSource: Callable<Completable>
) : ObservableTransformer<T, T>, SingleTransformer<T, T> {

    class TokenRefreshTransformer<T>(
        tokenRefresher: TokenSessionManager
    ) : SessionRefreshTransformer<T>({ tokenRefresher.refreshToken() })

    private fun refreshOnSessionExpired(upstream: Observable<T>, error: Throwable): Observable<T> {

        // call() runs at error time, so each expiry gets a fresh Completable. andThen resubscribes
        // the raw upstream rather than the error-handled stream. A second SessionExpiredException
        // after the refresh therefore reaches the subscriber with no further refresh, and a
        // failing refresh emits its own error.
        return if (error is SessionExpiredException) refreshTokenSource
            .run { call().andThen(upstream) }
        else Observable.error(error)
    }

    private fun refreshOnSessionExpiredSingle(upstream: Single<T>, error: Throwable): Single<T> {

        return if (error is SessionExpiredException) refreshTokenSource
            .run { call().andThen(upstream) }
        else Single.error(error)
    }

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream
            .onErrorResumeNext { refreshOnSessionExpiredSingle(upstream, it) }

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream
            .onErrorResumeNext { error: Throwable -> refreshOnSessionExpired(upstream, error) }
}
