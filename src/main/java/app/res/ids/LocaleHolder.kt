/*
 * Supplies a fallback LocaleManager that returns contexts unwrapped and always reports KA; setting
 * a locale only notifies LocaleChanger, without storing it.
 */
package app.res.ids

import android.content.Context
import ge.bog.sso_client.models.AppLocale

object LocaleHolder {
    val defaultLocale = AppLocale.KA

    val localeManager = object : LocaleManager {
        override fun wrapContext(context: Context) = context

        override var locale: AppLocale
            get() = defaultLocale
            set(newLocale) {
            LocaleManager.LocaleManagerDefaults.changeLocale(this, newLocale)
        }
    }
}
