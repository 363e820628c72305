package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue returns the raw string; fromRawValue maps any unlisted string to UNKNOWN__ instead of
 * throwing.
 */
enum class SignItemKind(override val rawValue: String) : EnumValue {
    ACTION("ACTION"),
    PARAMETER("PARAMETER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): SignItemKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
