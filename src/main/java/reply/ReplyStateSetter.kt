package reply

import app.chat5.ChatSession

/**
 * Sets what the message being typed replies to.
 */
class ReplyStateSetter(
    private val repository: ChatSession
) {
    fun setReplyState(replyState: ReplyState) {
        repository.setReplyState(replyState)
    }
}
