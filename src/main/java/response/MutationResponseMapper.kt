package response

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

/**
 * Passes a mutation's response on when the server reported no GraphQL errors; otherwise fails the
 * stream with the first error, as [QueryResponseMapper] does for queries.
 */
class MutationResponseMapper<T> : Function<Response<T>, Response<T>> {
    override fun apply(response: Response<T>): Response<T> = response.requireNoErrors()
}
