/*
 * Defines the GraphQL query loginServices.getAccessToken, which takes a single process reference
 * and returns a TokenResponse read through the shared Token fragment. A client calls variables()
 * or composeRequestBody() to build the request, and one of the parse overloads on the reply. Every
 * parse overload funnels into SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. The result tree runs Data, LoginServices, GetAccessToken, Fragments, Token.
 * Each level's invoke reads it and each marshaller writes it back, both walking that level's
 * RESPONSE_FIELDS by index.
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
 * Gets the user's token pair once the sign-in process has been completed on the server.
 */
data class GetAccessTokenQuery(val processReference: String) : Query<GetAccessTokenQuery.Data, GetAccessTokenQuery.Data, Operation.Variables> {
    /**
     * Created with the instance and left out of equals and hashCode, so two queries with the same
     * processReference compare equal.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // The only key, processReference, must match $processReference in the document and the
        // variableName in the getAccessToken argument map.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@GetAccessTokenQuery.processReference
        }

        // Serializes the single String! variable into the request's variables object.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@GetAccessTokenQuery.processReference)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity: Data is used both as the operation's data and as the wrapped result.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point of response parsing: Data.invoke receives the reader for the top-level data
     * object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * All parse overloads reach this one; it reads the data and errors sections of the reply.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in a new Buffer and defers to the source-based overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the document and never the persisted-query extension; only the adapters
     * vary.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * With withQueryDocument false, the body names the operation by OPERATION_ID only and relies
     * on the server already holding that document.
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
     * getAccessToken is nullable, so a reply without a token response still parses, with this
     * field null.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getAccessToken: GetAccessToken?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Delegates to GetAccessToken's marshaller, or writes null for the field when there is
            // no result.
            writer.writeObject(RESPONSE_FIELDS[1], getAccessToken?.marshaller())
        }

        companion object {
            /**
             * Order matters: invoke and marshaller both address these by index. Index 0 is
             * __typename, and index 1 is getAccessToken with its processReference argument bound
             * to the variable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getAccessToken", "getAccessToken", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // A null __typename stops parsing with a NullPointerException.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val getAccessToken = readObject<GetAccessToken>(RESPONSE_FIELDS[1]) { reader ->
                        GetAccessToken(reader)
                    }
                LoginServices(
                    __typename = __typename,
                getAccessToken = getAccessToken
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Selects only __typename itself; the token values come from the Token fragment read off the
     * same JSON object.
     */
    data class GetAccessToken(
        val __typename: String = "TokenResponse",
    val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment writes its fields into this object's writer, which keeps the JSON flat.
            fragments.marshaller().marshal(writer)
        }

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
                 * Reads from the GetAccessToken object's own reader, and a null fragment result
                 * makes the !! throw.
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
             * Reads __typename first, then the fragment fields from the same reader.
             */
            operator fun invoke(reader: ResponseReader): GetAccessToken = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                GetAccessToken(
                    __typename = __typename,
                fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<GetAccessToken> = ResponseFieldMapper { GetAccessToken(it) }
        }
    }

    /**
     * Root holder; loginServices may be null in the reply.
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
             * readObject returns null for a null loginServices, and otherwise builds it from a
             * nested reader.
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
        const val OPERATION_ID: String = "21547f83f9ce8d6963e675b09e088ebcf35aaed6a2b8c4f1e9e6233255257c54"

        /**
         * Appending Token.FRAGMENT_DEFINITION after a newline gives the ...token spread its
         * definition. The minified string is what queryDocument() returns and what the
         * full-document request bodies carry.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getAccessToken(\$processReference: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getAccessToken(processReference: \$processReference) {\n" +
                "      __typename\n" +
                "      ...token\n" +
                "    }\n" +
                "  }\n" +
                "}" +
                "\n" + Token.FRAGMENT_DEFINITION
        )

        /**
         * Matches the operation name getAccessToken written in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getAccessToken"
        }
    }
}
