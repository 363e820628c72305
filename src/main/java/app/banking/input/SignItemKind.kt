package app.banking.input

import y2.g_2

/**
 * a() returns the raw string; fromRawValue maps any unlisted string to UNKNOWN__ instead of
 * throwing.
 */
enum class SignItemKind(private val rawValue: String) : g_2 {
    ACTION("ACTION"),
    PARAMETER("PARAMETER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        // Falls back to UNKNOWN__ when no constant has the given raw value.
        fun fromRawValue(rawValue: String): SignItemKind = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

    override fun a(): String = rawValue
}
