package app.login

import app.settings3.AppSettingsRepository

/**
 * One setting the server sent with the app settings, as stored on the device; null when it was
 * not sent or the settings were not loaded yet.
 */
class GetSettingUseCase(
    private val appSettingsRepository: AppSettingsRepository,
) {

    fun getSetting(key: String): String? = appSettingsRepository.getSetting(key)
}
