package sso.type

/**
 * Languages the sign-in server can answer in.
 * Values the app does not know arrive as UNKNOWN__ rather than failing the response.
 */
enum class Locale(
    val rawValue: String
) {
    KA("KA"),
    EN("EN"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): Locale = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
