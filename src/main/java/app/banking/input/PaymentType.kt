/*
 * Lists payment type constants that LoanPaymentInput sends as raw strings; unlike the sibling
 * enums, its companion object holds no lookup.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class PaymentType(override val rawValue: String) : EnumValue {
  PRINCIPAL("PRINCIPAL"),
  INTEREST("INTEREST"),
  FEE("FEE"),
  OVERDUE("OVERDUE"),
  FULL("FULL"),
  NEW_PMT("NEW_PMT"),
  SAME_PMT("SAME_PMT"),
  NO_RECALC("NO_RECALC"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
