package ge.bog.sso_client.network

/**
 * The sign-in server answered but refused the request; [message] is the server's error text and
 * [code] its error code when it sent one.
 */
open class ApiException(
    message: String?,
    val code: String? = null,
) : Exception(message) {
    /** The server's text, to be shown to the user as it is. */
    val userMessage: String? get() = message
}

/** The sign-in server could not be reached. */
class ConnectionFailedException(cause: Throwable) : Exception(cause.message, cause)

/** The session's token is no longer accepted; the user must sign in again. */
class SessionExpiredException : Exception("Session expired")

/** The server answered 503; [body] is what it sent, usually the maintenance notice. */
class ServerUnderMaintenanceException(val body: String?) : Exception(body)
