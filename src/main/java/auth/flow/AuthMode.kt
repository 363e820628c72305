/*
 * Lists the sign-in flows that a launch intent can request.
 */
package auth.flow

enum class AuthMode {
    AUTH,
    AUTH_AFTER_LOGOUT,
    RE_AUTH,
    QR_AUTH,
    OPEN_BANKING_AUTH;

    companion object
}
