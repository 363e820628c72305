/*
 * Defines the GraphQL query loginServices.getLoginItems, which takes a process reference and
 * returns a list of items, each with a hashId, a contact type and a value. The outer class gives
 * the client the id, the minified document, the variables, and the request and parse helpers. The
 * response is read top-down through Data, LoginServices and GetLoginItem, each indexing its own
 * RESPONSE_FIELDS. Both the list and its elements are nullable, so readers and writers pass nulls
 * through at both levels. The marshallers rebuild the same JSON shape from the parsed objects.
 */
package sso.queery

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Lists the user's contacts a one-time password can be sent to, for the running sign-in.
 */
data class GetLoginItemsQuery(val processReference: String) : Query<GetLoginItemsQuery.Data, GetLoginItemsQuery.Data, Operation.Variables> {
    /**
     * Exists per instance and stays outside equals, hashCode and JVM serialization, so the query's
     * equality rests on processReference alone.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // The key processReference must match both $processReference in the document and the
        // variableName in the getLoginItems argument map.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@GetLoginItemsQuery.processReference
        }

        // Writes the one String! variable, the only value sent besides the document or id.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@GetLoginItemsQuery.processReference)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Starts parsing: Data.invoke gets the reader for the data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every parse overload arrives here. The parser builds Data and keeps any GraphQL errors on
     * the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Bytes go into a fresh Buffer, then through the source-based overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Passing withQueryDocument false sends OPERATION_ID in place of the document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * getLoginItems is null when the server returns null for it, and individual entries may be
     * null too.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getLoginItems: List<GetLoginItem?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // value?.forEach does nothing for a null list, and a null element is written as a null
            // object. For items [a, null], this writes a's fields and then null.
            writer.writeList(RESPONSE_FIELDS[1], getLoginItems) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * Index 1 is a list field whose processReference argument is bound to the query
             * variable of that name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("getLoginItems", "getLoginItems", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // readList calls the lambda once per element with an item reader. There,
                // readObject yields null for a null element and otherwise builds a GetLoginItem.
                // So a reply of two objects followed by null gives a list of three entries, the
                // last one null.
                val getLoginItems = readList<GetLoginItem>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<GetLoginItem> { reader ->
                            GetLoginItem(reader)
                        }
                    }
                LoginServices(
                    __typename = __typename,
                getLoginItems = getLoginItems
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * One entry of the list; apart from __typename, every field is optional.
     */
    data class GetLoginItem(
        val __typename: String = "LoginItem",
    val hashId: String?,
    val contactType: String?,
    val value: String?
    ) {
        /**
         * Field order follows RESPONSE_FIELDS, and null values are written as JSON null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], hashId)
            writer.writeString(RESPONSE_FIELDS[2], contactType)
            writer.writeString(RESPONSE_FIELDS[3], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("hashId", "hashId", null, true, null),
            ResponseField.forString("contactType", "contactType", null, true, null),
            ResponseField.forString("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetLoginItem = reader.run {
                // The !! makes a missing __typename on any single item fail the whole parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // hashId, contactType and value are each null when the reply gives null for them.
                val hashId = readString(RESPONSE_FIELDS[1])
                val contactType = readString(RESPONSE_FIELDS[2])
                val value = readString(RESPONSE_FIELDS[3])
                GetLoginItem(
                    __typename = __typename,
                hashId = hashId,
                contactType = contactType,
                value = value
                )
            }

            fun Mapper(): ResponseFieldMapper<GetLoginItem> = ResponseFieldMapper { GetLoginItem(it) }
        }
    }

    /**
     * Root holder for the nullable loginServices.
     */
    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            /**
             * A null loginServices yields Data(null); otherwise LoginServices.invoke reads it from
             * a nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val loginServices = readObject<LoginServices>(RESPONSE_FIELDS[0]) { reader ->
                            LoginServices(reader)
                        }
                Data(loginServices = loginServices)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "0ac0ff278f1604ec21d880a6f402a2d03f90df89463c194342452b86febafb1b"

        /**
         * No fragment is spread here, so the document is minified on its own.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getLoginItems(\$processReference: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getLoginItems(processReference: \$processReference) {\n" +
                "      __typename\n" +
                "      hashId\n" +
                "      contactType\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Same name as the one declared after query in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getLoginItems"
        }
    }
}
