/*
 * Calls the repository's markAllAsRead and returns its Boolean Single unchanged.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class GetFlagUseCase(private val repository: MessageRepository) {
    fun execute(): Single<Boolean> =
        repository.markAllAsRead()
}
