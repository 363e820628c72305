/*
 * Whether the session has expired, and if so, locally or on the remote server.
 */
package session2

enum class SessionExpirationStatus {

    NONE,

    EXPIRED_ON_LOCAL,

    EXPIRED_ON_REMOTE_SERVER
}
