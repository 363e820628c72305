/*
 * Wraps one GraphQL query that sends a process reference, the typed one-time password and a
 * tmxSessionId, and gets one nullable Boolean back under loginServices. The three constructor
 * values reach the request only through variables(), whose map and marshaller must name them
 * exactly as the document's $ variables. A reply is parsed into Data, which delegates the nested
 * object to LoginServices. The verdict is read as data.loginServices?.verifyOtp, and it is null
 * when either level comes back null.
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
 * Checks the one-time password the user typed within the running sign-in process.
 */
data class VerifyOtpQuery(val processReference: String, val otp: String, val tmxSessionId: String) : Query<VerifyOtpQuery.Data, VerifyOtpQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map per call holding the three values under the names used in
        // QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@VerifyOtpQuery.processReference
            this["otp"] = this@VerifyOtpQuery.otp
            this["tmxSessionId"] = this@VerifyOtpQuery.tmxSessionId
        }

        // Writes the same three values in the same order as valueMap. All three are non-null
        // Strings, so each is always present in the JSON variables.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@VerifyOtpQuery.processReference)
                writer.writeString("otp", this@VerifyOtpQuery.otp)
                writer.writeString("tmxSessionId", this@VerifyOtpQuery.tmxSessionId)
            }
        }
    }

    /**
     * Returns the document hash, which the composer uses as the persisted-query identifier.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * No wrapping: the raw Data is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Shared target of the parse overloads. Errors in the reply do not throw; they are collected
     * in the Response next to whatever data parsed.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in a new Buffer so the source-based overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Keeps the query text in the body and turns persisted queries off, varying only the scalar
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
     * Both flags pass straight through. For example, true and false give a hash-only body, which
     * works only once the server has registered the document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the adapter overload but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Nested reply holder. verifyOtp is optional, so a server null stays null and is distinct from
     * false.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val verifyOtp: Boolean?
    ) {
        // Writes in RESPONSE_FIELDS order, the same indices invoke reads, so the two must change
        // together.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], verifyOtp)
        }

        companion object {
            /**
             * The argument map ties each of the three field arguments to the operation variable of
             * the same name. Renaming a variable needs a change here, in the document and in
             * variables().
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("verifyOtp", "verifyOtp", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference"), "otp" to mapOf("kind" to "Variable", "variableName" to "otp"), "tmxSessionId" to mapOf("kind" to "Variable", "variableName" to "tmxSessionId")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // The !! makes a reply without __typename fail with a NullPointerException, since
                // that field is declared non-null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val verifyOtp = readBoolean(RESPONSE_FIELDS[1])
                LoginServices(
                    __typename = __typename,
                verifyOtp = verifyOtp
                )
            }

            /**
             * Standalone mapper for reading a LoginServices object on its own, outside Data.
             */
            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }

    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginServices?.marshaller())
        }

        companion object {
            /**
             * loginServices is flagged optional, so a null object parses into a Data whose
             * loginServices is null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The block runs only for a non-null object; a JSON null yields null without
                // building LoginServices.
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
        const val OPERATION_ID: String = "2e15e08d3eb13831d18502cda9c911d9edd27cbdec335a408a46a58e8952d666"

        /**
         * Minified before use. OPERATION_ID must be kept as the hash of this exact document, or
         * servers matching by hash will not find it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query verifyOtp(\$processReference: String!, \$otp: String!, \$tmxSessionId: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    verifyOtp(processReference: \$processReference, otp: \$otp, tmxSessionId: \$tmxSessionId)\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Sent as operationName; it matches the name in the query text.
            override fun name(): String = "verifyOtp"
        }
    }
}
