/*
 * Declares read and write access to app-wide settings. Each value has a getter paired with a
 * setter of the same nullability, and SharedPrefsAppSettings implements it over SharedPreferences.
 */
package app.preferences2

import ge.bog.shared.AppTheme
import ge.bog.shared.EnvironmentType
import ge.bog.shared.data.model.M4BLocaleType

interface AppSettings {
    fun getLastUserId2(): String?
    fun setLastUserId(value: String?)
    fun getAppTheme2(): AppTheme?
    fun setAppTheme(theme: AppTheme?)
    fun getAskedVersion2(): String?
    fun setAskedVersion(value: String?)
    /**
     * This is the only non-null setting, so an implementation must supply a default.
     */
    fun isFirstOpen2(): Boolean
    fun setFirstOpen(value: Boolean)
    fun getFcmToken2(): String?
    fun setFcmToken(value: String?)
    fun getDebugServerEnvironmentType2(): EnvironmentType?
    fun setDebugServerEnvironmentType(type: EnvironmentType?)
    fun getReleaseNotesVersion2(): String?
    fun setReleaseNotesVersion(value: String?)
    fun setLanguage(type: M4BLocaleType?)
    fun getLanguage(): M4BLocaleType?
}
