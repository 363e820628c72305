/*
 * Activity statuses as GraphQL enum values, each carrying its exact wire string.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ActivityStatus(override val rawValue: kotlin.String) : EnumValue {
  PASSIVE("PASSIVE"),
  ACTIVE("ACTIVE"),
  PENDING("PENDING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Case-sensitive match; unmatched strings yield UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): ActivityStatus =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
