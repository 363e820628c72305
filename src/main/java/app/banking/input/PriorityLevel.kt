/*
 * Primary or secondary priority as GraphQL enum values.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class PriorityLevel(override val rawValue: kotlin.String) : EnumValue {
  PRIMARY("PRIMARY"),
  SECONDARY("SECONDARY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact match required; "primary" in lowercase yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): PriorityLevel =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
