package ge.bog.sso_client.models

import sso.type.UserContactType

/**
 * One of the user's contacts a one-time password can be sent to; [hashId] identifies it to the
 * server and [value] is the masked contact shown to the user.
 */
data class LoginItem(
    val hashId: String?,
    val type: UserContactType?,
    private val value: String?,
) {
    fun getContactType(): UserContactType? = type

    fun getValue(): String? = value
}
