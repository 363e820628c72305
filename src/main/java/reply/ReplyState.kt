package reply

import uimodel.MessageAuthor

/**
 * The message input's reply target: none ([Idle]), or the message being answered.
 */
sealed class ReplyState {
    object Idle : ReplyState()

    data class ReplyParams(
        val message: String?,
        val messageId: String?,
        val sender: MessageAuthor?,
    ) : ReplyState()
}
