/*
 * Returns the repository's settings snapshot as a Single of PreferenceUpdateResult, passing no
 * arguments and adding nothing.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository
import notification.PreferenceUpdateResult

class GetArchiveSettingsUseCase(private val repository: MessageRepository) {
    fun execute(): Single<PreferenceUpdateResult> = repository.getSettingsSnapshot()
}
