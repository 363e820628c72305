/*
 * Passes through the repository's unread message count as a Single of Int.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class GetUnreadCountUseCase(private val repository: MessageRepository) {
    fun execute(): Single<Int> =
        repository.getUnreadCount()
}
