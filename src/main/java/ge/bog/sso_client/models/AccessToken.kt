/*
 * Holds an optional token and refresh token, both null by default.
 */
package ge.bog.sso_client.models

data class AccessToken(
    val refreshToken: String? = null,
    val token: String? = null
)
