package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Unrecognised method strings resolve to UNKNOWN__, so callers must handle it as a possible value.
 */
enum class AuthMethod(override val rawValue: String) : EnumValue {
    SMS_CODE("SMS_CODE"),
    DIGIPASS("DIGIPASS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): AuthMethod = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
