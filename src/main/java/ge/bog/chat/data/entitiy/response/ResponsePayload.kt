package ge.bog.chat.data.entitiy.response

import androidx.annotation.Keep
import app.chat4.BotFile
import app.chat4.Choice
import app.chat4.ParticipantEventType
import app.chat4.ParticipantRole
import ge.bog.chat.data.entitiy.response.components.ComponentApiModel

/**
 * One conversation event as the chat server sends it, in history pages and over the socket:
 * who sent it, what it is ([type]) and what it carries. ChatMapper turns it into a ChatMessage,
 * whose fields have the same names. [localId] comes back on the client's own messages, so the
 * message shown while sending can be matched.
 */
@Keep
data class ResponsePayload(
    val messageId: Long?,
    val localId: String?,
    val timeMillis: Long?,
    val chatUserId: String?,
    val conversationId: Int?,
    val participantId: Int?,
    val nickname: String?,
    val participant: ParticipantRole?,
    val type: ParticipantEventType?,
    val text: String?,
    val replyId: String?,
    val threadId: String?,
    val label: String?,
    val fileId: String?,
    val fileReference: String?,
    val fileDownloadToken: String?,
    val fileName: String?,
    val fileSize: Long?,
    val mimeType: String?,
    val choices: List<Choice>?,
    val isFinal: Boolean?,
    val botFile: BotFile?,
    val component: ComponentApiModel?,
)
