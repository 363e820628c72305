package input

import com.apollographql.apollo.api.EnumValue

/**
 * Server enum of the repayment plans a loan prepayment may offer; an unknown raw value reads as
 * UNKNOWN__.
 */
enum class OfferedPlanType(override val rawValue: String) : EnumValue {
  NEW_PMT("NEW_PMT"),
  SAME_PMT("SAME_PMT"),
  NO_RECALC("NO_RECALC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): OfferedPlanType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
