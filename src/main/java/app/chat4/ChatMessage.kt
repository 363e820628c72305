package app.chat4

import app.model.ComponentBase
import java.util.UUID

/**
 * One message of the conversation as the chat session holds it. [localId] is given on the device
 * and identifies the message while it is being sent; [messageId] is the server's id, absent until
 * the server knows the message.
 */
data class ChatMessage(
    val id: String,
    val localId: String,
    val messageId: Long?,
    val timeMillis: Long,
    val author: ChatUserInfo,
    val text: String?,
    val replyId: String?,
    val threadId: String?,
    val label: String?,
    val attachment: Attachment?,
    val status: MessageDeliveryStatus,
    val type: ParticipantEventType,
    val choices: List<Choice>?,
    val isFinal: Boolean,
    val botFile: BotFile?,
    val component: ComponentBase?,
) {
    companion object {
        /**
         * The client's own file message, shown at once while the file uploads; it has no server
         * id yet.
         */
        fun fromAttachment(attachment: Attachment, sender: ChatUserInfo): ChatMessage {
            val localId = UUID.randomUUID().toString()
            return ChatMessage(
                id = localId,
                localId = localId,
                messageId = null,
                timeMillis = System.currentTimeMillis(),
                author = sender,
                text = attachment.name,
                replyId = null,
                threadId = null,
                label = null,
                attachment = attachment,
                status = MessageDeliveryStatus.DEFAULT,
                type = ParticipantEventType.FILE_ATTACHMENT,
                choices = null,
                isFinal = true,
                botFile = null,
                component = null,
            )
        }
    }
}
