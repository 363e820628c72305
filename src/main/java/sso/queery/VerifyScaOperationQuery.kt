/*
 * Wraps one GraphQL query that sends an SCA operation id, an authentication type and the value the
 * user gave, and gets back a small result object nested two levels deep. The three inputs leave
 * only through variables(). The reply flows from SimpleOperationResponseParser through Data and
 * ScaServices into VerifyScaOperation, each level reading its fields by index from its own
 * RESPONSE_FIELDS array. Apart from __typename, every result field is optional, so callers must
 * handle null at each level: data.scaServices?.verifyScaOperation?.requireSCA can be null even
 * when the request succeeded.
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
 * Checks the value the user gave for one way of confirming ([authType]) the SCA operation
 * [operationId]. Once every required way is confirmed the server answers with the operation
 * reference and the authorisation code; requireSCA stays true while more are needed.
 */
data class VerifyScaOperationQuery(val operationId: String, val authType: String, val value: String) : Query<VerifyScaOperationQuery.Data, VerifyScaOperationQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Fresh map per call. The keys are the $-variable names in QUERY_DOCUMENT and in the
        // argument map on verifyScaOperation.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["operationId"] = this@VerifyScaOperationQuery.operationId
            this["authType"] = this@VerifyScaOperationQuery.authType
            this["value"] = this@VerifyScaOperationQuery.value
        }

        // Writes all three values as strings. None is nullable, so each is always sent.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("operationId", this@VerifyScaOperationQuery.operationId)
                writer.writeString("authType", this@VerifyScaOperationQuery.authType)
                writer.writeString("value", this@VerifyScaOperationQuery.value)
            }
        }
    }

    /**
     * Not the operationId constructor property: this function returns the document hash, while the
     * property is the SCA operation being confirmed. Kotlin keeps the two apart because one is a
     * function and the other a property.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * No wrapping: Data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * All parse overloads end here. The parser keeps server "errors" in the Response rather than
     * throwing, so data may be partial or null alongside them.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new Buffer to read them as a source.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Full query text and no persisted-query extension; only the adapters vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Flags pass straight through. withQueryDocument false leaves only the hash, which the server
     * must already know.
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
     * Middle level of the reply. verifyScaOperation is null when the server returns null for it.
     */
    data class ScaServices(
        val __typename: String = "ScaServices",
    val verifyScaOperation: VerifyScaOperation?
    ) {
        // Writes __typename, then the nested object through its own marshaller. The ?. writes null
        // when there is no nested object.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], verifyScaOperation?.marshaller())
        }

        companion object {
            /**
             * The argument map binds operationId, authType and value to the operation variables of
             * the same names. These must stay in step with variables() and the document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("verifyScaOperation", "verifyScaOperation", mapOf("operationId" to mapOf("kind" to "Variable", "variableName" to "operationId"), "authType" to mapOf("kind" to "Variable", "variableName" to "authType"), "value" to mapOf("kind" to "Variable", "variableName" to "value")), true, null)
            )

            operator fun invoke(reader: ResponseReader): ScaServices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The block builds VerifyScaOperation only for a non-null object; a JSON null
                // leaves verifyScaOperation null.
                val verifyScaOperation = readObject<VerifyScaOperation>(RESPONSE_FIELDS[1]) { reader ->
                    VerifyScaOperation(reader)
                }
                ScaServices(
                    __typename = __typename,
                verifyScaOperation = verifyScaOperation
                )
            }

            fun Mapper(): ResponseFieldMapper<ScaServices> = ResponseFieldMapper { ScaServices(it) }
        }
    }

    /**
     * Innermost result. The default __typename is ScaVerification, the server type, not the Kotlin
     * class name. operationId here comes from the reply, separate from the query's input of the
     * same name.
     */
    data class VerifyScaOperation(
        val __typename: String = "ScaVerification",
    val operationId: String?,
    val operationReference: String?,
    val scaAuthCode: String?,
    val requireSCA: Boolean?,
    val attemptsLeft: Int?
    ) {
        /**
         * Writes six fields in RESPONSE_FIELDS order, index 0 to 5, mirroring invoke. Adding a
         * field means adding it to the array, the reader, this writer and the document together.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], operationId)
            writer.writeString(RESPONSE_FIELDS[2], operationReference)
            writer.writeString(RESPONSE_FIELDS[3], scaAuthCode)
            writer.writeBoolean(RESPONSE_FIELDS[4], requireSCA)
            writer.writeInt(RESPONSE_FIELDS[5], attemptsLeft)
        }

        companion object {
            /**
             * Every field but __typename is flagged optional, matching the nullable Kotlin types,
             * so a reply that fills only some of them still parses.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("operationId", "operationId", null, true, null),
            ResponseField.forString("operationReference", "operationReference", null, true, null),
            ResponseField.forString("scaAuthCode", "scaAuthCode", null, true, null),
            ResponseField.forBoolean("requireSCA", "requireSCA", null, true, null),
            ResponseField.forInt("attemptsLeft", "attemptsLeft", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): VerifyScaOperation = reader.run {
                // Only __typename is forced non-null; its absence throws a NullPointerException
                // instead of building the object.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val operationId = readString(RESPONSE_FIELDS[1])
                val operationReference = readString(RESPONSE_FIELDS[2])
                val scaAuthCode = readString(RESPONSE_FIELDS[3])
                val requireSCA = readBoolean(RESPONSE_FIELDS[4])
                // attemptsLeft is read as a JSON number into Int?; it stays null when the server
                // omits it or sends null.
                val attemptsLeft = readInt(RESPONSE_FIELDS[5])
                VerifyScaOperation(
                    __typename = __typename,
                operationId = operationId,
                operationReference = operationReference,
                scaAuthCode = scaAuthCode,
                requireSCA = requireSCA,
                attemptsLeft = attemptsLeft
                )
            }

            fun Mapper(): ResponseFieldMapper<VerifyScaOperation> = ResponseFieldMapper { VerifyScaOperation(it) }
        }
    }

    /**
     * Root of the parsed reply, holding the optional scaServices object.
     */
    data class Data(
        val scaServices: ScaServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], scaServices?.marshaller())
        }

        companion object {
            /**
             * scaServices is flagged optional, so a null root field yields Data with null rather
             * than an error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("scaServices", "scaServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // Skips ScaServices for a JSON null and leaves scaServices null.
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
        const val OPERATION_ID: String = "c06bfb2619abc8a33d9a564294dd3a0204a355a110f7d808276d02a6172513d8"

        /**
         * Selects six fields of the nested result, the same ones and in the same order as
         * VerifyScaOperation's RESPONSE_FIELDS. The minified text must still hash to OPERATION_ID,
         * so any edit here needs a new hash.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query verifyScaOperation(\$operationId: String!, \$authType: String!, \$value: String!) {\n" +
                "  scaServices {\n" +
                "    __typename\n" +
                "    verifyScaOperation(operationId: \$operationId, authType: \$authType, value: \$value) {\n" +
                "      __typename\n" +
                "      operationId\n" +
                "      operationReference\n" +
                "      scaAuthCode\n" +
                "      requireSCA\n" +
                "      attemptsLeft\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Sent as operationName; it matches the name in the query text.
            override fun name(): String = "verifyScaOperation"
        }
    }
}
