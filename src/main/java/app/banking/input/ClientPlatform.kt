/*
 * Client platforms as GraphQL enum values; its companion object declares no raw-value lookup.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class ClientPlatform(override val rawValue: kotlin.String) : EnumValue {
  WEB("WEB"),
  IOS("IOS"),
  ANDROID("ANDROID"),
  UNKNOWN__("UNKNOWN__");

  companion object
}
