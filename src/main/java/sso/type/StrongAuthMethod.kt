package sso.type

/**
 * Second-factor methods a company can require at sign-in.
 * Values the app does not know arrive as UNKNOWN__ rather than failing the response.
 */
enum class StrongAuthMethod(
    val rawValue: String
) {
    SMS("SMS"),
    MAIL("MAIL"),
    DIGIPASS("DIGIPASS"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): StrongAuthMethod = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
