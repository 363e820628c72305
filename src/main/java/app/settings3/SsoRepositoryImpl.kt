package app.settings3

import android.content.SharedPreferences
import ge.bog.sso_client.models.AppSettings
import io.reactivex.Completable

/**
 * The settings last fetched from the server, kept on the device: one preference per setting key.
 */
class SsoRepositoryImpl(
    private val preferences: SharedPreferences,
) : AppSettingsLocalDataSource {

    /** The fetched settings replace the stored ones; an entry without a key is not kept. */
    override fun saveSettings(settings: List<AppSettings>): Completable = Completable.fromAction {
        val editor = preferences.edit().clear()
        settings.forEach { setting ->
            setting.propertyKey?.let { editor.putString(it, setting.propertyValue) }
        }
        editor.apply()
    }

    override fun getSetting(key: String): AppSettings? =
        if (preferences.contains(key)) AppSettings(key, preferences.getString(key, null)) else null

    override fun clear(): Completable = Completable.fromAction { preferences.edit().clear().apply() }
}
