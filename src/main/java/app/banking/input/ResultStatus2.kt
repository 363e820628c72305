package app.banking.input

import y2.g_2

enum class ResultStatus2(
  private val rawValue: String,
) : g_2 {
  ERROR("ERROR"),

  SUCCESS("SUCCESS"),

  UNKNOWN__(rawValue = "UNKNOWN__"),
  ;

  override fun a(): String = rawValue

  companion object {
    /**
     * An unrecognised status maps to UNKNOWN__ rather than throwing, so callers must handle it
     * beside ERROR and SUCCESS.
     */
    fun fromRawValue(rawValue: String): ResultStatus2 = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
