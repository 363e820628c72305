/*
 * Inclusion states as GraphQL enum values, with NONE distinct from the UNKNOWN__ fallback.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class InclusionStatus(override val rawValue: kotlin.String) : EnumValue {
  NONE("NONE"),
  INCLUDED("INCLUDED"),
  NOT_INCLUDED("NOT_INCLUDED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Strings matching no rawValue exactly return UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): InclusionStatus =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
