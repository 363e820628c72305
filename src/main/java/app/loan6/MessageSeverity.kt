/*
 * Maps severity strings to constants; fromRawValue matches exactly, so an unrecognised or
 * differently cased string yields UNKNOWN__ rather than an error.
 */
package app.loan6

import com.apollographql.apollo.api.EnumValue

enum class MessageSeverity(
  override val rawValue: String
) : EnumValue {
  SUCCESS("SUCCESS"),

  WARNING("WARNING"),

  ERROR("ERROR"),

  UNKNOWN__("UNKNOWN__");

  companion object MessageSeverityCompanion {
    fun fromRawValue(rawValue: String): MessageSeverity {
      for (enumValue in MessageSeverity.values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
