package app.banking.input

import y2.g_2

/**
 * Any status besides ERROR or SUCCESS resolves to UNKNOWN__ rather than failing.
 */
enum class ResultStatus3(private val rawValue: String) : g_2 {
    ERROR("ERROR"),
    SUCCESS("SUCCESS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): ResultStatus3 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun a(): String = rawValue
}
