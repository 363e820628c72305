package ge.bog.sso_client.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single

/**
 * Sends [query] once and emits its data. GraphQL errors become [ApiException] (first error's
 * message and its "code" extension), an unreachable server [ConnectionFailedException], and a
 * response without data an [ApiException] as well.
 */
fun <D : Operation.Data, V : Operation.Variables> ApolloClient.fetch(query: Query<D, D, V>): Single<D> =
    Rx2Apollo.from(query(query))
        .firstOrError()
        .onErrorResumeNext { error: Throwable ->
            Single.error(if (error is ApolloNetworkException) ConnectionFailedException(error) else error)
        }
        .map { response ->
            val error = response.errors?.firstOrNull()
            if (error != null) {
                throw ApiException(error.message, error.customAttributes["code"]?.toString())
            }
            response.data ?: throw ApiException("Empty response to ${query.name().name()}")
        }
