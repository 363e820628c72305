/*
 * Maps server strings to TURN or BALANCE; fromRawValue compares raw values exactly, so "turn" or
 * any new value becomes UNKNOWN__.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class TurnBalanceType(override val rawValue: String) : EnumValue {
    TURN("TURN"),
    BALANCE("BALANCE"),

    /** Sentinel: неизвестное значение enum с сервера. */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): TurnBalanceType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
