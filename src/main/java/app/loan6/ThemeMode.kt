/*
 * Maps DARK and LIGHT theme strings to constants; fromRawValue matches exactly and returns
 * UNKNOWN__ for any other string, including lowercase forms.
 */
package app.loan6

import com.apollographql.apollo.api.EnumValue

enum class ThemeMode(
  override val rawValue: String
) : EnumValue {
  DARK("DARK"),

  LIGHT("LIGHT"),

  UNKNOWN__("UNKNOWN__");

  companion object ThemeModeCompanion {
    fun fromRawValue(rawValue: String): ThemeMode {
      for (enumValue in ThemeMode.values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
