/*
 * Defines how the app wraps contexts for a locale and reads or sets the current one; changeLocale
 * passes the current and new locale to LocaleChanger, resolved from Koin.
 */
package app.res.ids

import android.content.Context
import org.koin.core.context.GlobalContext
import ge.bog.sso_client.models.AppLocale
import app.login.LocaleChanger
import io.reactivex.schedulers.Schedulers

interface LocaleManager {
    fun wrapContext(context: Context): Context

    object LocaleManagerDefaults {
        fun changeLocale(localeManager: LocaleManager, newLocale: AppLocale) {
            notifyLocaleChanged(localeManager, localeManager.locale, newLocale)
        }

        private fun notifyLocaleChanged(
            localeManager: LocaleManager,
            oldLocale: AppLocale,
            newLocale: AppLocale
        ) {
            // subscribeOn moves the change to the io scheduler, and this call returns without
            // waiting for it.
            object {
                val localeChanger: LocaleChanger =
                    GlobalContext.get().get(LocaleChanger::class, null, null)

            }.localeChanger.changeLocale(oldLocale, newLocale).subscribeOn(Schedulers.io()).subscribe()
        }
    }

    var locale: AppLocale
}
