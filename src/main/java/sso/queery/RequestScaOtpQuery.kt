/*
 * Builds the requestScaOtp GraphQL query, which sends an SCA operation id and a delivery method,
 * and reads back a small object describing the contact. The variables object carries the two
 * constructor strings, which the requestScaOtp argument map binds by name. Replies pass from
 * SimpleOperationResponseParser through responseFieldMapper into Data, ScaServices and
 * RequestScaOtp. RequestScaOtp holds hashId, contactType and value as nullable strings. Unlike the
 * other queries here, the result is an object rather than a flag, so there are three levels of
 * nullable nesting to unwrap.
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
 * Has a one-time password for the SCA operation [operationId] sent by [method] (SMS or MAIL);
 * the server answers with the contact it was sent to.
 */
data class RequestScaOtpQuery(val operationId: String, val method: String) : Query<RequestScaOtpQuery.Data, RequestScaOtpQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Both keys are always set, since the document declares both variables as non-null
        // strings.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["operationId"] = this@RequestScaOtpQuery.operationId
            this["method"] = this@RequestScaOtpQuery.method
        }

        // Must write the same names as valueMap, because these become the variables of the JSON
        // request body.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("operationId", this@RequestScaOtpQuery.operationId)
                writer.writeString("method", this@RequestScaOtpQuery.method)
            }
        }
    }

    /**
     * The constructor property and this method share a name but differ: this returns the companion
     * hash of the document, while the property is the SCA operation sent as a variable.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The reader on the reply's data object goes to Data.invoke, which descends into scaServices
     * and then requestScaOtp.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload reaches this call, with default adapters or with bytes copied
     * into a new Buffer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the document text and never a persisted-query hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The caller decides whether to send the hash, the document, or both.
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
     * requestScaOtp is null when the server returns null for it, so callers must check before
     * reading the contact.
     */
    data class ScaServices(
        val __typename: String = "ScaServices",
    val requestScaOtp: RequestScaOtp?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], requestScaOtp?.marshaller())
        }

        companion object {
            /**
             * Entry 1 binds the operationId and method arguments to the variables of the same
             * name. Both the reader and the marshaller use the entries by index.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("requestScaOtp", "requestScaOtp", mapOf("operationId" to mapOf("kind" to "Variable", "variableName" to "operationId"), "method" to mapOf("kind" to "Variable", "variableName" to "method")), true, null)
            )

            operator fun invoke(reader: ResponseReader): ScaServices = reader.run {
                // __typename is required; !! throws NullPointerException if it is missing or null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val requestScaOtp = readObject<RequestScaOtp>(RESPONSE_FIELDS[1]) { reader ->
                    RequestScaOtp(reader)
                }
                ScaServices(
                    __typename = __typename,
                requestScaOtp = requestScaOtp
                )
            }

            fun Mapper(): ResponseFieldMapper<ScaServices> = ResponseFieldMapper { ScaServices(it) }
        }
    }

    /**
     * hashId, contactType and value are all optional, so any of them can be null independently
     * even when the object itself is present.
     */
    data class RequestScaOtp(
        val __typename: String = "LoginItem",
    val hashId: String?,
    val contactType: String?,
    val value: String?
    ) {
        /**
         * Writes in the same order and with the same RESPONSE_FIELDS entries that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], hashId)
            writer.writeString(RESPONSE_FIELDS[2], contactType)
            writer.writeString(RESPONSE_FIELDS[3], value)
        }

        companion object {
            /**
             * Only __typename is required. The other three entries are optional strings with no
             * arguments, read by index 1 to 3.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("hashId", "hashId", null, true, null),
            ResponseField.forString("contactType", "contactType", null, true, null),
            ResponseField.forString("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): RequestScaOtp = reader.run {
                // The only non-null read in this object; the three following reads keep a null as
                // null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val hashId = readString(RESPONSE_FIELDS[1])
                val contactType = readString(RESPONSE_FIELDS[2])
                val value = readString(RESPONSE_FIELDS[3])
                RequestScaOtp(
                    __typename = __typename,
                hashId = hashId,
                contactType = contactType,
                value = value
                )
            }

            fun Mapper(): ResponseFieldMapper<RequestScaOtp> = ResponseFieldMapper { RequestScaOtp(it) }
        }
    }

    data class Data(
        val scaServices: ScaServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], scaServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("scaServices", "scaServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // A null scaServices gives Data with a null field, and ScaServices.invoke is not
                // called.
                val scaServices = readObject<ScaServices>(RESPONSE_FIELDS[0]) { reader ->
                            ScaServices(reader)
                        }
                Data(scaServices = scaServices)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "4ab6d467d5033c1bb7c9963e647b2648843d0a7a4bb46dce4d8b10becac7855d"

        /**
         * Minified once at companion initialisation. The selected fields must stay in step with
         * RequestScaOtp.RESPONSE_FIELDS, and any text change needs a new OPERATION_ID.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query requestScaOtp(\$operationId: String!, \$method: String!) {\n" +
                "  scaServices {\n" +
                "    __typename\n" +
                "    requestScaOtp(operationId: \$operationId, method: \$method) {\n" +
                "      __typename\n" +
                "      hashId\n" +
                "      contactType\n" +
                "      value\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "requestScaOtp"
        }
    }
}
