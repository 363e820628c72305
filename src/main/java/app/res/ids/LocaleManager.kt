package app.res.ids

import android.content.Context
import app.provider.ComponentProvider
import ge.bog.sso_client.models.AppLocale
import app.login.LocaleChanger
import schedulers.IoSchedulers

interface LocaleManager {
    fun wrapContext(context: Context): Context
    fun setLocale(newLocale: AppLocale)

    object LocaleManagerDefaults {
        fun changeLocale(localeManager: LocaleManager, newLocale: AppLocale) {
            // The current locale is read before the change so the changer receives both the old
            // and new values.
            notifyLocaleChanged(localeManager, localeManager.locale, newLocale)
        }

        private fun notifyLocaleChanged(
            localeManager: LocaleManager,
            oldLocale: AppLocale,
            newLocale: AppLocale
        ) {
            // The anonymous ComponentProvider only exists to reach provideComponent() and resolve
            // LocaleChanger from the root scope.
            object : ComponentProvider {
                val localeChanger: LocaleChanger =
                    provideComponent().registry.rootScope().get(LocaleChanger::class, null, null)

            }.localeChanger.changeLocale(oldLocale, newLocale).subscribeOn(IoSchedulers.io()).subscribe()
        }
    }

    val locale: AppLocale
}
