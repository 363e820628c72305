/*
 * Maps the server's theme strings to DARK or LIGHT; fromRawValue returns UNKNOWN__ for any string
 * that is not an exact match.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

/** Тема интерфейса. */
enum class ThemeMode(override val rawValue: String) : EnumValue {
    DARK("DARK"),
    LIGHT("LIGHT"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): ThemeMode =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
