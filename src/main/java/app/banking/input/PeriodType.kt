/*
 * Period kinds as GraphQL enum values keyed by wire strings.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class PeriodType(override val rawValue: kotlin.String) : EnumValue {
  MD("MD"),
  YA("YA"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched strings resolve to UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): PeriodType =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
