/*
 * Passes one message id to the repository's markAsRead and returns its Boolean Single.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class IsMessageFlaggedUseCase(private val repository: MessageRepository) {
    fun execute(messageId: Long): Single<Boolean> =
        repository.markAsRead(messageId)
}
