package app.fragment3

import a3.n_2
import a3.o
import y2.s_2

data class BusOfferCategory(
//  GraphQL type which this fragment has been generated for
    val __typename: String,
    val categoryLabel: String?,
    val categoryTagName: String?,
    val iconSvg: String?
) {

    /**
     * Each write uses the FIELDS entry at the same index, so this order must follow FIELDS.
     */
    fun marshaller(): n_2 = n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        writer.f(FIELDS[1], categoryLabel)
        writer.f(FIELDS[2], categoryTagName)
        writer.f(FIELDS[3], iconSvg)
    }

    companion object BusOfferCategoryMapper {
        /**
         * Only __typename is declared non-nullable; the three label and icon fields are optional
         * strings.
         */
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.h("__typename", "__typename", null, false, null),
            s_2.h("categoryLabel", "categoryLabel", null, true, null),
            s_2.h("categoryTagName", "categoryTagName", null, true, null),
            s_2.h("iconSvg", "iconSvg", null, true, null)
        )

        private const val FRAGMENT_DEFINITION: String = "fragment BusOfferCategory on BusOfferCategoryType {\n  __typename\n  categoryLabel\n  categoryTagName\n  iconSvg\n}"

        /**
         * A missing __typename throws on the !! assertion; absent optional fields become null.
         */
        fun map(reader: o): BusOfferCategory {
            return BusOfferCategory(
                __typename = reader.j(FIELDS[0])!!,
                categoryLabel = reader.j(FIELDS[1]),
                categoryTagName = reader.j(FIELDS[2]),
                iconSvg = reader.j(FIELDS[3])
            )
        }
    }
}
