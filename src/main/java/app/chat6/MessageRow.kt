package app.chat6

import app.chat4.ParticipantRole
import app.view.UiComponent
import messages.ChatItemRenderer
import messages.ChatMessage
import uimodel.ChoiceUi

/**
 * One message row of the chat list: the message, where it sits in its sender's run of
 * consecutive messages ([renderer]), and what the row still offers the user. The quick replies
 * (actions) and the interactive component (flag) come with the message and are cleared once the
 * user has answered them; an incoming message stays unread until the user starts typing.
 * [isTyping] marks the row that shows a participant typing rather than a message.
 */
class MessageRow internal constructor(message: ChatMessage, val isTyping: Boolean = false) {

    var message: ChatMessage = message
        private set

    var renderer: ChatItemRenderer<ChatMessage> = ChatItemRenderer.NO_GROUP
        internal set

    private var shownActions: List<ChoiceUi>? = message.choices
    private var shownFlag: UiComponent? = message.component
    private var read: Boolean = message.user.role == ParticipantRole.CLIENT

    fun getActions(): List<ChoiceUi>? = shownActions

    fun setActions(actions: List<ChoiceUi>?) {
        shownActions = actions
    }

    fun getFlag(): UiComponent? = shownFlag

    fun setFlag(flag: UiComponent?) {
        shownFlag = flag
    }

    fun isRead(): Boolean = read

    fun setIsRead(isRead: Boolean) {
        read = isRead
    }

    /**
     * A newer version of the same message (a bot answer still being written, a delivery status)
     * brings its own quick replies and component; the read state stays.
     */
    internal fun replace(newMessage: ChatMessage) {
        message = newMessage
        shownActions = newMessage.choices
        shownFlag = newMessage.component
    }

    /** Messages and files group with their neighbours; participant events and typing do not. */
    internal val isGroupable: Boolean
        get() = !isTyping && (message.type == messages.AttachmentType.TEXT ||
            message.type == messages.AttachmentType.FILE_ATTACHMENT)

    internal fun sameSender(other: MessageRow): Boolean = message.user == other.message.user
}
