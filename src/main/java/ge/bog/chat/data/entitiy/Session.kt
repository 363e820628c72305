package ge.bog.chat.data.entitiy

import androidx.annotation.Keep

/**
 * The chat server's session for the signed-in user, held by SessionCache; the REST calls send
 * these fields back as query parameters of the same names.
 */
@Keep
data class Session(
    val alias: String?,
    val chatUserId: String?,
    val secureKey: String?,
    val userId: String?,
    val chatId: String?,
)
