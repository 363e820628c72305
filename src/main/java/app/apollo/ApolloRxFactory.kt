package app.apollo

import r40.o
import r40.w_2
import logging.c_2
import logging.d_2
import y2.n_2
import y2.q_2
import y2.r_2

/**
 * Public entry points always request token refresh; only createSingleQuery lets callers turn it
 * off.
 */
abstract class ApolloRxFactory {

    fun <D : y2.o.b_2, T, V : y2.o.c_2> createMutate(
        mutation: n_2<D, T, V>,
        configure: (c_2<T>) -> c_2<T> = { it }
    ): w_2<r_2<T>> = mutateWithRefresh(mutation, configure, true)

    fun <D : y2.o.b_2, T, V : y2.o.c_2> createQuery(
        query: q_2<D, T, V>,
        configure: (d_2<T>) -> d_2<T> = { it }
    ): o<r_2<T>> = queryWithRefresh(query, configure, true)

    /**
     * Wraps the query stream as a single-value result, for callers that expect one response.
     */
    open fun <D : y2.o.b_2, T, V : y2.o.c_2> createSingleQuery(
        query: q_2<D, T, V>,
        configure: (d_2<T>) -> d_2<T> = { it },
        tryRefreshToken: Boolean = true
    ): w_2<r_2<T>> {

        return w_2
            .r(queryWithRefresh(query, configure, tryRefreshToken))
    }

    abstract fun <D : y2.o.b_2, T, V : y2.o.c_2> mutateWithRefresh(
        mutation: n_2<D, T, V>,
        configure: (c_2<T>) -> c_2<T>,
        tryRefreshToken: Boolean
    ): w_2<r_2<T>>

    abstract fun <D : y2.o.b_2, T, V : y2.o.c_2> queryWithRefresh(
        query: q_2<D, T, V>,
        configure: (d_2<T>) -> d_2<T>,
        tryRefreshToken: Boolean
    ): o<r_2<T>>

}
