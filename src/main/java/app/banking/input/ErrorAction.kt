/*
 * Error actions keyed by raw string, with UNKNOWN__ as the fallback for unlisted values.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ErrorAction(
  override val rawValue: String,
) : EnumValue {
  ERROR("ERROR"),

  REDIRECT("REDIRECT"),

  RETRY("RETRY"),

  AMOUNT("AMOUNT"),

  FULL("FULL"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;


  companion object {
    /**
     * Linear, case-sensitive search: "RETRY" gives RETRY, while "retry" or any unlisted string
     * gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ErrorAction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
