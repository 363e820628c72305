/*
 * Maps loan field type strings from the server to enum constants; fromRawValue does an exact,
 * case-sensitive match and returns UNKNOWN__ for anything unmatched.
 */
package app.loan6

import com.apollographql.apollo.api.EnumValue

enum class LoanFieldType(
  override val rawValue: String
) : EnumValue {
  AMOUNT("AMOUNT"),

  DATE("DATE"),

  INTEREST("INTEREST"),

  NONE("NONE"),

  UNKNOWN__("UNKNOWN__");

  companion object LoanFieldTypeCompanion {
    fun fromRawValue(rawValue: String): LoanFieldType {
      for (enumValue in LoanFieldType.values()) {
        if (enumValue.rawValue == rawValue) return enumValue
      }
      return UNKNOWN__
    }
  }
}
