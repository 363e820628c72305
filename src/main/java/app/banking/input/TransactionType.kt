/*
 * Transaction kinds as GraphQL enum values; each constant's rawValue equals its name, so lookups
 * compare against the wire string directly.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class TransactionType(override val rawValue: kotlin.String) : EnumValue {
  PMD_IN("PMD_IN"),
  PMD_OUT("PMD_OUT"),
  PMI_IN("PMI_IN"),
  PMI_OUT("PMI_OUT"),
  CCO("CCO"),
  PMC_CASH_IN("PMC_CASH_IN"),
  PMC_CASH_OUT("PMC_CASH_OUT"),
  PBS_IN("PBS_IN"),
  INC_IN("INC_IN"),
  PMC_DEVICE_IN("PMC_DEVICE_IN"),
  DOCUMENT("DOCUMENT"),
  PLC("PLC"),
  CARD_TRANSACTION("CARD_TRANSACTION"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans every constant in order; unmatched strings return UNKNOWN__.
     */
    fun fromRawValue(rawValue: kotlin.String): TransactionType =
        values().find { it.rawValue == rawValue } ?:
            UNKNOWN__
  }
}
