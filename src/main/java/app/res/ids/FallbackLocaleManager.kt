/*
 * Decorates another LocaleManager: whenever it throws while wrapping a context or reading or
 * setting the locale, LocaleHolder's default manager handles the call instead.
 */
package app.res.ids

import android.annotation.SuppressLint
import android.content.Context
import ge.bog.sso_client.models.AppLocale

class FallbackLocaleManager(private val delegate: LocaleManager) : LocaleManager {
    override fun wrapContext(context: Context): Context {
        return try {
            delegate.wrapContext(context)
        } catch (e: Exception) {
            LocaleHolder.localeManager.wrapContext(context)
        }
    }

    override var locale: AppLocale
        get() = try {
            delegate.locale
        } catch (e: Exception) {
            LocaleHolder.localeManager.locale
        }

    @SuppressLint("MissingSuperCall")
    set(newLocale) {
        try {
            delegate.locale = newLocale
        } catch (e: Exception) {
            // The fallback keeps no value; it only asks LocaleChanger to switch from the default
            // locale.
            LocaleHolder.localeManager.locale = newLocale
        }
    }
}
