package response

import com.apollographql.apollo.api.Response
import ge.bog.sso_client.network.ApiException
import io.reactivex.functions.Function

/**
 * Passes a query's response on when the server reported no GraphQL errors; otherwise fails the
 * stream with [ApiException] carrying the first error's message and its "code" extension.
 */
class QueryResponseMapper<T> : Function<Response<T>, Response<T>> {
    override fun apply(response: Response<T>): Response<T> = response.requireNoErrors()
}

/**
 * The answer itself when it holds no errors; the first error as [ApiException] otherwise.
 */
internal fun <T> Response<T>.requireNoErrors(): Response<T> {
    val error = errors?.firstOrNull()
    if (error != null) {
        throw ApiException(error.message, error.customAttributes["code"]?.toString())
    }
    return this
}
