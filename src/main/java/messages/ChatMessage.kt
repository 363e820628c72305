package messages

import app.chat4.Attachment
import app.chat4.MessageDeliveryStatus
import app.view.UiComponent
import uimodel.BotFileUi
import uimodel.ChoiceUi
import uimodel.MessageAuthor
import java.util.Date

/**
 * One chat message as the conversation screen shows it, mapped from [app.chat4.ChatMessage] by
 * the chat view model. A system entry (the end-of-chat marker) gives only id, time, author and
 * type.
 */
data class ChatMessage(
    val id: String,
    val createdAt: Date,
    val user: MessageAuthor,
    val text: String? = null,
    val replyId: String? = null,
    val threadId: String? = null,
    val label: String? = null,
    val attachment: Attachment? = null,
    val status: MessageDeliveryStatus = MessageDeliveryStatus.DEFAULT,
    val type: AttachmentType = AttachmentType.TEXT,
    val choices: List<ChoiceUi>? = null,
    val isFinal: Boolean = true,
    val botFile: BotFileUi? = null,
    val component: UiComponent? = null,
)
