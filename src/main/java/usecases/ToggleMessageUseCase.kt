package usecases

import io.reactivex.rxjava3.core.Single
import message.api.MessageRepository

/**
 * Delegates directly to archive for the given message id.
 */
class ToggleMessageUseCase(private val repository: MessageRepository) {
    fun execute(messageId: Long): Single<Boolean> =
        repository.archive(messageId)
}
