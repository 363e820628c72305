package app.chat.usecase

import app.model.operation.OperationResult
import chat.ChatRepository
import r40.w_2

class RequestFeedback(private val repository: ChatRepository) {
    /**
     * The id and askAgain flag go straight to fetchChat; nothing here checks the id.
     */
    fun requestFeedback(id: Long, askAgain: Boolean): w_2<OperationResult> {
        return repository.fetchChat(id, askAgain)
    }
}
