/*
 * Two result outcomes plus UNKNOWN__, converted from raw strings by fromRawValue.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ResultStatus2(
  override val rawValue: String,
) : EnumValue {
  ERROR("ERROR"),

  SUCCESS("SUCCESS"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;


  companion object {
    /**
     * Any string other than exactly "ERROR" or "SUCCESS", including a different letter case,
     * yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ResultStatus2 = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
