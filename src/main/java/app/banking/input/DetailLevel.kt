/*
 * Three constants whose rawValue strings equal their names; unlike the other enums here, it
 * defines no fromRawValue lookup.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class DetailLevel(
  override val rawValue: String,
) : EnumValue {
  DETAILS(rawValue = "DETAILS"),

  TEXT(rawValue = "TEXT"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;


  companion object {
  }
}
