/*
 * Card brands as GraphQL enum values keyed by their wire strings.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class CardBrand(override val rawValue: kotlin.String) : EnumValue {
  NONE("NONE"),
  AMEX("AMEX"),
  VISA("VISA"),
  MC("MC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Case-sensitive, so "visa" yields UNKNOWN__ rather than VISA.
     */
    fun fromRawValue(rawValue: kotlin.String): CardBrand =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
