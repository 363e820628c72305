/*
 * Wraps one GraphQL query that sends a process reference and a list of hash ids and gets back one
 * nullable Boolean under loginServices. variables() turns the list into a JSON array item by item,
 * keeping the caller's order. The library composes the request body from the document, the hash
 * and those variables. A reply goes through SimpleOperationResponseParser into Data and then
 * LoginServices, whose verifyPasswordRecoveryChoice carries the server's verdict or null.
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
 * Sends the contacts or transactions the user picked to prove identity in credential recovery;
 * true when the server accepts them and the new credentials may be set.
 */
data class VerifyResetFlowChoiceQuery(val processReference: String, val hashIds: List<String>) : Query<VerifyResetFlowChoiceQuery.Data, VerifyResetFlowChoiceQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map per call. Under hashIds it stores the caller's list object itself, so
        // the map reflects whatever that list holds at call time.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@VerifyResetFlowChoiceQuery.processReference
            this["hashIds"] = this@VerifyResetFlowChoiceQuery.hashIds
        }

        // Writes processReference, then hashIds as a JSON array. Field names must match the
        // variable names in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@VerifyResetFlowChoiceQuery.processReference)
                // The ListWriter writes each id as a string in iteration order; an empty list
                // yields an empty JSON array, not an omitted field. For example, listOf("a", "b")
                // becomes ["a","b"].
                writer.writeList("hashIds", InputFieldWriter.ListWriter { itemWriter ->
                    this@VerifyResetFlowChoiceQuery.hashIds.forEach { itemWriter.writeString(it) }
                })
            }
        }
    }

    /**
     * Returns the fixed document hash, not anything derived from the inputs.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity wrap: the parsed Data is handed back unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Target of every parse overload. It maps the "data" object through responseFieldMapper and
     * keeps any "errors" entries in the Response instead of throwing.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the ByteString into a new Buffer to reuse the source-based parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the query text and leaves out the persisted-query extension.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Passes both flags through. Setting withQueryDocument false drops the text, leaving the
     * server to find the document by the hash alone.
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
     * Nested reply holder. verifyPasswordRecoveryChoice is optional, so null means the server sent
     * null, not a refusal coded as false.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val verifyPasswordRecoveryChoice: Boolean?
    ) {
        // Writes in RESPONSE_FIELDS order, matching the indices invoke reads.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], verifyPasswordRecoveryChoice)
        }

        companion object {
            /**
             * The argument map binds processReference and hashIds to the operation variables of
             * the same names. The list argument is resolved from variables() as a whole, not item
             * by item.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean("verifyPasswordRecoveryChoice", "verifyPasswordRecoveryChoice", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference"), "hashIds" to mapOf("kind" to "Variable", "variableName" to "hashIds")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // __typename is non-null in the field list, so a reply missing it throws a
                // NullPointerException here.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val verifyPasswordRecoveryChoice = readBoolean(RESPONSE_FIELDS[1])
                LoginServices(
                    __typename = __typename,
                verifyPasswordRecoveryChoice = verifyPasswordRecoveryChoice
                )
            }

            /**
             * Standalone mapper for parsing a LoginServices object on its own.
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
             * The single root field is flagged optional, so a null loginServices parses into Data
             * with null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The block is skipped for a JSON null, leaving loginServices null.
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
        const val OPERATION_ID: String = "83aee087ce6e839c006e5aac2a64c3af296395217f2193e44d48a3a7204fc417"

        /**
         * The document declares [String!]!, so both the list and each item are required; the
         * non-null List<String> constructor type matches this. Any change to this text also
         * requires a new OPERATION_ID hash.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query verifyPasswordRecoveryChoice(\$processReference: String!, \$hashIds: [String!]!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    verifyPasswordRecoveryChoice(processReference: \$processReference, hashIds: \$hashIds)\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Sent as operationName and matches the name in the query text.
            override fun name(): String = "verifyPasswordRecoveryChoice"
        }
    }
}
