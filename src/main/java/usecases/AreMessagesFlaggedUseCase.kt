/*
 * Forwards a list of message ids to the repository's deleteMessages and returns its Boolean
 * Single.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class AreMessagesFlaggedUseCase(private val repository: MessageRepository) {
    fun execute(messageIds: List<Long>): Single<Boolean> =
        repository.deleteMessages(messageIds)
}
