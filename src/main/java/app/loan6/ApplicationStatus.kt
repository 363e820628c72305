/*
 * Maps the server's application status strings to enum constants, falling back to UNKNOWN__ for
 * any string not listed.
 */
package app.loan6

import com.apollographql.apollo.api.EnumValue

enum class ApplicationStatus(
  override val rawValue: String
) : EnumValue {
  APPROVED("APPROVED"),

  READY_TO_SIGN("READY_TO_SIGN"),

  PENDING("PENDING"),

  REJECTED("REJECTED"),

  UNKNOWN__("UNKNOWN__");

  companion object ApplicationStatusCompanion {
    /**
     * Linear scan over values(); matching is exact and case-sensitive.
     */
    fun fromRawValue(rawValue: String): ApplicationStatus {
      for (enumValue in ApplicationStatus.values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
