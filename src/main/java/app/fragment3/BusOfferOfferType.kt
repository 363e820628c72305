package app.fragment3

import a3.n_2
import a3.o
import y2.s_2

data class BusOfferOfferType(
//  GraphQL type which this fragment has been generated for
    val __typename: String,
    val offerTypeLabel: String?,
    val offerTypeTagName: String?,
    val iconSvg: String?,
    val color: String?
) {

    /**
     * Values are written by FIELDS index, so adding a field means updating FIELDS, this writer and
     * map together.
     */
    fun marshaller(): n_2 = n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        writer.f(FIELDS[1], offerTypeLabel)
        writer.f(FIELDS[2], offerTypeTagName)
        writer.f(FIELDS[3], iconSvg)
        writer.f(FIELDS[4], color)
    }

    companion object BusOfferOfferTypeMapper {
        /**
         * Every entry is a string field; only __typename is marked non-nullable, matching the !!
         * in map.
         */
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.h("__typename", "__typename", null, false, null),
            s_2.h("offerTypeLabel", "offerTypeLabel", null, true, null),
            s_2.h("offerTypeTagName", "offerTypeTagName", null, true, null),
            s_2.h("iconSvg", "iconSvg", null, true, null),
            s_2.h("color", "color", null, true, null)
        )

        private const val FRAGMENT_DEFINITION: String = "fragment BusOfferOfferType on OfferTypeModel {\n  __typename\n  offerTypeLabel\n  offerTypeTagName\n  iconSvg\n  color\n}"

        /**
         * Throws if __typename is absent; the label, tag, icon and color fields may be null.
         */
        fun map(reader: o): BusOfferOfferType {
            return BusOfferOfferType(
                __typename = reader.j(FIELDS[0])!!,
                offerTypeLabel = reader.j(FIELDS[1]),
                offerTypeTagName = reader.j(FIELDS[2]),
                iconSvg = reader.j(FIELDS[3]),
                color = reader.j(FIELDS[4])
            )
        }
    }
}
