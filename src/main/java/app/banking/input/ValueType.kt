/*
 * Value kinds as GraphQL enum values, with NONE distinct from the UNKNOWN__ fallback.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ValueType(override val rawValue: kotlin.String) : EnumValue {
  NONE("NONE"),
  AMOUNT("AMOUNT"),
  DATE("DATE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Case-sensitive match; unmatched input yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): ValueType =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
