/*
 * Maps server strings to NONE or BANKER; fromRawValue returns the first exact match and falls back
 * to UNKNOWN__ instead of throwing.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class AccountManagerType(override val rawValue: String) : EnumValue {
    NONE("NONE"),
    BANKER("BANKER"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): AccountManagerType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
