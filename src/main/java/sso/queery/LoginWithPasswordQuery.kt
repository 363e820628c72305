/*
 * Builds the password sign-in request and reads the server's answer into typed objects. Unlike the
 * other inputs, continueAuth is a Boolean. The variables object stores it as a Boolean in the
 * value map and writes it with writeBoolean, matching Boolean! in the document.
 * OperationRequestBodyComposer and SimpleOperationResponseParser drive the work and call back into
 * the query. Parsing goes Data, LoginServices, LoginWithPassword, then the LoginInfo fragment,
 * read from the same object; each level's marshaller writes fields in the order its invoke reads
 * them.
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
 * Signs the user in with user name and password and starts a sign-in process on the server; the
 * answer carries the process reference and what the server requires before the sign-in can end.
 */
data class LoginWithPasswordQuery(val username: String, val password: String, val continueAuth: Boolean, val tmxSessionId: String) : Query<LoginWithPasswordQuery.Data, LoginWithPasswordQuery.Data, Operation.Variables> {
    /**
     * Not in the primary constructor, and rebuilt for each instance. So copy(password = ...)
     * yields a query whose variables object reads the new values.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // For continueAuth = false the map holds the Boolean false, not the string "false". The
        // argument map in LoginServices refers to these keys by name.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["username"] = this@LoginWithPasswordQuery.username
            this["password"] = this@LoginWithPasswordQuery.password
            this["continueAuth"] = this@LoginWithPasswordQuery.continueAuth
            this["tmxSessionId"] = this@LoginWithPasswordQuery.tmxSessionId
        }

        // Uses writeBoolean for continueAuth and writeString for the rest. Changing a variable's
        // Kotlin type means changing its writer call and its declared type in QUERY_DOCUMENT too.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("username", this@LoginWithPasswordQuery.username)
                writer.writeString("password", this@LoginWithPasswordQuery.password)
                writer.writeBoolean("continueAuth", this@LoginWithPasswordQuery.continueAuth)
                writer.writeString("tmxSessionId", this@LoginWithPasswordQuery.tmxSessionId)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns its argument, so a null Data stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * All parse overloads land here: parse(bytes) → parse(bytes, DEFAULT) → parse(Buffer, DEFAULT)
     * → this one.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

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
     * The only overload that lets a caller leave out the document or turn on automatic persisted
     * queries. The other two always send the document with persisted queries off.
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
     * loginWithPassword is nullable because its ResponseField is marked optional, so a null answer
     * for it parses without error.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val loginWithPassword: LoginWithPassword?
    ) {
        // Writes index 0 then 1, the same order in which invoke reads them.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], loginWithPassword?.marshaller())
        }

        companion object {
            /**
             * The argument map lists username, password, continueAuth and tmxSessionId, each as a
             * Variable reference to the query variable of the same name.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("loginWithPassword", "loginWithPassword", mapOf("username" to mapOf("kind" to "Variable", "variableName" to "username"), "password" to mapOf("kind" to "Variable", "variableName" to "password"), "continueAuth" to mapOf("kind" to "Variable", "variableName" to "continueAuth"), "tmxSessionId" to mapOf("kind" to "Variable", "variableName" to "tmxSessionId")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // Throws a NullPointerException if __typename is absent, since the field is
                // declared non-optional.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val loginWithPassword = readObject<LoginWithPassword>(RESPONSE_FIELDS[1]) { reader ->
                        LoginWithPassword(reader)
                    }
                LoginServices(
                    __typename = __typename,
                loginWithPassword = loginWithPassword
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Holds __typename and the fragment data; the default __typename applies only to hand-built
     * instances.
     */
    data class LoginWithPassword(
        val __typename: String = "LoginResponseContent",
    val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val loginInfo: LoginInfo
        ) {
            /**
             * Delegates to LoginInfo's own marshaller through writeFragment, so changes to the
             * fragment's fields need no change here.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(loginInfo.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Called with the reader already positioned in the loginWithPassword object; the
                 * !! fails parsing if no fragment data comes back.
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

            operator fun invoke(reader: ResponseReader): LoginWithPassword = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Reading with the same reader keeps LoginInfo's fields in this object, right
                // after __typename.
                val fragments = Fragments(reader)
                LoginWithPassword(
                    __typename = __typename,
                fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginWithPassword> = ResponseFieldMapper { LoginWithPassword(it) }
        }
    }

    /**
     * Top of the answer. Callers must check loginServices and then loginWithPassword for null
     * before using LoginInfo.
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
             * Called by the parser through responseFieldMapper(); reads the single optional
             * loginServices field.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val loginServices = readObject<LoginServices>(RESPONSE_FIELDS[0]) { reader ->
                            LoginServices(reader)
                        }
                Data(loginServices = loginServices)
            }

            /**
             * Builds the same mapper that responseFieldMapper() returns.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "3f68a5ad980122a6ee289d05b076eea6a8ffb49991b603c5bb8100559ad984e1"

        /**
         * Declares continueAuth as Boolean!, the only non-string variable, and the \$ escapes keep
         * Kotlin from reading $username as a template. The fragment definition is appended after a
         * newline because the document spreads ...loginInfo, and minify then collapses the
         * whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query loginWithPassword(\$username: String!, \$password: String!, \$continueAuth: Boolean!, \$tmxSessionId: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    loginWithPassword(username: \$username, password: \$password, continueAuth: \$continueAuth, tmxSessionId: \$tmxSessionId) {\n" +
                "      __typename\n" +
                "      ...loginInfo\n" +
                "    }\n" +
                "  }\n" +
                "}" +
                "\n" + LoginInfo.FRAGMENT_DEFINITION
        )

        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "loginWithPassword"
        }
    }
}
