/*
 * Defines the entry points that callers use to build Rx streams for Apollo mutations and queries,
 * and leaves how a call actually runs to subclasses. All public create methods funnel into the two
 * abstract refresh-aware methods, so a subclass or decorator that overrides those two shapes every
 * request. createMutate and createQuery always ask for a token refresh; only createSingleQuery
 * lets the caller turn it off.
 */
package app.apollo

import io.reactivex.Observable
import io.reactivex.Single
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation

abstract class ApolloRxFactory {

    fun <D : Operation.Data, T, V : Operation.Variables> createMutate(
        mutation: Mutation<D, T, V>,
        configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T> = { it }
    ): Single<Response<T>> = mutateWithRefresh(mutation, configure, true)

    fun <D : Operation.Data, T, V : Operation.Variables> createQuery(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T> = { it }
    ): Observable<Response<T>> = queryWithRefresh(query, configure, true)

    open fun <D : Operation.Data, T, V : Operation.Variables> createSingleQuery(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T> = { it },
        tryRefreshToken: Boolean = true
    ): Single<Response<T>> {

        // Single.fromObservable fails if the query stream emits no item or more than one, so this
        // fits queries that answer exactly once.
        return Single
            .fromObservable(queryWithRefresh(query, configure, tryRefreshToken))
    }

    abstract fun <D : Operation.Data, T, V : Operation.Variables> mutateWithRefresh(
        mutation: Mutation<D, T, V>,
        configure: (ApolloMutationCall<T>) -> ApolloMutationCall<T>,
        tryRefreshToken: Boolean
    ): Single<Response<T>>

    abstract fun <D : Operation.Data, T, V : Operation.Variables> queryWithRefresh(
        query: Query<D, T, V>,
        configure: (ApolloQueryCall<T>) -> ApolloQueryCall<T>,
        tryRefreshToken: Boolean
    ): Observable<Response<T>>

}
