/*
 * Lists the loan kinds as GraphQL enum constants, and fromRawValue maps any unmatched string to
 * UNKNOWN__.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class LoanType(override val rawValue: String) : EnumValue {
  FAST_LOAN("FAST_LOAN"),
  BUSINESS_LOAN("BUSINESS_LOAN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun fromRawValue(rawValue: String): LoanType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
