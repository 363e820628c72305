/*
 * Clears stored app settings by delegating directly to the settings repository.
 */
package app.login

import app.settings3.AppSettingsRepository
import io.reactivex.Completable

class AppSettingsClearer(
    private val appSettingsRepository: AppSettingsRepository
) {

    fun clearAppSettings(): Completable {
        return appSettingsRepository.clearSettings()
    }
}
