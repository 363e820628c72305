/*
 * Converts HTTP 401 failures from Apollo calls into SessionExpiredException in both Single and
 * Observable streams and leaves every other error as it was. The refresh transformer reacts to
 * that exception type, so this mapping is what lets an unauthorized response trigger a token
 * refresh.
 */
package app.apollo

import com.apollographql.apollo.exception.ApolloHttpException
import ge.bog.sso_client.network.SessionExpiredException
import java.net.HttpURLConnection
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single

/**
 * The private constructor makes the nested ExpiredSessionTransformer the only possible subclass.
 */
abstract class SessionExpirationTransformer<T> private constructor() : ObservableTransformer<T, T>, SingleTransformer<T, T> {

    class ExpiredSessionTransformer<T> : SessionExpirationTransformer<T>() {

        private fun mapSessionExpiredError(error: Throwable): Observable<T> {

            // The new exception is built with no arguments, so the original HTTP error is not
            // passed along. A 403 is left untouched, since only 401 matches.
            return if (error is ApolloHttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Observable.error(SessionExpiredException())
            } else Observable.error(error)
        }

        private fun mapSessionExpiredErrorSingle(error: Throwable): Single<T> {

            return if (error is ApolloHttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Single.error(SessionExpiredException())
            } else Single.error(error)
        }

        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream
                .onErrorResumeNext { error: Throwable -> mapSessionExpiredErrorSingle(error) }

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream
                .onErrorResumeNext { error: Throwable -> mapSessionExpiredError(error) }
    }
}
