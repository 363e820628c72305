/*
 * Builds the mibeRix GraphQL query for the Apollo client and turns its JSON reply back into typed
 * objects. The constructor values feed one variables object, whose map and marshaller name the
 * same four inputs that QUERY_DOCUMENT declares and that the mibeRix argument map refers to.
 * Request bodies come from OperationRequestBodyComposer using this query's id, document and
 * variables. Replies go through SimpleOperationResponseParser into responseFieldMapper, then Data,
 * then DeviceManagementServices, which holds the nullable mibeRix flag. Renaming a variable means
 * editing the document, both variable writers and the argument map together.
 */
package sso.queery

import com.apollographql.apollo.api.Input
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
 * Marks this device trusted or untrusted for the approval request; it runs behind SCA, which
 * adds the profiling session id to these variables.
 */
data class MibeRixQuery(val requestId: String, val amount: Input<BigDecimal>, val isTrustedDevice: Boolean, val processReference: String) : Query<MibeRixQuery.Data, MibeRixQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys are the variable names from QUERY_DOCUMENT without the dollar sign; requestId,
        // isTrustedDevice and processReference are always present.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["requestId"] = this@MibeRixQuery.requestId
            // An undefined optional input is left out of the variables entirely.
            if (this@MibeRixQuery.amount.defined) this["amount"] = this@MibeRixQuery.amount.value
            this["isTrustedDevice"] = this@MibeRixQuery.isTrustedDevice
            this["processReference"] = this@MibeRixQuery.processReference
        }

        // Must list the same variables as valueMap under the same names, since this is what goes
        // into the JSON request body.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("requestId", this@MibeRixQuery.requestId)
                // A defined Input holding null still writes the amount key, with a null value;
                // only an undefined Input writes nothing. A BigDecimal such as 12.50 goes out as a
                // JSON number for the Float variable.
                if (this@MibeRixQuery.amount.defined) writer.writeNumber("amount", this@MibeRixQuery.amount.value)
                writer.writeBoolean("isTrustedDevice", this@MibeRixQuery.isTrustedDevice)
                writer.writeString("processReference", this@MibeRixQuery.processReference)
            }
        }
    }

    /**
     * Returns the companion hash, which the composer can send instead of, or beside, the full
     * document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so parsed data, null included, is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload ends here; the parser reads the JSON and builds the data part
     * through this query's responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer so ByteString input shares the BufferedSource
     * path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the whole query document and no persisted-query hash, with the caller's scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * For example, autoPersistQueries true with withQueryDocument false sends the hash and
     * variables without the document text.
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
     * mibeRix is null whenever the server answers the field with null.
     */
    data class DeviceManagementServices(
        val __typename: String = "DeviceManagementServices",
    val mibeRix: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], mibeRix)
        }

        companion object {
            /**
             * The reader and the marshaller both address these entries by index, so their order
             * must stay fixed. Each mibeRix argument is bound to the query variable of the same
             * name. The true flag makes mibeRix optional; __typename is required.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("mibeRix", "mibeRix", mapOf("requestId" to mapOf("kind" to "Variable", "variableName" to "requestId"), "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "isTrustedDevice" to mapOf("kind" to "Variable", "variableName" to "isTrustedDevice"), "processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): DeviceManagementServices = reader.run {
                // __typename is declared required, so a missing or null value makes !! throw
                // NullPointerException and parsing fails.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val mibeRix = readBoolean(RESPONSE_FIELDS[1])
                DeviceManagementServices(
                    __typename = __typename,
                mibeRix = mibeRix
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
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deviceManagementServices", "deviceManagementServices", null, true, null)
            )

            /**
             * A null deviceManagementServices in the JSON gives Data with a null field, and the
             * nested reader is not run.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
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
        const val OPERATION_ID: String = "7c6f816d49417eed60c99f14bdd5280b97f3161465698b4effa5824ab4980634"

        /**
         * Minified once, when the companion is initialised. Any edit to this text needs a matching
         * new OPERATION_ID.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query mibeRix(\$requestId: String!, \$amount: Float, \$isTrustedDevice: Boolean!, \$processReference: String!) {\n" +
                "  deviceManagementServices {\n" +
                "    __typename\n" +
                "    mibeRix(requestId: \$requestId, amount: \$amount, isTrustedDevice: \$isTrustedDevice, processReference: \$processReference)\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "mibeRix"
        }
    }
}
