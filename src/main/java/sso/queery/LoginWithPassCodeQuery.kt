/*
 * Builds the passcode sign-in request from four string inputs and maps the server's JSON answer
 * into nested typed objects. The query passes itself to OperationRequestBodyComposer to write the
 * request and to SimpleOperationResponseParser to read the answer. Both call back into it for the
 * document, the name, the variables and the root mapper. The answer is read Data → LoginServices →
 * LoginWithPassCode → LoginInfo fragment, and only the two outer levels may be null. Each
 * marshaller mirrors its invoke, so a field added to one RESPONSE_FIELDS array needs a matching
 * read and a matching write.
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
import sso.fragment.LoginInfo

/**
 * Signs the user in with the passcode set up on this device: the device's passcode token and the
 * code the user typed. The answer is the same as for a password sign-in.
 */
data class LoginWithPassCodeQuery(val username: String, val passCodeToken: String, val passCode: String, val tmxSessionId: String) : Query<LoginWithPassCodeQuery.Data, LoginWithPassCodeQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Four entries, one per declared variable. The argument map of loginWithPassCode in
        // LoginServices names them by these keys, so the keys must stay in step with that map and
        // with QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["username"] = this@LoginWithPassCodeQuery.username
            this["passCodeToken"] = this@LoginWithPassCodeQuery.passCodeToken
            this["passCode"] = this@LoginWithPassCodeQuery.passCode
            this["tmxSessionId"] = this@LoginWithPassCodeQuery.tmxSessionId
        }

        // Emits all four as strings, matching the String! types in QUERY_DOCUMENT. Kotlin's
        // non-null parameters mean no null ever reaches the writer.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("username", this@LoginWithPassCodeQuery.username)
                writer.writeString("passCodeToken", this@LoginWithPassCodeQuery.passCodeToken)
                writer.writeString("passCode", this@LoginWithPassCodeQuery.passCode)
                writer.writeString("tmxSessionId", this@LoginWithPassCodeQuery.tmxSessionId)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity: this query's wrapped type is Data itself.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one instance built at construction; because the inputs are vals, valueMap and
     * marshaller always reflect the constructor arguments.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Root mapper the parser applies to the data object; it does the same as Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new Buffer and reuses the BufferedSource path, so both input forms
     * share one parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the same flags as the no-argument overload below: the full document is sent and
     * automatic persisted queries stay off. Only the scalar adapters differ.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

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
     * Holds the answer of the loginWithPassCode field. A null there from the server becomes a null
     * loginWithPassCode rather than an error.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val loginWithPassCode: LoginWithPassCode?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], loginWithPassCode?.marshaller())
        }

        companion object {
            /**
             * Element 1 carries the field's four arguments as variable references, each pointing
             * at the query variable of the same name, e.g. passCode → passCode.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("loginWithPassCode", "loginWithPassCode", mapOf("username" to mapOf("kind" to "Variable", "variableName" to "username"), "passCodeToken" to mapOf("kind" to "Variable", "variableName" to "passCodeToken"), "passCode" to mapOf("kind" to "Variable", "variableName" to "passCode"), "tmxSessionId" to mapOf("kind" to "Variable", "variableName" to "tmxSessionId")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // Read first because it is index 0; the !! throws if the server leaves __typename
                // out.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val loginWithPassCode = readObject<LoginWithPassCode>(RESPONSE_FIELDS[1]) { reader ->
                        LoginWithPassCode(reader)
                    }
                LoginServices(
                    __typename = __typename,
                loginWithPassCode = loginWithPassCode
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * The default __typename is used only when an instance is built by hand; invoke always sets it
     * from the answer.
     */
    data class LoginWithPassCode(
        val __typename: String = "LoginResponseContent",
    val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes LoginInfo's fields into this same object after __typename, mirroring how they
            // were read.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val loginInfo: LoginInfo
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(loginInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Relies on the caller having already read __typename with this reader; the !!
                 * turns a null fragment into a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The fragment's fields sit beside __typename in the same response object.
                    val loginInfo = readFragment<LoginInfo>(RESPONSE_FIELDS[0]) { reader ->
                        LoginInfo(reader)
                    }!!
                    Fragments(loginInfo = loginInfo)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forFragment("__typename", "__typename", null)
            )

            operator fun invoke(reader: ResponseReader): LoginWithPassCode = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments gets this reader, so a missing LoginInfo makes the whole
                // LoginWithPassCode fail to parse instead of becoming null.
                val fragments = Fragments(reader)
                LoginWithPassCode(
                    __typename = __typename,
                fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginWithPassCode> = ResponseFieldMapper { LoginWithPassCode(it) }
        }
    }

    /**
     * Two nullable levels sit above LoginInfo. For example, an answer with loginServices present
     * but loginWithPassCode null parses to Data(LoginServices(__typename, null)).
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
             * Entry point of parsing; readObject skips the block when loginServices is null.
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
        const val OPERATION_ID: String = "710bcd3c68f64158ffd7bdfcf16909358147965ff6546d13ae8ffeeed9b0df32"

        /**
         * Four $-prefixed variables, escaped with \$ so Kotlin leaves them as literal text. The
         * spread ...loginInfo needs LoginInfo.FRAGMENT_DEFINITION in the same string, and
         * OPERATION_ID must change whenever either part changes.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query loginWithPassCode(\$username: String!, \$passCodeToken: String!, \$passCode: String!, \$tmxSessionId: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    loginWithPassCode(username: \$username, passCodeToken: \$passCodeToken, passCode: \$passCode, tmxSessionId: \$tmxSessionId) {\n" +
                "      __typename\n" +
                "      ...loginInfo\n" +
                "    }\n" +
                "  }\n" +
                "}" +
                "\n" + LoginInfo.FRAGMENT_DEFINITION
        )

        /**
         * The server sees this name in the request; it must stay equal to the name after `query`
         * in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginWithPassCode"
        }
    }
}
