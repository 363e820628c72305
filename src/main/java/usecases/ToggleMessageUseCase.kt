/*
 * Passes one message id to the repository's archive and returns its Boolean Single.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class ToggleMessageUseCase(private val repository: MessageRepository) {
    fun execute(messageId: Long): Single<Boolean> =
        repository.archive(messageId)
}
