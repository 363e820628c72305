package app.banking.input

import y2.g_2

enum class ErrorAction(
  private val rawValue: String,
) : g_2 {
  ERROR("ERROR"),

  REDIRECT("REDIRECT"),

  RETRY("RETRY"),

  AMOUNT("AMOUNT"),

  FULL("FULL"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  override fun a(): String = rawValue

  companion object {
    /**
     * Matching is exact and case-sensitive; any unmatched string, including "error" in lower case,
     * becomes UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): ErrorAction = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
