/*
 * Contract for keeping downloaded app settings on the device and reading them back.
 */
package app.settings3

import ge.bog.sso_client.models.AppSettings
import io.reactivex.Completable

interface AppSettingsLocalDataSource {
    fun saveSettings(settings: List<AppSettings>): Completable

    fun getSetting(key: String): AppSettings?

    fun clear(): Completable
}
