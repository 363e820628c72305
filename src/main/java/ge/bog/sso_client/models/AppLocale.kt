/*
 * Maps app locales to generated locale values; langCode defaults to the raw value.
 */
package ge.bog.sso_client.models

enum class AppLocale(val locale: sso.type.Locale, val langCode: String = locale.rawValue) {
    KA(sso.type.Locale.KA),
    EN(sso.type.Locale.EN);

    companion object AppLocaleCompanion
}
