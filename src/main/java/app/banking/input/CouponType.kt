/*
 * Coupon kinds as GraphQL enum values matched by their wire strings.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class CouponType(override val rawValue: kotlin.String) : EnumValue {
  COUPON("COUPON"),
  DISCOUNT("DISCOUNT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear, case-sensitive scan; no match returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): CouponType =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
