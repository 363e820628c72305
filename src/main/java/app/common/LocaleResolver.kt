/*
 * Picks the service-conditions page for the language given by languageOrDefault, with one page for
 * KA and one for EN.
 */
package app.common

import ge.bog.shared.data.model.M4BLocaleType

object LocaleResolver {
    fun getBankConditionsUrl(localeManager: LocaleManager): String {
        return when (localeManager.languageOrDefault) {
            M4BLocaleType.KA -> "https://provider.example/ge/service-conditions"
            M4BLocaleType.EN -> "https://provider.example/en/service-conditions"
        }
    }
}
