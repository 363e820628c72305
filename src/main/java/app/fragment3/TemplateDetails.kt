/*
 * Holds one templateDetails fragment result and moves it between a response and Kotlin values. map
 * reads six fields from a ResponseReader, and marshaller writes them back. Strings and booleans
 * use their typed read and write calls, while templateID goes through the custom-scalar path
 * declared with GraphType.LONGGRAPHTYPE. FIELDS fixes each property's index, and both directions
 * must keep that order.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField

data class TemplateDetails(
//  GraphQL type which this fragment has been generated for
    val __typename: String,
    val templateID: Long?,
    val templateName: String?,
    val templateIsPublic: Boolean?,
    val icon: String?,
    val canDelete: Boolean?
) {

    /**
     * Each write uses the FIELDS entry of the same index; the two Boolean flags go through
     * writeBoolean, and null values are handed over unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        // templateID is a custom scalar, so its field entry is cast to CustomTypeField to write it through
        // the custom-type path.
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, templateID)
        writer.writeString(FIELDS[2], templateName)
        writer.writeBoolean(FIELDS[3], templateIsPublic)
        writer.writeString(FIELDS[4], icon)
        writer.writeBoolean(FIELDS[5], canDelete)
    }

    companion object TemplateDetailsMapper {
        /**
         * Only __typename is non-optional; templateID is built with forCustomType, which is what
         * lets both the reader and the writer cast index 1 to CustomTypeField.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("templateID", "templateID", null, true, GraphType.LONGGRAPHTYPE, null),
            ResponseField.forString("templateName", "templateName", null, true, null),
            ResponseField.forBoolean("templateIsPublic", "templateIsPublic", null, true, null),
            ResponseField.forString("icon", "icon", null, true, null),
            ResponseField.forBoolean("canDelete", "canDelete", null, true, null)
        )

        private const val FRAGMENT_DEFINITION: String = "fragment templateDetails on TemplateBase {\n  __typename\n  templateID\n  templateName\n  templateIsPublic\n  icon\n  canDelete\n}"

        /**
         * The !! on __typename throws when the response omits it; every other field may come back
         * null.
         */
        fun map(reader: ResponseReader): TemplateDetails {
            return TemplateDetails(
                __typename = reader.readString(FIELDS[0])!!,
                templateID = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField),
                templateName = reader.readString(FIELDS[2]),
                templateIsPublic = reader.readBoolean(FIELDS[3]),
                icon = reader.readString(FIELDS[4]),
                canDelete = reader.readBoolean(FIELDS[5])
            )
        }
    }
}
