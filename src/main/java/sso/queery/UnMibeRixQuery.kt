/*
 * Wraps one GraphQL query that sends a device reference and a process reference and gets back a
 * single nullable Boolean nested under deviceManagementServices. A caller builds the query with
 * both values, and the library reads them through variables() when composing the JSON request
 * body, with or without the query text and the hash from the companion object. A reply is parsed
 * by SimpleOperationResponseParser, which hands a ResponseReader to Data, which in turn builds
 * DeviceManagementServices from the nested object. Each nested type reads and writes through its
 * own RESPONSE_FIELDS array, so the indices used in readers and marshallers depend on that array's
 * order.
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
import java.math.BigDecimal
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Takes the trust away from one of the user's devices, by its reference in the trusted-device
 * list; the server answers true once the device is no longer trusted.
 */
data class UnMibeRixQuery(val refId: BigDecimal, val processReference: String) : Query<UnMibeRixQuery.Data, UnMibeRixQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. The keys must match the $-variable names declared in
        // QUERY_DOCUMENT and the argument map in DeviceManagementServices.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["refId"] = this@UnMibeRixQuery.refId
            this["processReference"] = this@UnMibeRixQuery.processReference
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // refId is written as a JSON number to match the Float! the document declares, and
                // processReference as a string. Both are non-null, so neither is ever left out of
                // the body.
                writer.writeNumber("refId", this@UnMibeRixQuery.refId)
                writer.writeString("processReference", this@UnMibeRixQuery.processReference)
            }
        }
    }

    /**
     * Returns the hash constant, not a per-request value. With automatic persisted queries it is
     * the only thing identifying the document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the raw and the wrapped type, so nothing is transformed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Every parse path ends up here: the reader for the "data" object is passed to the Data
     * companion's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The other parse overloads funnel into this one. The parser reads the JSON envelope, maps
     * "data" through responseFieldMapper and collects any "errors" into the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query text and never the persisted-query extension; only the scalar
     * adapters can vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Passing autoPersistQueries true and withQueryDocument false gives a body carrying only the
     * hash from operationId(), so the server must already hold the document.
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
     * Holds the nested reply object. unMibeRix is declared optional, so a server null arrives here
     * as null, not false.
     */
    data class DeviceManagementServices(
        val __typename: String = "DeviceManagementServices",
    val unMibeRix: Boolean?
    ) {
        // Writes the fields back in RESPONSE_FIELDS order, mirroring invoke below, so a parsed
        // object can be turned back into response form.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], unMibeRix)
        }

        companion object {
            /**
             * The argument map on unMibeRix records that refId and processReference come from
             * operation variables of the same names, so the library resolves them against
             * variables() rather than fixed values.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("unMibeRix", "unMibeRix", mapOf("refId" to mapOf("kind" to "Variable", "variableName" to "refId"), "processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): DeviceManagementServices = reader.run {
                // __typename is declared non-null. A reply without it throws a
                // NullPointerException here instead of building a half-filled object.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val unMibeRix = readBoolean(RESPONSE_FIELDS[1])
                DeviceManagementServices(
                    __typename = __typename,
                unMibeRix = unMibeRix
                )
            }

            fun Mapper(): ResponseFieldMapper<DeviceManagementServices> = ResponseFieldMapper { DeviceManagementServices(it) }
        }
    }

    data class Data(
        val deviceManagementServices: DeviceManagementServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], deviceManagementServices?.marshaller())
        }

        companion object {
            /**
             * The object field is flagged optional, so a null deviceManagementServices is accepted
             * and Data holds null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deviceManagementServices", "deviceManagementServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // readObject runs the block only when the field holds an object; for a JSON null
                // it returns null without calling DeviceManagementServices.
                val deviceManagementServices = readObject<DeviceManagementServices>(RESPONSE_FIELDS[0]) { reader ->
                            DeviceManagementServices(reader)
                        }
                Data(deviceManagementServices = deviceManagementServices)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "07b20e4855f62b3bfc408852c3746e2a3501f7f6e33cd43111b32a31a98a4114"

        /**
         * The minifier strips the newlines and indentation before sending. The hash in
         * OPERATION_ID is tied to this document, so changing the text without updating the hash
         * breaks lookups by hash.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query unMibeRix(\$refId: Float!, \$processReference: String!) {\n" +
                "  deviceManagementServices {\n" +
                "    __typename\n" +
                "    unMibeRix(refId: \$refId, processReference: \$processReference)\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Sent as operationName in the request body; it matches the name after "query" in the
            // document.
            override fun name(): String = "unMibeRix"
        }
    }
}
