/*
 * Forwards a preference id and the enabled flag to the repository's setEnabled and returns its
 * PreferenceUpdateResult Single.
 */
package usecases

import io.reactivex.Single
import message.api.MessageRepository
import notification.PreferenceUpdateResult

class SetNotificationEnabledUseCase(
    private val repository: MessageRepository,
) {
    fun execute(id: Long, enabled: Boolean): Single<PreferenceUpdateResult> =
        repository.setEnabled(id, enabled)
}
