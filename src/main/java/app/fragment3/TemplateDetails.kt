package app.fragment3

import a3.n_2
import a3.o
import app.banking.input.GraphType
import y2.s_2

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
     * Writes fields in the same order as FIELDS, by index, so each value must stay paired with the
     * entry at its position.
     */
    fun marshaller(): n_2 = n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        // templateID is a custom scalar, so its field entry is cast to s_2.d_2 to write it through
        // the custom-type path.
        writer.e(FIELDS[1] as s_2.d_2, templateID)
        writer.f(FIELDS[2], templateName)
        writer.b(FIELDS[3], templateIsPublic)
        writer.f(FIELDS[4], icon)
        writer.b(FIELDS[5], canDelete)
    }

    companion object TemplateDetailsMapper {
        /**
         * The order must match both marshaller and map; reordering here without updating the
         * indices would pair values with the wrong fields.
         */
        private val FIELDS: Array<s_2> = arrayOf(
            s_2.h("__typename", "__typename", null, false, null),
            s_2.b("templateID", "templateID", null, true, GraphType.LONGGRAPHTYPE, null),
            s_2.h("templateName", "templateName", null, true, null),
            s_2.a("templateIsPublic", "templateIsPublic", null, true, null),
            s_2.h("icon", "icon", null, true, null),
            s_2.a("canDelete", "canDelete", null, true, null)
        )

        private const val FRAGMENT_DEFINITION: String = "fragment templateDetails on TemplateBase {\n  __typename\n  templateID\n  templateName\n  templateIsPublic\n  icon\n  canDelete\n}"

        /**
         * __typename is asserted non-null; all other fields may be null.
         */
        fun map(reader: o): TemplateDetails {
            return TemplateDetails(
                __typename = reader.j(FIELDS[0])!!,
                templateID = reader.c<Long>(FIELDS[1] as s_2.d_2),
                templateName = reader.j(FIELDS[2]),
                templateIsPublic = reader.b(FIELDS[3]),
                icon = reader.j(FIELDS[4]),
                canDelete = reader.b(FIELDS[5])
            )
        }
    }
}
