/*
 * Login state flags and a process reference, all nullable and null by default.
 */
package ge.bog.sso_client.models

data class LogInInfo(
    val isChannelActive: Boolean? = null,
    val isPasswordExpired: Boolean? = null,
    val isUserNameChangeRequired: Boolean? = null,
    val isPasswordChangeRequired: Boolean? = null,
    val processReference: String? = null
)
