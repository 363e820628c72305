package app.banking.input

import y2.g_2

/**
 * Unrecognised method strings resolve to UNKNOWN__, so callers must handle it as a possible value.
 */
enum class AuthMethod(private val rawValue: String) : g_2 {
    SMS_CODE("SMS_CODE"),
    DIGIPASS("DIGIPASS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): AuthMethod = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun a(): String = rawValue
}
