/*
 * Sends a reply through ChatSession.sendMessage, forwarding the text, reply parameters, payload
 * and clearChoices flag unchanged, and any of the first three may be null.
 */
package chat.usecases

import reply.ReplyState
import app.chat5.ChatSession

class ChatReplySender(
    private val repository: ChatSession
) {
    fun sendReply(message: String?, replyParams: ReplyState.ReplyParams?, payload: String?, clearChoices: Boolean) {
        repository.sendMessage(message, replyParams, payload, clearChoices)
    }
}
