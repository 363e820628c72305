/*
 * Declares a contract that takes an ApolloLogger and an Operation and returns an
 * ApolloInterceptor.
 */
package h3

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ApolloLogger
import com.apollographql.apollo.interceptor.ApolloInterceptor

interface d_2 {
    fun a(logger: ApolloLogger, operation: Operation<*, *, *>): ApolloInterceptor
}
