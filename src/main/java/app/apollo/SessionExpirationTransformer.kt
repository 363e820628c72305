package app.apollo

import com.apollographql.apollo.exception.ApolloHttpException
import ge.bog.sso_client.network.SessionExpiredException
import java.net.HttpURLConnection
import r40.b0_2
import r40.c0_2
import r40.o
import r40.s_2
import r40.t_2
import r40.w_2

/**
 * The private constructor limits subclasses to the nested ExpiredSessionTransformer.
 */
abstract class SessionExpirationTransformer<T> private constructor() : t_2<T, T>, c0_2<T, T> {

    class ExpiredSessionTransformer<T> : SessionExpirationTransformer<T>() {

        private fun mapSessionExpiredError(error: Throwable): o<T> {

            // Only HTTP 401 counts as an expired session; the original exception and its body are
            // dropped.
            return if (error is ApolloHttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                o.A(SessionExpiredException())
            } else o.A(error)
        }

        private fun mapSessionExpiredErrorSingle(error: Throwable): w_2<T> {

            return if (error is ApolloHttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                w_2.m(SessionExpiredException())
            } else w_2.m(error)
        }

        override fun a(upstream: w_2<T>): b0_2<T> =
            upstream
                .y { mapSessionExpiredErrorSingle(it) }

        override fun e(upstream: o<T>): s_2<T> =
            upstream
                .a0 { mapSessionExpiredError(it) }
    }
}
