/*
 * Maps status strings to SUCCESS, WARNING or ERROR. Any other string becomes UNKNOWN__.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ResultStatus(override val rawValue: String) : EnumValue {
  SUCCESS("SUCCESS"),

  WARNING("WARNING"),

  ERROR("ERROR"),

  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so "success" also yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ResultStatus = ResultStatus.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
