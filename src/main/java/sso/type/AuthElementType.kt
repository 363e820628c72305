package sso.type

/**
 * Ways a user can authenticate or confirm an operation, as the sign-in server names them.
 * Values the app does not know arrive as UNKNOWN__ rather than failing the response.
 */
enum class AuthElementType(
    val rawValue: String
) {
    PASSWORD("PASSWORD"),
    OTP("OTP"),
    PASSCODE("PASSCODE"),
    BIOMETRY("BIOMETRY"),
    TRUSTED_DEVICE("TRUSTED_DEVICE"),
    DIGIPASS_SIGNATURE("DIGIPASS_SIGNATURE"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): AuthElementType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
