/*
 * Chooses the service-conditions page by the app language; the exhaustive when means a new locale
 * type needs its own URL.
 */
package app.cardorder

import app.common.LocaleManager
import ge.bog.shared.data.model.M4BLocaleType

internal object ServiceConditionsUrlProvider {

    fun getConditionsUrl(localeManager: LocaleManager): String {
        return when (localeManager.languageOrDefault) {
            M4BLocaleType.KA -> "https://conditions.example/ge/service-conditions"
            M4BLocaleType.EN -> "https://conditions.example/en/service-conditions"
        }
    }
}
