/*
 * Builds the refreshToken GraphQL query, which sends a process reference and a refresh token, and
 * maps the reply into typed objects. The two constructor strings reach the server through the
 * variables object and are named again in the refreshToken field's argument map. Parsing runs from
 * SimpleOperationResponseParser through responseFieldMapper into Data, then LoginServices, then
 * RefreshToken. RefreshToken's token data comes through the shared Token fragment rather than from
 * fields listed here. The document therefore carries Token.FRAGMENT_DEFINITION, so a change to
 * that fragment changes what this query sends.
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
 * Exchanges the session's refresh token for a new token pair within the sign-in process.
 */
data class RefreshTokenQuery(val processReference: String, val refreshToken: String) : Query<RefreshTokenQuery.Data, RefreshTokenQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Both variables are required strings in the document, so both keys are always set, even
        // to an empty string.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@RefreshTokenQuery.processReference
            this["refreshToken"] = this@RefreshTokenQuery.refreshToken
        }

        // Must match valueMap name for name, because this writer produces the variables object of
        // the JSON request body.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@RefreshTokenQuery.processReference)
                writer.writeString("refreshToken", this@RefreshTokenQuery.refreshToken)
            }
        }
    }

    /**
     * Returns the companion hash of QUERY_DOCUMENT, fragment text included.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The parser hands this mapper a reader on the reply's data object, and Data.invoke walks down
     * from loginServices.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The overloads without adapters use ScalarTypeAdapters.DEFAULT, and the ByteString overloads
     * first copy into a new Buffer; all of them end in this call.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the document text and never asks for persisted-query handling.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The only form that lets the caller drop the document text or turn on persisted queries.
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
     * refreshToken is null when the server answers that field with null, and the caller must
     * handle that case.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val refreshToken: RefreshToken?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], refreshToken?.marshaller())
        }

        companion object {
            /**
             * Entry 1 carries the argument bindings to the processReference and refreshToken
             * variables. The reader and the marshaller both use these entries by index, so their
             * order matters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("refreshToken", "refreshToken", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference"), "refreshToken" to mapOf("kind" to "Variable", "variableName" to "refreshToken")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // Required field: a null __typename makes !! throw and stops parsing of the whole
                // reply.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val refreshToken = readObject<RefreshToken>(RESPONSE_FIELDS[1]) { reader ->
                        RefreshToken(reader)
                    }
                LoginServices(
                    __typename = __typename,
                refreshToken = refreshToken
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Holds only the type name and the fragment wrapper; the token's own values live in
     * fragments.token.
     */
    data class RefreshToken(
        val __typename: String = "TokenResponse",
    val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment write its fields into the same object,
         * reproducing the flat JSON shape the server sent.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        /**
         * Wraps the fragments spread in this selection; the document spreads only ...token, so
         * there is one member.
         */
        data class Fragments(
            val token: Token
        ) {
            /**
             * writeFragment merges the Token fields into the current object instead of nesting
             * them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(token.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! makes parsing fail with NullPointerException if readFragment returns
                 * null.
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

            operator fun invoke(reader: ResponseReader): RefreshToken = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader as __typename, because the fragment's
                // fields are in this object and not in a child object.
                val fragments = Fragments(reader)
                RefreshToken(
                    __typename = __typename,
                fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<RefreshToken> = ResponseFieldMapper { RefreshToken(it) }
        }
    }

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

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // A null loginServices in the reply gives Data with a null field;
                // LoginServices.invoke is then not called.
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
        const val OPERATION_ID: String = "a41523a7eb9ab9f444e0b2bb297ee185ec45865a3e0efae47847407a25f7a4f4"

        /**
         * The ...token spread needs its definition in the same document, which is why
         * Token.FRAGMENT_DEFINITION is appended after a newline before minifying. OPERATION_ID has
         * to be the hash of this combined text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query refreshToken(\$processReference: String!, \$refreshToken: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    refreshToken(processReference: \$processReference, refreshToken: \$refreshToken) {\n" +
                "      __typename\n" +
                "      ...token\n" +
                "    }\n" +
                "  }\n" +
                "}" +
                "\n" + Token.FRAGMENT_DEFINITION
        )

        /**
         * Matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "refreshToken"
        }
    }
}
