/*
 * Holds one BusOfferOfferType fragment result. map reads five string fields from a ResponseReader
 * into an instance, and marshaller writes them back. Both rely on the companion's FIELDS array,
 * whose index order ties each property to its response field.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

data class BusOfferOfferType(
//  GraphQL type which this fragment has been generated for
    val __typename: String,
    val offerTypeLabel: String?,
    val offerTypeTagName: String?,
    val iconSvg: String?,
    val color: String?
) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], offerTypeLabel)
        writer.writeString(FIELDS[2], offerTypeTagName)
        writer.writeString(FIELDS[3], iconSvg)
        writer.writeString(FIELDS[4], color)
    }

    companion object BusOfferOfferTypeMapper {
        /**
         * Only __typename is declared non-optional (fourth argument false); the other four are
         * optional, matching the nullable properties.
         */
        private val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("offerTypeLabel", "offerTypeLabel", null, true, null),
            ResponseField.forString("offerTypeTagName", "offerTypeTagName", null, true, null),
            ResponseField.forString("iconSvg", "iconSvg", null, true, null),
            ResponseField.forString("color", "color", null, true, null)
        )

        private const val FRAGMENT_DEFINITION: String = "fragment BusOfferOfferType on OfferTypeModel {\n  __typename\n  offerTypeLabel\n  offerTypeTagName\n  iconSvg\n  color\n}"

        /**
         * The !! on __typename throws if the response lacks it; color, icon, label and tag pass
         * through as null when absent.
         */
        fun map(reader: ResponseReader): BusOfferOfferType {
            return BusOfferOfferType(
                __typename = reader.readString(FIELDS[0])!!,
                offerTypeLabel = reader.readString(FIELDS[1]),
                offerTypeTagName = reader.readString(FIELDS[2]),
                iconSvg = reader.readString(FIELDS[3]),
                color = reader.readString(FIELDS[4])
            )
        }
    }
}
