/*
 * Describes one GraphQL query for the Apollo client: it builds the request from an optional
 * isForElastic flag and turns the JSON response into nested Kotlin data classes. To send a
 * request, the client reads variables(), queryDocument() and composeRequestBody(). To read the
 * reply, parse() hands this operation to the response parser, which calls responseFieldMapper(),
 * and that walks Data, OperationsView, GetOperationFilterObjects and ProdGroup through their
 * static map functions. Each class keeps a private FIELDS array, and its map and marshaller
 * functions look fields up by index, so the order in that array must match the indices used. The
 * marshallers write the same structure back out.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Query whose only input is isForElastic; the default Input.absent() leaves the variable out of
 * the request entirely, so the server applies its own default for the argument.
 */
class GetOperationFilterObjectsQuery(
    val isForElastic: Input<Boolean> = Input.absent()
) : Query<GetOperationFilterObjectsQuery.Data, GetOperationFilterObjectsQuery.Data, Operation.Variables> {
    /**
     * The parser is given this operation so it can call responseFieldMapper() to build Data; it is
     * declared to throw IOException when reading the source fails.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOperationFilterObjectsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload, so both
     * paths parse the same way.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOperationFilterObjectsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which is enough here because every field in this query is a
     * built-in String, Boolean or object.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOperationFilterObjectsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOperationFilterObjectsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text (withQueryDocument true) and turns automatic persisted queries
     * off, with default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
            val result = mutableMapOf<String, Any?>()
            // Only a defined Input adds the key, so an absent input gives an empty map, while a
            // defined Input whose value is null puts an explicit null under "isForElastic".
            if (this@GetOperationFilterObjectsQuery.isForElastic.defined) {
                result["isForElastic"] = this@GetOperationFilterObjectsQuery.isForElastic.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Follows the same defined check as valueMap so the serialized variables and the
                // value map agree; change both together.
                if (this@GetOperationFilterObjectsQuery.isForElastic.defined) {
                    writer.writeBoolean("isForElastic", this@GetOperationFilterObjectsQuery.isForElastic.value)
                }
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Constant identifier returned as is; nothing here computes it from QUERY_DOCUMENT, so editing
     * the document leaves this value unchanged.
     */
    override fun operationId(): String = "bc9dd4dc1eaa0732ff1ff97d6c640bbaa68771cacf56f827801ff64bba022984"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is used for both of Query's data type parameters, so the result is passed through
     * unchanged.
     */
    override fun wrapData(data: GetOperationFilterObjectsQuery.Data?): GetOperationFilterObjectsQuery.Data? = data

    /**
     * Entry point the response parser uses to turn the root of the response into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetOperationFilterObjectsQuery.Data> {
        return object : ResponseFieldMapper<GetOperationFilterObjectsQuery.Data> {
            override fun map(responseReader: ResponseReader): GetOperationFilterObjectsQuery.Data = GetOperationFilterObjectsQuery.Data.map(responseReader)
        }
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this, autoPersistQueries = false, withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Lets the caller choose persisted-query mode and whether the document text is included, for
     * example sending only operationId when withQueryDocument is false.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this, autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters
    )

    override fun variables(): Operation.Variables = variables

    /**
     * Two queries are equal when their isForElastic inputs are equal, so this comparison depends
     * on Input's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOperationFilterObjectsQuery) return false

        return isForElastic == other.isForElastic
    }

    override fun hashCode(): Int = isForElastic.hashCode()

    override fun toString(): String = "GetOperationFilterObjectsQuery(isForElastic=$isForElastic)"

    /**
     * Root of the response; operationsView is null when the server returns null for it or leaves
     * it out.
     */
    data class Data(
        val operationsView: OperationsView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When operationsView is null, a null marshaller is passed and the field is
                // written as null.
                writer.writeObject(FIELDS[0], this@Data.operationsView?.marshaller())
            }
        }

        companion object {
            /**
             * Indices into this array are used by map and marshaller, so reordering entries would
             * read and write the wrong fields.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "operationsView",
                    fieldName = "operationsView",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            fun map(reader: ResponseReader): Data {
                // readObject calls the lambda only when an object is present and returns null
                // otherwise.
                val operationsView = reader.readObject(FIELDS[0]) { objectReader -> OperationsView.map(objectReader) }

                return Data(
                    operationsView = operationsView
                )
            }
        }
    }

    /**
     * Intermediate object; it holds the filter result queried with the isForElastic argument.
     */
    data class OperationsView(
        val __typename: String,
        val getOperationFilterObjects: GetOperationFilterObjects?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], this@OperationsView.__typename)
                writer.writeObject(FIELDS[1], this@OperationsView.getOperationFilterObjects?.marshaller())
            }
        }

        companion object {
            /**
             * FIELDS[0] is __typename, which is not optional; FIELDS[1] is the filter object.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "getOperationFilterObjects",
                    fieldName = "getOperationFilterObjects",
                    arguments = mapOf(
                        Pair("isForElastic", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "isForElastic")
                        ))
                    ),
                    optional = true,
                    conditions = null
                )
            )

            fun map(reader: ResponseReader): OperationsView {
                // __typename is declared non-optional, so a missing value makes !! throw
                // NullPointerException and parsing fails instead of building a partial object.
                val __typename = reader.readString(FIELDS[0])!!
                val getOperationFilterObjects = reader.readObject(FIELDS[1]) { objectReader -> GetOperationFilterObjects.map(objectReader) }

                return OperationsView(
                    __typename = __typename,
                    getOperationFilterObjects = getOperationFilterObjects
                )
            }
        }
    }

    /**
     * Carries the list of product groups; the list itself and each element in it may be null.
     */
    data class GetOperationFilterObjects(
        val __typename: String,
        val prodGroups: List<ProdGroup?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], this@GetOperationFilterObjects.__typename)
                // When prodGroups is null the lambda writes no items.
                writer.writeList(FIELDS[1], this@GetOperationFilterObjects.prodGroups) { value: List<ProdGroup?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    if (value != null) {
                        // A null element is written as a null object, so list positions stay the
                        // same when the data is serialized again.
                        for (v in value) { listItemWriter.writeObject(v?.marshaller()) }
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "prodGroups",
                    fieldName = "prodGroups",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            fun map(reader: ResponseReader): GetOperationFilterObjects {
                val __typename = reader.readString(FIELDS[0])!!
                // Every list item is read as an object and mapped to a ProdGroup; null items stay
                // null, so a reply of [null, {...}] gives a two-element list whose first element
                // is null.
                val prodGroups = reader.readList(FIELDS[1]) { listItemReader -> listItemReader.readObject { objectReader -> ProdGroup.map(objectReader) } }

                return GetOperationFilterObjects(
                    __typename = __typename,
                    prodGroups = prodGroups
                )
            }
        }
    }

    /**
     * Leaf entry with optional description and value strings; only __typename is required.
     */
    data class ProdGroup(
        val __typename: String,
        val description: String?,
        val value: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], this@ProdGroup.__typename)
                writer.writeString(FIELDS[1], this@ProdGroup.description)
                writer.writeString(FIELDS[2], this@ProdGroup.value)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "description",
                    fieldName = "description",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "value",
                    fieldName = "value",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            fun map(reader: ResponseReader): ProdGroup {
                // Same rule as the other types: a missing __typename throws, while description and
                // value become null when absent.
                val __typename = reader.readString(FIELDS[0])!!
                val description = reader.readString(FIELDS[1])
                val value = reader.readString(FIELDS[2])

                return ProdGroup(
                    __typename = __typename,
                    description = description,
                    value = value
                )
            }
        }
    }

    companion object {
        /**
         * Returns the name declared in the query text, getOperationFilterObjects.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getOperationFilterObjects"
        }

        /**
         * The dollar signs are escaped so Kotlin does not treat them as string templates; minify
         * compacts the whitespace before the text is sent as the query document.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getOperationFilterObjects(\$isForElastic: Boolean) {\n  operationsView {\n    __typename\n    getOperationFilterObjects(isForElastic: \$isForElastic) {\n      __typename\n      prodGroups {\n        __typename\n        description\n        value\n      }\n    }\n  }\n}")
    }
}
