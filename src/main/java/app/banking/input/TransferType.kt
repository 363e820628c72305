/*
 * Enumerates transfer kinds, from own-account moves to foreign and conversion transfers, as
 * GraphQL enum values whose raw strings equal their names.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class TransferType(override val rawValue: String) : EnumValue {
  TRANSFER_OWN_ACCOUNTS("TRANSFER_OWN_ACCOUNTS"),
  TRANSFER_WITHIN_BANK("TRANSFER_WITHIN_BANK"),
  TRANSFER_FOREIGN("TRANSFER_FOREIGN"),
  TRANSFER_WITHIN_GEORGIA("TRANSFER_WITHIN_GEORGIA"),
  TRANSFER_CONVERSION("TRANSFER_CONVERSION"),
  TRANSFER_DEPOSIT("TRANSFER_DEPOSIT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns UNKNOWN__ for any string that is not listed, so unlisted values never throw.
     */
    fun fromRawValue(rawValue: String): TransferType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
