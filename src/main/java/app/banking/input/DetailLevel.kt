package app.banking.input

import y2.g_2

/**
 * DetailLevel has no fromRawValue; UNKNOWN__ is listed but nothing here maps a string to it.
 */
enum class DetailLevel(
  private val rawValue: String,
) : g_2 {
  DETAILS(rawValue = "DETAILS"),

  TEXT(rawValue = "TEXT"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  override fun a(): String = rawValue

  companion object {
  }
}
