/*
 * Decorates another ApolloRxFactory so that a SessionExpiredException still reaching the caller is
 * also reported to the session manager as expired on the remote server. Both refresh-aware methods
 * delegate with the same arguments and attach an error side effect. Because the base create
 * methods call these overrides, every request made through this object is covered. The error is
 * not swallowed; it still reaches the subscriber.
 */
package app.apollo

import ge.bog.sso_client.network.SessionExpiredException
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import session2.SessionExpirationStatus
import session2.SessionManagerAware
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation

class SessionExpirationApolloFactory(
    private val apolloRxFactory: ApolloRxFactory
) : ApolloRxFactory() {

    override fun <D : Operation.Data, T, V : Operation.Variables> mutateWithRefresh(
        mutation: Mutation<D, T, V>,
        configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T>,
        tryRefreshToken: Boolean
    ): Single<Response<T>> {

        // The handler is attached after the wrapped stream, so any refresh logic inside that
        // stream runs first, and only errors that escape it are seen here.
        return apolloRxFactory
            .mutateWithRefresh(mutation, configure, tryRefreshToken)
            .compose(SessionExpirationErrorHandler())
    }

    override fun <D : Operation.Data, T, V : Operation.Variables> queryWithRefresh(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T>,
        tryRefreshToken: Boolean
    ): Observable<Response<T>> {

        return apolloRxFactory
            .queryWithRefresh(query, configure, tryRefreshToken)
            .compose(SessionExpirationErrorHandler())
    }

    private class SessionExpirationErrorHandler<T> : ObservableTransformer<T, T>,
        SingleTransformer<T, T>, SessionManagerAware {

        override fun apply(upstream: Single<T>): SingleSource<T> =
            upstream
                .doOnError { onMutationError(it) }

        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream
                .doOnError { onQueryError(it) }

        private fun onQueryError(throwable: Throwable) = handleError(throwable)

        private fun onMutationError(throwable: Throwable) = handleError(throwable)

        /**
         * Any error other than SessionExpiredException is ignored here; a
         * ServerUnderMaintenanceException, for example, posts nothing.
         */
        fun handleError(throwable: Throwable) {

            // sessionmanager comes from SessionManagerAware, and each failed subscription posts
            // once.
            if (throwable is SessionExpiredException) sessionmanager
                .postStatus(SessionExpirationStatus.EXPIRED_ON_REMOTE_SERVER)
        }
    }
}
