/*
 * Defines a GraphQL query with no variables that fetches the dashboard view's list of active quick
 * links, each with a name, an icon and a deep link. Requests are built by handing this operation
 * to OperationRequestBodyComposer, which takes QUERY_DOCUMENT and OPERATION_ID from it. Responses
 * go through SimpleOperationResponseParser, which calls responseFieldMapper, and that in turn runs
 * Data.map, DashboardView.map and QuickLink.map. The marshaller methods walk the same tree in
 * reverse to write objects back out. Each nested class keeps its own RESPONSE_FIELDS array, and
 * its map and marshaller refer to those fields by array index.
 */
package app.deposit2

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.banking.input.GraphType

/**
 * Data is used both as the raw and the wrapped result type, and the query has no arguments, so the
 * variables type is the bare Operation.Variables.
 */
class GetActiveQuickLinksQuery : Query<GetActiveQuickLinksQuery.Data, GetActiveQuickLinksQuery.Data, Operation.Variables> {
    /**
     * Every parse overload ends here: the parser reads the response and builds Data through
     * responseFieldMapper, using the given adapters for custom scalars such as icon.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetActiveQuickLinksQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a fresh Buffer so that the BufferedSource overload can do the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetActiveQuickLinksQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetActiveQuickLinksQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetActiveQuickLinksQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text, with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity, because the wrapped data type is Data itself.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data.map(responseReader) }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller pick the persisted-query flags and the scalar adapters that the other
     * overloads fix.
     */
    override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    class Data(
        val dashboardView: DashboardView?
    ) : Operation.Data {

        // dashboardView is optional, so a null value is written as a null object instead of
        // calling its marshaller.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], dashboardView?.marshaller()) }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (dashboardView != other.dashboardView) return false

            return true
        }

        // Gives 0 when dashboardView is null, which matches equals treating two nulls as equal.
        override fun hashCode() : Int = dashboardView?.hashCode() ?: 0

        override fun toString(): String = "Data(dashboardView=$dashboardView)"

        companion object {
            /**
             * The true argument marks dashboardView as optional, so a null in the response is
             * accepted.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("dashboardView", "dashboardView", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                // readObject runs the nested mapper only for a non-null object and returns null
                // otherwise.
                val dashboardView = reader.readObject<DashboardView>(RESPONSE_FIELDS[0]) { reader ->
                    DashboardView.map(reader)
                }

                return Data(
                    dashboardView = dashboardView
                )
            }
        }
    }

    class DashboardView(
        val __typename: String,
        val getActiveQuickLinks: List<QuickLink?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null list is written as null, and any null entry inside it is written as a
                // null object, so the list length survives a round trip.
                writer.writeList(RESPONSE_FIELDS[1], getActiveQuickLinks) { getActiveQuickLinks, listItemWriter ->
                    getActiveQuickLinks?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DashboardView) return false

            if (__typename != other.__typename) return false
            if (getActiveQuickLinks != other.getActiveQuickLinks) return false

            return true
         }

        /**
         * Folds the fields with factor 31; a null list adds 0, so the result is then 31 times the
         * hash of __typename.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (getActiveQuickLinks?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "DashboardView(__typename=$__typename, getActiveQuickLinks=$getActiveQuickLinks)"

        companion object {
            /**
             * __typename is required (false) and the list is optional (true); map and marshaller
             * use these by index, so the array order must stay the same.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("getActiveQuickLinks", "getActiveQuickLinks", null, true, null)
            )

            fun map(reader: ResponseReader): DashboardView {
                return DashboardView(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                    getActiveQuickLinks = reader.readList<QuickLink>(
                        RESPONSE_FIELDS[1]
                    ) { getActiveQuickLinks ->
                        getActiveQuickLinks.readObject<QuickLink> { reader ->
                            QuickLink.map(reader)
                        }
                    }
                )
            }
        }
    }

    class QuickLink(
        val __typename: String,
        val quickLinkName: String?,
        val icon: String?,
        val deepLink: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], quickLinkName)
                // RESPONSE_FIELDS is typed as plain ResponseField, so the icon entry must be cast
                // back to CustomTypeField to reach writeCustom.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, icon)
                writer.writeString(RESPONSE_FIELDS[3], deepLink)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuickLink) return false

            if (__typename != other.__typename) return false
            if (quickLinkName != other.quickLinkName) return false
            if (icon != other.icon) return false
            if (deepLink != other.deepLink) return false

            return true
        }

        /**
         * Same 31-based scheme as DashboardView; each null optional field adds 0 at its step.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (quickLinkName?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + (deepLink?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "GetActiveQuickLink(__typename=$__typename, quickLinkName=$quickLinkName, icon=$icon, deepLink=$deepLink)"

        companion object {
            /**
             * icon is declared as a custom scalar of GraphType.ICONSETTINGITEM, so its value goes
             * through the scalar adapters rather than being read as a plain string.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("quickLinkName", "quickLinkName", null, true, null),
                ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM, null),
                ResponseField.forString("deepLink", "deepLink", null, true, null)
            )

            fun map(reader: ResponseReader): QuickLink {
                return QuickLink(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,

                    quickLinkName = reader.readString(RESPONSE_FIELDS[1]),

                    icon = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),

                    deepLink = reader.readString(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    companion object {
        val OPERATION_ID: String =
            "7d40716b2601943c099def666467d68ece7d0d68d2f0b022fa892c8862344c5e"

        /**
         * Minified once, when the companion object is loaded; the selected fields and their
         * nesting match the RESPONSE_FIELDS arrays of Data, DashboardView and QuickLink.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query GetActiveQuickLinks {\n" +
                  "  dashboardView {\n" +
                  "    __typename\n" +
                  "    getActiveQuickLinks {\n" +
                  "      __typename\n" +
                  "      quickLinkName\n" +
                  "      icon\n" +
                  "      deepLink\n" +
                  "    }\n" +
                  "  }\n" +
                  "}"
        )

        /**
         * Exposes the operation name through an anonymous OperationName that name() returns.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetActiveQuickLinks"
        }
    }
}
