package usecases

import io.reactivex.rxjava3.core.Single
import message.api.MessageRepository

/**
 * Delegates directly to markAsRead for the given message id.
 */
class IsMessageFlaggedUseCase(private val repository: MessageRepository) {
    fun execute(messageId: Long): Single<Boolean> =
        repository.markAsRead(messageId)
}
