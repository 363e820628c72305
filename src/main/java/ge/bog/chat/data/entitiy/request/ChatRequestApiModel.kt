package ge.bog.chat.data.entitiy.request

import androidx.annotation.Keep
import chat.session.ChatUser
import ge.bog.chat.data.entitiy.Operation
import ge.bog.chat.data.entitiy.Session

/**
 * One request of the client over the chat socket. Every request carries the user's [token] and
 * the open chat [session] (null before the server opened one); START_CHAT carries the [user],
 * SEND_MESSAGE the message ([text], the [replyId] answered, a chosen [payload] and the [localId]
 * the server echoes back).
 */
@Keep
data class ChatRequestApiModel(
    val operation: Operation,
    val token: String?,
    val session: Session?,
    val user: ChatUser? = null,
    val text: String? = null,
    val replyId: String? = null,
    val payload: String? = null,
    val localId: String? = null,
)
