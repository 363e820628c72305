package sso.type

/**
 * The ways the server can run a credential recovery.
 * Values the app does not know arrive as UNKNOWN__ rather than failing the response.
 */
enum class RecoveryProcessFlow(
    val rawValue: String
) {
    TRANSACTIONS("TRANSACTIONS"),
    CONTACTS("CONTACTS"),
    ONBOARDING("ONBOARDING"),
    OLD_FLOW("OLD_FLOW"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): RecoveryProcessFlow = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
