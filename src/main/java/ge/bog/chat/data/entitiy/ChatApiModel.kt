package ge.bog.chat.data.entitiy

import androidx.annotation.Keep
import app.chat4.ScaRequest
import ge.bog.chat.data.entitiy.response.StatusCode

/**
 * The envelope of each chat server event: its [code] (StatusCode), the chat [session] when the
 * server opens one, an SCA confirmation the server asks for ([scaRequest]), and the event's
 * [payload].
 */
@Keep
data class ChatApiModel<T>(
    val code: StatusCode?,
    val session: Session?,
    val scaRequest: ScaRequest?,
    val payload: T?,
)
