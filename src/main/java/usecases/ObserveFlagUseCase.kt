/*
 * Calls the repository's clearAll and returns its Boolean Single unchanged.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository

class ObserveFlagUseCase(private val repository: MessageRepository) {
    fun execute(): Single<Boolean> =
        repository.clearAll()
}
