package chat.usecases

import chat.reply.ReplyState
import chat.repository.ChatRepository

class ChatReplySender(
    private val repository: ChatRepository
) {
    /**
     * Every argument may be null except clearChoices; all pass to sendMessage unchanged.
     */
    fun sendReply(message: String?, replyParams: ReplyState.ReplyParams?, payload: String?, clearChoices: Boolean) {
        repository.sendMessage(message, replyParams, payload, clearChoices)
    }
}
