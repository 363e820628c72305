/*
 * Maps the stored app language to a Java Locale for wrapping contexts, and to an AppLocale exposed
 * through LocaleProvider. wrapContext uses EN or KA directly and otherwise falls back to the
 * device's first system locale. It also sets the JVM-wide default locale. Writing locale stores
 * the language in AppSettings, so later reads and wrapped contexts see the new value.
 */
package app.common

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import ge.bog.shared.data.model.M4BLocaleType
import ge.bog.sso_client.models.AppLocale
import locale.LocaleProvider
import app.preferences2.AppSettings
import java.util.Locale

class LocaleManager(private val appPreferences: AppSettings) :
    LocaleProvider {

    override fun wrapContext(context: Context): Context {

        val language = appPreferences.getLanguage()

        // Any stored value other than EN or KA, including null when nothing is stored, takes the
        // system locale.
        val systemLocale = when (language) {
            M4BLocaleType.EN, M4BLocaleType.KA -> {
                Locale(language.langCode)
            }
            else -> {
                getSystemLocale()
            }
        }

        Locale.setDefault(systemLocale)
        // Copies the current configuration so only the locale changes and the caller's resources
        // stay untouched.
        val config = Configuration(context.resources.configuration)
        config.setLocale(systemLocale)
        return context.createConfigurationContext(config)
    }

    override var locale: AppLocale
        get() = if (appPreferences.getLanguage() == M4BLocaleType.EN) AppLocale.EN else AppLocale.KA
        set(newLocale) {
            super.locale = newLocale
            appPreferences.setLanguage(when (newLocale) {
                AppLocale.KA -> M4BLocaleType.KA
                AppLocale.EN -> M4BLocaleType.EN
            })
        }

    fun setLocaleType(newLocale: M4BLocaleType) {
        locale = newLocale.let {
            when (it) {
                M4BLocaleType.KA -> AppLocale.KA
                M4BLocaleType.EN -> AppLocale.EN
            }
        }
    }

    val languageOrDefault: M4BLocaleType
        get() {
            return appPreferences.getLanguage() ?: defaultLanguage
        }


    fun getSystemLocale(): Locale {
        val systemLocale = ConfigurationCompat
            .getLocales(Resources.getSystem().configuration)
            .get(0)
        // Throws IllegalArgumentException if the system reports no locale at index 0.
        return requireNotNull(systemLocale) { "locale == null" }
    }
}
