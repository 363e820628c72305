package app.loan6

import graphqlapi.RawValue

/**
 * Selection mode sent as its raw string; UNKNOWN__ has no lookup here.
 */
enum class SelectionMode(
  override val rawValue: String
) : RawValue {
  NONE("NONE"),

  AMOUNT("AMOUNT"),

  DATE("DATE"),

  UNKNOWN__("UNKNOWN__");

  companion object SelectionModeCompanion
}
