/*
 * Holds one BusOfferCategory fragment result and converts it both ways. map builds an instance
 * from a ResponseReader, and marshaller writes the same four string fields back out. Both sides
 * index the shared FIELDS array, so its order ties each property to its response field.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

data class BusOfferCategory(
//  GraphQL type which this fragment has been generated for
    val __typename: String,
    val categoryLabel: String?,
    val categoryTagName: String?,
    val iconSvg: String?
) {

    /**
     * Writes each property under the FIELDS entry at the same index; a null label, tag or icon is
     * passed to the writer unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], categoryLabel)
        writer.writeString(FIELDS[2], categoryTagName)
        writer.writeString(FIELDS[3], iconSvg)
    }

    companion object BusOfferCategoryMapper {
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("categoryLabel", "categoryLabel", null, true, null),
            ResponseField.forString("categoryTagName", "categoryTagName", null, true, null),
            ResponseField.forString("iconSvg", "iconSvg", null, true, null)
        )

        private const val FRAGMENT_DEFINITION: String = "fragment BusOfferCategory on BusOfferCategoryType {\n  __typename\n  categoryLabel\n  categoryTagName\n  iconSvg\n}"

        /**
         * The !! throws when the reader yields no __typename, the only field declared
         * non-optional; the other three may come back null.
         */
        fun map(reader: ResponseReader): BusOfferCategory {
            return BusOfferCategory(
                __typename = reader.readString(FIELDS[0])!!,
                categoryLabel = reader.readString(FIELDS[1]),
                categoryTagName = reader.readString(FIELDS[2]),
                iconSvg = reader.readString(FIELDS[3])
            )
        }
    }
}
