package usecases

import io.reactivex.rxjava3.core.Single
import message.api.MessageRepository
import notification.PreferenceUpdateResult

/**
 * Returns the repository's settings snapshot result without any transformation.
 */
class GetArchiveSettingsUseCase(private val repository: MessageRepository) {
    fun execute(): Single<PreferenceUpdateResult> = repository.getSettingsSnapshot()
}
