/*
 * Feedback kinds keyed by raw string, with UNKNOWN__ as the fallback constant.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Rodzaj uwag
 */
enum class FeedbackKind(
  override val rawValue: String,
) : EnumValue {
  NONE("NONE"),

  FEATURE_FEEDBACK("FEATURE_FEEDBACK"),

  STORE("STORE"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;


  companion object {
    /**
     * "STORE" maps to STORE; an unmatched string such as "store" falls back to UNKNOWN__ instead
     * of throwing.
     */
    fun fromRawValue(rawValue: String): FeedbackKind = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
