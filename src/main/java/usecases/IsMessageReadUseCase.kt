/*
 * Passes one message id to the repository's delete and returns that Boolean Single.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class IsMessageReadUseCase(private val repository: MessageRepository) {
    fun execute(messageId: Long): Single<Boolean> =
        repository.delete(messageId)
}
