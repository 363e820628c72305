package app.apollo

import com.apollographql.apollo.exception.ApolloHttpException
import communication.CommunicationStatus
import communication.StatusHubProvider
import ge.bog.sso_client.network.ServerUnderMaintenanceException
import java.net.HttpURLConnection
import r40.b0_2
import r40.c0_2
import r40.o
import r40.s_2
import r40.t_2
import r40.w_2

/**
 * Turns HTTP 503 into ServerUnderMaintenanceException and posts the response body to the status
 * hub. Other errors pass through untouched.
 */
class ServerMaintenanceTransformer<T> : t_2<T, T>, c0_2<T, T>, StatusHubProvider {

    private fun mapMaintenanceErrorSingle(error: Throwable): w_2<T> {
        return if (error is ApolloHttpException &&
                error.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
            // The body may be null if it is missing or unreadable, and that null is still posted
            // and wrapped.
            val errorBody = extractErrorBody(error)
            statusHub.postStatus(CommunicationStatus.MessageStatus(errorBody))
            w_2.m(ServerUnderMaintenanceException(errorBody))
        } else w_2.m(error)
    }

    private fun mapMaintenanceError(error: Throwable): o<T> {
        return if (error is ApolloHttpException &&
                error.code() == HttpURLConnection.HTTP_UNAVAILABLE) {
            val errorBody = extractErrorBody(error)
            statusHub.postStatus(CommunicationStatus.MessageStatus(errorBody))
            o.A(ServerUnderMaintenanceException(errorBody))
        } else o.A(error)
    }

    /**
     * Reading the raw body can throw or find it already consumed; any failure gives null so the
     * original error mapping still happens.
     */
    private fun extractErrorBody(error: ApolloHttpException) = try {
        error.rawResponse()?.a()?.W()
    } catch (e: Exception) {
        null
    }

    override fun a(upstream: w_2<T>): b0_2<T> =
        upstream
            .y { mapMaintenanceErrorSingle(it) }

    override fun e(upstream: o<T>): s_2<T> =
        upstream
            .a0 { mapMaintenanceError(it) }
}
