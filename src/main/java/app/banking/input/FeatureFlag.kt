/*
 * Names the feature flags as GraphQL enum constants, including five reserved slots and a NONE
 * value that is separate from the UNKNOWN__ fallback.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class FeatureFlag(override val rawValue: String) : EnumValue {
  ALL_WARNINGS("ALL_WARNINGS"),
  BALANCE("BALANCE"),
  BENEF_ACCOUNTS("BENEF_ACCOUNTS"),
  ACCEPT_FOREIGN_TRANSFER("ACCEPT_FOREIGN_TRANSFER"),
  RESERVED_1("RESERVED_1"),
  RESERVED_2("RESERVED_2"),
  RESERVED_3("RESERVED_3"),
  RESERVED_4("RESERVED_4"),
  RESERVED_5("RESERVED_5"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Any raw string without an exact, case-sensitive match returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): FeatureFlag =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
