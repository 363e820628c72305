package app.banking.input

import y2.g_2

/**
 * Rodzaj uwag
 */
enum class FeedbackKind(
  private val rawValue: String,
) : g_2 {
  NONE("NONE"),

  FEATURE_FEEDBACK("FEATURE_FEEDBACK"),

  STORE("STORE"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  override fun a(): String = rawValue

  companion object {
    /**
     * Unmatched strings fall back to UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): FeedbackKind = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
