/*
 * Forwards an id and the askAgain flag to repository.fetchChat and returns its operation result as
 * a Single.
 */
package app.chat.usecase

import app.model.operation.OperationResult
import chat.ChatRepository
import io.reactivex.Single

class RequestFeedback(private val repository: ChatRepository) {
    fun requestFeedback(id: Long, askAgain: Boolean): Single<OperationResult> {
        return repository.fetchChat(id, askAgain)
    }
}
