package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ProcessingState(override val rawValue: String) : EnumValue {
    NEGATIVE("NEGATIVE"),
    PENDING("PENDING"),
    INVERT("INVERT"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Exposes the raw value through EnumValue, so it, not the constant name, is what gets compared and
     * sent.
     */

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value
        fun safeValueOf(rawValue: String): ProcessingState =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
