/*
 * Intercepts HTTP 503 failures from Apollo calls in both Single and Observable streams and posts
 * the server's error body as a message status on the shared status hub. It then replaces the
 * failure with a ServerUnderMaintenanceException that carries that body, and re-emits every other
 * error unchanged.
 */
package app.apollo

import com.apollographql.apollo.exception.ApolloHttpException
import communication.CommunicationStatus
import communication.StatusHubProvider
import ge.bog.sso_client.network.ServerUnderMaintenanceException
import java.net.HttpURLConnection
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single

class ServerMaintenanceTransformer<T> : ObservableTransformer<T, T>, SingleTransformer<T, T>, StatusHubProvider {

    private fun mapMaintenanceErrorSingle(error: Throwable): Single<T> {
        // Only an ApolloHttpException with code 503 is rewritten; a 500 or a network IOException
        // passes through as is. The status is posted as a side effect before the new error is
        // emitted.
        return if (error is ApolloHttpException &&
                error.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
            val errorBody = extractErrorBody(error)
            statusHub.postStatus(CommunicationStatus.MessageStatus(errorBody))
            Single.error(ServerUnderMaintenanceException(errorBody))
        } else Single.error(error)
    }

    private fun mapMaintenanceError(error: Throwable): Observable<T> {
        return if (error is ApolloHttpException &&
                error.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
            val errorBody = extractErrorBody(error)
            statusHub.postStatus(CommunicationStatus.MessageStatus(errorBody))
            Observable.error(ServerUnderMaintenanceException(errorBody))
        } else Observable.error(error)
    }

    /**
     * Yields null when there is no raw response or body, or when reading the body throws. Reading
     * it with string() consumes the OkHttp body stream.
     */
    private fun extractErrorBody(error: ApolloHttpException) = try {
        error.rawResponse()?.body?.string()
    } catch (e: Exception) {
        null
    }

    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream
            .onErrorResumeNext { error: Throwable -> mapMaintenanceErrorSingle(error) }

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream
            .onErrorResumeNext { error: Throwable -> mapMaintenanceError(error) }
}
