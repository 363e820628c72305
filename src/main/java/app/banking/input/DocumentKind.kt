/*
 * Defines document kinds as Apollo enum values whose raw string equals each constant's name.
 */
package app.banking.input

import com.apollographql.apollo.api.EnumValue

enum class DocumentKind(override val rawValue: String) : EnumValue {
    DOCUMENT("DOCUMENT"),
    BULK_FILE("BULK_FILE"),
    APPLICATION("APPLICATION"),
    UNKNOWN__("UNKNOWN__");

    companion object

}
