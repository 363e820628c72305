package sso.type

/**
 * Kinds of contact a one-time password can be sent to.
 * Values the app does not know arrive as UNKNOWN__ rather than failing the response.
 */
enum class UserContactType(
    val rawValue: String
) {
    PHONE("PHONE"),
    MAIL("MAIL"),
    DIGIPASS("DIGIPASS"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): UserContactType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
