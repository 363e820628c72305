package usecases

import io.reactivex.rxjava3.core.Single
import message.api.MessageRepository

/**
 * Emits whatever result the repository's markAllAsRead call produces.
 */
class GetFlagUseCase(private val repository: MessageRepository) {
    fun execute(): Single<Boolean> =
        repository.markAllAsRead()
}
