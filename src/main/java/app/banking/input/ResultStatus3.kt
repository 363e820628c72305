package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Any status besides ERROR or SUCCESS resolves to UNKNOWN__ rather than failing.
 */
enum class ResultStatus3(override val rawValue: String) : EnumValue {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): ResultStatus3 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
