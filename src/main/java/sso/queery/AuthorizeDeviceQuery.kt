/*
 * Describes the authorizeDevice GraphQL query for Apollo: seven required values go out as
 * variables, and the answer is a nullable Boolean inside loginServices. Three of them,
 * operationId, operationReference and scaAuthCode, share their names with the fields of the
 * ScaVerificationResponse that ScaApi.verify builds; here they travel as query variables, not as
 * the request headers DeviceManagementApi.mibeRix uses. Requests are built from variables() and
 * QUERY_DOCUMENT by composeRequestBody. Responses pass through parse into Data and then
 * LoginServices. A null loginServices or a null authorizeDevice comes back without a parse error,
 * so the caller sees the outcome only through that Boolean.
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
 * Confirms (with the SCA code of the given operation) that this device may act for the user.
 */
data class AuthorizeDeviceQuery(val deviceId: String, val deviceReference: BigDecimal, val isAlreadyAuthorized: Boolean, val operationId: String, val operationReference: String, val processReference: String, val scaAuthCode: String) : Query<AuthorizeDeviceQuery.Data, AuthorizeDeviceQuery.Data, Operation.Variables> {
    /**
     * Holds all seven constructor values. It is not a constructor parameter, so whether two
     * queries are equal depends only on those values.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["deviceId"] = this@AuthorizeDeviceQuery.deviceId
            // Stored as the BigDecimal itself; only the marshaller below turns it into a JSON
            // number.
            this["deviceReference"] = this@AuthorizeDeviceQuery.deviceReference
            this["isAlreadyAuthorized"] = this@AuthorizeDeviceQuery.isAlreadyAuthorized
            this["operationId"] = this@AuthorizeDeviceQuery.operationId
            this["operationReference"] = this@AuthorizeDeviceQuery.operationReference
            this["processReference"] = this@AuthorizeDeviceQuery.processReference
            this["scaAuthCode"] = this@AuthorizeDeviceQuery.scaAuthCode
        }

        // Writes the request's variables object in the order of the query's declarations. Every
        // value is non-null, matching the seven ! types.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("deviceId", this@AuthorizeDeviceQuery.deviceId)
                // The query declares \$deviceReference as Float!, and writeNumber sends the
                // BigDecimal as a plain JSON number. For example, a deviceReference of 1024 goes
                // out as 1024, without quotes.
                writer.writeNumber("deviceReference", this@AuthorizeDeviceQuery.deviceReference)
                writer.writeBoolean("isAlreadyAuthorized", this@AuthorizeDeviceQuery.isAlreadyAuthorized)
                writer.writeString("operationId", this@AuthorizeDeviceQuery.operationId)
                writer.writeString("operationReference", this@AuthorizeDeviceQuery.operationReference)
                writer.writeString("processReference", this@AuthorizeDeviceQuery.processReference)
                writer.writeString("scaAuthCode", this@AuthorizeDeviceQuery.scaAuthCode)
            }
        }
    }

    /**
     * Used as the persisted-query hash when composeRequestBody is asked for persisted queries.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed type and the returned type, so it is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Top-level mapper for the "data" object; it does the same as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every parse overload ends here. Entries in the response's errors list go into the Response
     * together with whatever Data could be read.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The query has no custom scalars, so DEFAULT adapters are enough.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload can read them.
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
     * Lets the caller choose: autoPersistQueries true adds OPERATION_ID as the hash, and
     * withQueryDocument false drops QUERY_DOCUMENT from the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Default body: the full query text and the variables, with no hash.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The object nested under loginServices; its authorizeDevice holds the Boolean the server
     * returned for the call.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val authorizeDevice: Boolean?
    ) {
        // Index 0 must stay __typename and index 1 authorizeDevice, matching both the array and
        // the reader below.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], authorizeDevice)
        }

        companion object {
            /**
             * Binds each of the seven arguments of authorizeDevice to the variable of the same
             * name, which Apollo looks up in valueMap. The closing true marks the Boolean as
             * optional, so a null value is accepted rather than rejected.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("authorizeDevice", "authorizeDevice", mapOf("deviceId" to mapOf("kind" to "Variable", "variableName" to "deviceId"), "deviceReference" to mapOf("kind" to "Variable", "variableName" to "deviceReference"), "isAlreadyAuthorized" to mapOf("kind" to "Variable", "variableName" to "isAlreadyAuthorized"), "operationId" to mapOf("kind" to "Variable", "variableName" to "operationId"), "operationReference" to mapOf("kind" to "Variable", "variableName" to "operationReference"), "processReference" to mapOf("kind" to "Variable", "variableName" to "processReference"), "scaAuthCode" to mapOf("kind" to "Variable", "variableName" to "scaAuthCode")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // __typename is required: if it is missing, this line throws NullPointerException
                // and the parse fails.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A missing or null authorizeDevice reads as null, not false. Telling null apart
                // from false is left to the caller.
                val authorizeDevice = readBoolean(RESPONSE_FIELDS[1])
                LoginServices(
                    __typename = __typename,
                authorizeDevice = authorizeDevice
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }

    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
        /**
         * A null loginServices is written as an explicit null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginServices?.marshaller())
        }

        companion object {
            /**
             * loginServices takes no arguments, and the trailing true lets the whole object be
             * null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // Returns null without running the block when loginServices is null in the
                // response. Otherwise it reads the nested object with a scoped reader.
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
        const val OPERATION_ID: String = "107ba988027c0924ae0e6d403c20125f89095a26514a4b2a758bd6eb975afcbc"

        /**
         * The \$ escapes keep Kotlin from treating the names as string templates. The seven
         * declared variables must keep matching valueMap, the marshaller and the argument map in
         * LoginServices, or the document and the request will disagree.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query authorizeDevice(\$deviceId: String!, \$deviceReference: Float!, \$isAlreadyAuthorized: Boolean!, \$operationId: String!, \$operationReference: String!, \$processReference: String!, \$scaAuthCode: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    authorizeDevice(deviceId: \$deviceId, deviceReference: \$deviceReference, isAlreadyAuthorized: \$isAlreadyAuthorized, operationId: \$operationId, operationReference: \$operationReference, processReference: \$processReference, scaAuthCode: \$scaAuthCode)\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returns "authorizeDevice", the same name that the operation carries in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "authorizeDevice"
        }
    }
}
