/*
 * Selection mode constants with their raw strings, plus UNKNOWN__; the companion object declares
 * no members.
 */
package app.loan6

import com.apollographql.apollo.api.EnumValue

enum class SelectionMode(
  override val rawValue: String
) : EnumValue {
  NONE("NONE"),

  AMOUNT("AMOUNT"),

  DATE("DATE"),

  UNKNOWN__("UNKNOWN__");

  companion object SelectionModeCompanion
}
