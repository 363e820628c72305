/*
 * Implements AppSettings over one injected SharedPreferences. Each setting is a private property
 * delegated to a preference helper bound to a fixed key. The public getters and setters only read
 * or assign that property. The class is also the PreferencesOwner the delegates are declared in,
 * and its preferences property hands out the constructor's instance.
 */
package app.preferences2

import android.content.SharedPreferences
import app.common.defaultLanguage
import app.preferences.EnumPreference
import app.preferences.PreferenceProperty
import app.preferences.booleanPreference
import app.preferences.stringPreference
import ge.bog.shared.AppTheme
import ge.bog.shared.EnvironmentType
import ge.bog.shared.data.model.M4BLocaleType

class SharedPrefsAppSettings(
    private val sharedPreferences: SharedPreferences,
) : AppSettings, PreferenceProperty.PreferencesOwner {
    /**
     * The declared default is null, so this setting may have no value until one is set.
     */
    private var debugServerEnvironmentTypeDelegate by EnumPreference(
        key = "debug_server_environment_type",
        defaultValue = null,
        enumClass = EnvironmentType::class.java
    )

    /**
     * Unlike the other enum settings, its declared default is defaultLanguage rather than null.
     */
    private var languageDelegate by EnumPreference(
        key = "language",
        defaultValue = defaultLanguage,
        enumClass = M4BLocaleType::class.java
    )

    /**
     * Reads the same delegate that setLanguage writes further down.
     */
    override fun getLanguage(): M4BLocaleType? {
        return languageDelegate
    }

    /**
     * No default is passed here, unlike the enum and boolean delegates.
     */
    private var fcmTokenDelegate by stringPreference(
        key = "fcm_token"
    )

    private var appThemeDelegate by EnumPreference(
        key = "app_theme",
        defaultValue = null,
        enumClass = AppTheme::class.java
    )

    /**
     * The declared default is true, and setFirstOpen(false) is the only way shown to turn it off.
     */
    private var isFirstOpenDelegate by booleanPreference(
        key = "first_open",
        defaultValue = true
    )

    private var askedVersionDelegate by stringPreference(
        key = "asked_version"
    )

    private var releaseNotesVersionDelegate by stringPreference(
        key = "release_notes_version"
    )

    private var lastUserIdDelegate by stringPreference(
        key = "last_user_id"
    )

    /**
     * Required by PreferencesOwner; returns the instance passed to the constructor.
     */
    override val preferences: SharedPreferences get() {
        return sharedPreferences
    }

    override fun getLastUserId2(): String? {
        return lastUserIdDelegate
    }

    override fun setLastUserId(value: String?) {
        lastUserIdDelegate = value
    }

    override fun getAppTheme2(): AppTheme? {
        return appThemeDelegate
    }

    override fun setAppTheme(theme: AppTheme?) {
        appThemeDelegate = theme
    }

    override fun getAskedVersion2(): String? {
        return askedVersionDelegate
    }

    override fun setAskedVersion(value: String?) {
        askedVersionDelegate = value
    }

    override fun isFirstOpen2(): Boolean {
        return isFirstOpenDelegate
    }

    override fun setFirstOpen(value: Boolean) {
        isFirstOpenDelegate = value
    }

    override fun getFcmToken2(): String? {
        return fcmTokenDelegate
    }

    override fun setFcmToken(value: String?) {
        fcmTokenDelegate = value
    }

    override fun getDebugServerEnvironmentType2(): EnvironmentType? {
        return debugServerEnvironmentTypeDelegate
    }

    override fun setDebugServerEnvironmentType(type: EnvironmentType?) {
        debugServerEnvironmentTypeDelegate = type
    }

    override fun getReleaseNotesVersion2(): String? {
        return releaseNotesVersionDelegate
    }

    override fun setReleaseNotesVersion(value: String?) {
        releaseNotesVersionDelegate = value
    }

    override fun setLanguage(type: M4BLocaleType?) {
        languageDelegate = type
    }


}
