/*
 * Returns the repository's getSettings result, a Single of PreferenceUpdateResult, without
 * parameters or added logic.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository
import notification.PreferenceUpdateResult

class GetSettingsListUseCase(private val repository: MessageRepository) {
    fun execute(): Single<PreferenceUpdateResult> = repository.getSettings()
}
