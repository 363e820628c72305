package bannerusecase

import app.model.operation.OperationResult
import chat.ChatRepository
import io.reactivex.Single

/**
 * Tells the server the popup [id] was seen; [askAgain] false stops it from being shown again.
 */
class MarkPopupAsReadUseCase(private val repository: ChatRepository) {
    operator fun invoke(id: Long, askAgain: Boolean): Single<OperationResult> =
        repository.fetchChat(id, askAgain)
}
