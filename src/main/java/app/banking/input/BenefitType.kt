/*
 * Maps GraphQL benefit enum strings to constants, each carrying its own name as its raw value.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class BenefitType(override val rawValue: String) : EnumValue {
  NONE("NONE"),
  DISCOUNT("DISCOUNT"),
  CASHBACK("CASHBACK"),
  SPECIAL("SPECIAL"),
  STARTER("STARTER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans all constants for an exact match and falls back to UNKNOWN__ when none matches.
     */
    fun fromRawValue(rawValue: String): BenefitType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
