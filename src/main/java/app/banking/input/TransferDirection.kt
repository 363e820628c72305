/*
 * Defines transfer directions IN and OUT, plus UNKNOWN__, as Apollo enum values.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class TransferDirection(override val rawValue: String) : EnumValue {
    IN("IN"),
    OUT("OUT"),
    UNKNOWN__("UNKNOWN__");

    companion object

}
