/*
 * Lists the kinds of contact entry the GraphQL schema knows, from address text to social page,
 * with raw values equal to the names.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

/**
 * Contact type
 */
enum class ContactType(override val rawValue: String) : EnumValue {
  NONE("NONE"),
  ADDRESS_TEXT("ADDRESS_TEXT"),
  WEB_PAGE("WEB_PAGE"),
  PHONE_NUMBER("PHONE_NUMBER"),
  MAIL_ADDRESS("MAIL_ADDRESS"),
  FACEBOOK_PAGE("FACEBOOK_PAGE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unlisted strings yield UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String): ContactType =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
