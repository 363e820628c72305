/*
 * Sends a GraphQL query that looks up quick-search templates by an optional search string, and
 * turns the reply into typed objects. The query class supplies the operation id, the minified
 * document and the variables, and builds request bodies through OperationRequestBodyComposer.
 * Every parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and
 * so Data.read. Reading goes down from Data to Result to each Item, and each level reads its own
 * FIELDS array in order; the marshaller methods walk the same chain back out to write a reply. Two
 * queries are equal exactly when their searchQuery inputs are equal.
 */
package app.statement

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import okio.ByteString

/**
 * The search text is an Input rather than a plain String. This lets a caller tell an absent
 * variable apart from one that is present but null, and the variables object below treats the two
 * cases differently.
 */
class QuickSearchTemplatesQuery(val searchQuery: Input<String>) : Query<QuickSearchTemplatesQuery.Data, QuickSearchTemplatesQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<QuickSearchTemplatesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer and hands it to the BufferedSource overload, so both
     * overloads parse the same way.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<QuickSearchTemplatesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. A caller that needs its own adapter for the templateId
     * custom type must call the two-argument overload instead.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<QuickSearchTemplatesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<QuickSearchTemplatesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so this body carries the
     * full QUERY_DOCUMENT text rather than depending on OPERATION_ID alone.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    companion object {
        // Returned by operationId(). When persisted queries are used, it can stand in place of the
        // document text.
        private val OPERATION_ID = "4e910778d3b5994f05f65dc13c2aa2fa62b3e134a5ccd738b90791722cbb399e"

        // Minified once, when the companion is first loaded. The aliases result and items rename
        // searchView and quickSearchTemplates, which is why the FIELDS arrays below pair those
        // response names with the server field names.
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query QuickSearchTemplatesQuery(\$searchQuery: String) {\n" +
            "  result: searchView {\n" +
            "    __typename\n" +
            "    items: quickSearchTemplates(searchString: \$searchQuery) {\n" +
            "      __typename\n" +
            "      templateGroupName\n" +
            "      templateId\n" +
            "      templateName\n" +
            "      iconSettingItem\n" +
            "      docType\n" +
            "      templateDocTypeDescription\n" +
            "    }\n" +
            "  }\n" +
            "}"
        )

        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "QuickSearchTemplatesQuery"
        }
    }

    /**
     * Leaves searchQuery absent, so the variable is left out of both valueMap and the marshaller.
     */
    constructor() : this(Input.Companion.absent())

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variablesObject: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Absent input leaves out the key. Input.optional(null) is defined with a null value,
            // so it yields {"searchQuery": null} instead of {}.
            if (searchQuery.defined) {
                result["searchQuery"] = searchQuery.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Must check defined in the same way as valueMap, so that the variables
                    // written to the request body match the map.
                    if (searchQuery.defined) {
                        writer.writeString("searchQuery", searchQuery.value)
                    }
                }
            }
        }
    }

    /**
     * SimpleOperationResponseParser calls this with a reader placed at the reply's data object;
     * parsing then goes down through Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.read(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables = variablesObject

    /**
     * Only searchQuery takes part, so two instances built with equal inputs are interchangeable in
     * equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickSearchTemplatesQuery) return false
        return searchQuery == other.searchQuery
    }

    override fun hashCode(): Int {
        return searchQuery.hashCode()
    }

    override fun toString(): String {
        return "QuickSearchTemplatesQuery(searchQuery=$searchQuery)"
    }

    class Data(
        val result: Result?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When result is null, a null marshaller is passed, so the field is written as null.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], result?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return result == other.result
        }

        override fun hashCode(): Int {
            return result.hashCode()
        }

        override fun toString(): String {
            return "Data(result=$result)"
        }

        companion object {
            /**
             * Maps the response name result to the server field searchView, with no arguments. The
             * true flag marks it optional, matching the nullable result property.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("result", "searchView", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                val result = reader.readObject<Result>(FIELDS[0]) { Result.read(it) }
                return Data(result)
            }
        }
    }

    class Result(
        val __typename: String,
        val items: List<Item?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            if (__typename != other.__typename) return false
            return items == other.items
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Standard 31-multiplier combination. A null items list adds 0, so an empty-list
            // Result and a null-list Result with the same typename hash differently unless the
            // empty list also hashes to 0.
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Result(__typename=$__typename, items=$items)"
        }

        companion object {
            /**
             * Order is load-bearing: read and marshaller look fields up by index. The items field
             * passes the argument searchString, bound to the query variable searchQuery and
             * resolved from the variables at request time.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "items",
                    "quickSearchTemplates",
                    mapOf("searchString" to mapOf("kind" to "Variable", "variableName" to "searchQuery")),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): Result {
                // __typename is declared non-optional. If the reader returns null here, the !!
                // throws a NullPointerException and parsing of the whole reply fails.
                val __typename = reader.readString(FIELDS[0])!!
                // Each element is read as an object through Item.read. A null element in the JSON
                // array stays null in the list.
                val items = reader.readList(FIELDS[1]) { listReader ->
                    listReader.readObject { Item.read(it) }
                }
                return Result(__typename, items)
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // A null items list gives a null list to the callback, and forEach is skipped. A
                // null element writes a null object.
                writer.writeList(FIELDS[1], items) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }
        }
    }

    /**
     * One template match. Only __typename is required; all other fields are nullable, matching the
     * optional flags in FIELDS.
     */
    class Item(
        val __typename: String,
        val templateGroupName: String?,
        val templateId: Long?,
        val templateName: String?,
        val iconSettingItem: String?,
        val docType: String?,
        val templateDocTypeDescription: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            if (__typename != other.__typename) return false
            if (templateGroupName != other.templateGroupName) return false
            if (templateId != other.templateId) return false
            if (templateName != other.templateName) return false
            if (iconSettingItem != other.iconSettingItem) return false
            if (docType != other.docType) return false
            if (templateDocTypeDescription != other.templateDocTypeDescription) return false
            return true
        }

        /**
         * Example: with every optional field null, each step only multiplies by 31. The result is
         * __typename.hashCode() × 31^6, taken with Int overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (templateGroupName?.hashCode() ?: 0)
            result = 31 * result + (templateId?.hashCode() ?: 0)
            result = 31 * result + (templateName?.hashCode() ?: 0)
            result = 31 * result + (iconSettingItem?.hashCode() ?: 0)
            result = 31 * result + (docType?.hashCode() ?: 0)
            result = 31 * result + (templateDocTypeDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(__typename=$__typename, templateGroupName=$templateGroupName, templateId=$templateId, templateName=$templateName, iconSettingItem=$iconSettingItem, docType=$docType, templateDocTypeDescription=$templateDocTypeDescription)"
        }

        companion object {
            /**
             * Indices 0 to 6 are shared by read and marshaller, so inserting a field means
             * shifting every later index in both methods.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("templateGroupName", "templateGroupName", null, true, null),
                ResponseField.forCustomType("templateId", "templateId", null, true, GraphType.LONGGRAPHTYPE, null),
                ResponseField.forString("templateName", "templateName", null, true, null),
                ResponseField.forString("iconSettingItem", "iconSettingItem", null, true, null),
                ResponseField.forString("docType", "docType", null, true, null),
                ResponseField.forString("templateDocTypeDescription", "templateDocTypeDescription", null, true, null)
            )

            fun read(reader: ResponseReader): Item {
                val __typename = reader.readString(FIELDS[0])!!
                val templateGroupName = reader.readString(FIELDS[1])
                // templateId is the custom scalar GraphType.LONGGRAPHTYPE, so it is turned into a
                // Long by the scalar adapter registered for that type. The cast is needed because
                // FIELDS is typed as plain ResponseField.
                val templateId = reader.readCustomType<Long>(FIELDS[2] as ResponseField.CustomTypeField)
                val templateName = reader.readString(FIELDS[3])
                val iconSettingItem = reader.readString(FIELDS[4])
                val docType = reader.readString(FIELDS[5])
                val templateDocTypeDescription = reader.readString(FIELDS[6])
                return Item(__typename, templateGroupName, templateId, templateName, iconSettingItem, docType, templateDocTypeDescription)
            }
        }

        /**
         * Writes fields in the same index order that read uses. templateId goes back out through
         * the same custom-type adapter.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], templateGroupName)
                writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, templateId)
                writer.writeString(FIELDS[3], templateName)
                writer.writeString(FIELDS[4], iconSettingItem)
                writer.writeString(FIELDS[5], docType)
                writer.writeString(FIELDS[6], templateDocTypeDescription)
            }
        }
    }
}
