/*
 * Defines a GraphQL query that sends a process reference, a client key and a remember flag to
 * loginServices.finishAuthentication, and turns the reply into typed objects. The outer class
 * gives a GraphQL client the operation id, the minified document, the variables, and the
 * request-body and parse entry points. The nested classes form the result tree: Data, then
 * LoginServices, then FinishAuthentication, then Fragments, then the shared Token fragment.
 * Reading runs top-down through each level's invoke, and writing runs through each level's
 * marshaller. Both sides address the same RESPONSE_FIELDS entries by index, so a field's position
 * in that array must agree in both directions.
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
import sso.fragment.Token

/**
 * Completes the sign-in for the chosen company; the server then issues the user's tokens.
 */
data class FinishAuthenticationQuery(val processReference: String, val clientKey: String, val rememberUser: Boolean) : Query<FinishAuthenticationQuery.Data, FinishAuthenticationQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $-variable names in QUERY_DOCUMENT and the variableName entries
        // in LoginServices.RESPONSE_FIELDS, which refer to these values by name. For example,
        // processReference = "p1" here is the value the finishAuthentication argument of that name
        // stands for.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@FinishAuthenticationQuery.processReference
            this["clientKey"] = this@FinishAuthenticationQuery.clientKey
            this["rememberUser"] = this@FinishAuthenticationQuery.rememberUser
        }

        // Writes the same three values into the request's variables object. Names and kinds must
        // fit the String!, String! and Boolean! declarations in the document, or the server
        // receives variables that do not match them.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@FinishAuthenticationQuery.processReference)
                writer.writeString("clientKey", this@FinishAuthenticationQuery.clientKey)
                writer.writeBoolean("rememberUser", this@FinishAuthenticationQuery.rememberUser)
            }
        }
    }

    /**
     * Used when a caller chooses to send only the id. It is tied to the exact text of
     * QUERY_DOCUMENT, so editing the document without updating it makes id-only requests name a
     * different document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data serves as both the raw and the wrapped result type, so nothing is converted and null
     * passes through.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing starts here: the mapper hands the reader for the response's data object to
     * Data.invoke, which descends the tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload ends here. The parser reads the JSON reply, builds Data through
     * responseFieldMapper and puts any server errors on the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full document and no persisted-query extension, using the given adapters to encode
     * the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The only overload where the caller picks the shape. With withQueryDocument false, the body
     * carries just the id from operationId(), which the server must already know.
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
     * Wrapper object under the query root. finishAuthentication is nullable, so a reply with null
     * there gives null instead of a parse failure.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val finishAuthentication: FinishAuthentication?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null child writes JSON null for the field, mirroring how invoke reads it back.
            writer.writeObject(RESPONSE_FIELDS[1], finishAuthentication?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the non-null __typename. Index 1 is the nullable finishAuthentication,
             * with its three arguments bound to the query variables by name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("finishAuthentication", "finishAuthentication", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference"), "clientKey" to mapOf("kind" to "Variable", "variableName" to "clientKey"), "rememberUser" to mapOf("kind" to "Variable", "variableName" to "rememberUser")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // The !! turns a missing __typename into a NullPointerException, in line with the
                // field being declared non-null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val finishAuthentication = readObject<FinishAuthentication>(RESPONSE_FIELDS[1]) { reader ->
                        FinishAuthentication(reader)
                    }
                LoginServices(
                    __typename = __typename,
                finishAuthentication = finishAuthentication
                )
            }

            /**
             * Mapper form of invoke, for callers that parse a LoginServices straight from a
             * reader.
             */
            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Result object whose own selected field is only __typename; the token data arrives through
     * the Token fragment held in Fragments.
     */
    data class FinishAuthentication(
        val __typename: String = "TokenResponse",
    val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes into the same writer, so the token's fields sit flat beside
            // __typename rather than in a nested object.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the fragment views of the same response object; here only Token, which invoke
         * requires to be non-null.
         */
        data class Fragments(
            val token: Token
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(token.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Receives the reader of the enclosing FinishAuthentication object, not a child
                 * reader. The !! fails the whole parse if the fragment read returns null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The fragment's fields sit beside __typename in the same response object.
                    val token = readFragment<Token>(RESPONSE_FIELDS[0]) { reader ->
                        Token(reader)
                    }!!
                    Fragments(token = token)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * __typename is read first, then the same reader goes to Fragments so it can read the
             * token fields from this same object.
             */
            operator fun invoke(reader: ResponseReader): FinishAuthentication = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                FinishAuthentication(
                    __typename = __typename,
                fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<FinishAuthentication> = ResponseFieldMapper { FinishAuthentication(it) }
        }
    }

    /**
     * Root of the result: a single nullable loginServices field read without arguments.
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
             * readObject yields null for a null loginServices, and otherwise passes a nested
             * reader to LoginServices.invoke.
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
        const val OPERATION_ID: String = "6f6219f427525c13865815eb611a06acf67b102a14c567d83a298d0a040f4857"

        /**
         * Token.FRAGMENT_DEFINITION is appended because the document spreads ...token, and a
         * GraphQL document must define every fragment it spreads. minify then collapses the
         * whitespace, and the result is what queryDocument() returns.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query finishAuthentication(\$processReference: String!, \$clientKey: String!, \$rememberUser: Boolean!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    finishAuthentication(processReference: \$processReference, clientKey: \$clientKey, rememberUser: \$rememberUser) {\n" +
                "      __typename\n" +
                "      ...token\n" +
                "    }\n" +
                "  }\n" +
                "}" +
                "\n" + Token.FRAGMENT_DEFINITION
        )

        /**
         * Must equal the name written after query in the document, since the client can send it as
         * the operation name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "finishAuthentication"
        }
    }
}
