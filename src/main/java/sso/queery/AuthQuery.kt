/*
 * Describes the auth GraphQL query for Apollo: channel and secret go out as the two variables, and
 * the answer comes back as Data holding an optional Auth with a nullable token. On the way out,
 * variables() supplies the values and composeRequestBody joins them with the minified
 * QUERY_DOCUMENT and, when persisted queries are requested, OPERATION_ID. On the way in, every
 * parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper; Data then reads Auth through its own RESPONSE_FIELDS. The marshallers run
 * the other way, writing a parsed Data back out field by field.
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
 * Authenticates the app's channel with its secret; the returned token becomes the session's
 * ssoToken and authorises the sign-in calls that follow.
 */
data class AuthQuery(val channel: String, val secret: String) : Query<AuthQuery.Data, AuthQuery.Data, Operation.Variables> {
    /**
     * Built once per instance from the constructor values. As a body property it takes no part in
     * the data class's equals or hashCode, so two queries with the same channel and secret are
     * equal.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the variable names in QUERY_DOCUMENT and the "variableName" entries
        // in Data's argument map, because Apollo looks them up in this map when it resolves field
        // arguments.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["channel"] = this@AuthQuery.channel
            this["secret"] = this@AuthQuery.secret
        }

        // Writes both values into the request's variables object as non-null strings, matching the
        // String! types the query declares.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("channel", this@AuthQuery.channel)
                writer.writeString("secret", this@AuthQuery.secret)
            }
        }
    }

    /**
     * Sent as the persisted-query hash when composeRequestBody is called with autoPersistQueries
     * true.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed type and the returned type, so it passes through unchanged, and null
     * stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point the response parser uses for the top-level "data" object; it does the same as
     * Data.Mapper().
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload ends here. The parser reads the JSON body, builds Data through
     * responseFieldMapper, and collects any GraphQL errors into the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * DEFAULT adapters are enough because the query uses only the built-in String scalar.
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
     * With autoPersistQueries true, the body carries OPERATION_ID as the hash. With
     * withQueryDocument false, QUERY_DOCUMENT is left out, and the server has to recognise the
     * hash on its own.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Example: the body carries the query text and both variables but no hash. It matches the
     * first overload called with DEFAULT adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Channel authentication result; token is null when the channel is refused.
     */
    data class Auth(
        val __typename: String = "AuthResponse",
    val token: String?
    ) {
        // Writes the fields by index: 0 must stay __typename and 1 must stay token, both here and
        // in the reader below. Reordering the array alone would swap them.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], token)
        }

        companion object {
            /**
             * The fourth argument marks the field as optional: false for __typename and true for
             * token, matching the non-null and nullable properties of Auth.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("token", "token", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Auth = reader.run {
                // __typename is required, so a response without it throws NullPointerException
                // here and the parse fails. A missing token only yields null.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val token = readString(RESPONSE_FIELDS[1])
                Auth(
                    __typename = __typename,
                token = token
                )
            }

            fun Mapper(): ResponseFieldMapper<Auth> = ResponseFieldMapper { Auth(it) }
        }
    }

    data class Data(
        val auth: Auth?
    ) : Operation.Data {
        /**
         * A null auth is written as an explicit null object rather than being skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], auth?.marshaller())
        }

        companion object {
            /**
             * Binds the channel and secret arguments of the auth field to the query variables of
             * the same names. The trailing true lets the whole auth object be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("auth", "auth", mapOf("channel" to mapOf("kind" to "Variable", "variableName" to "channel"), "secret" to mapOf("kind" to "Variable", "variableName" to "secret")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // readObject runs the block with a reader scoped to the nested object. It returns
                // null without running the block when auth is null in the response.
                val auth = readObject<Auth>(RESPONSE_FIELDS[0]) { reader ->
                            Auth(reader)
                        }
                Data(auth = auth)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "939ce116a2520aa584e6934ad8cc38f593ab1756a1ba0fc38a649df516c4da1e"

        /**
         * The \$ escapes keep Kotlin from reading \$channel and \$secret as string templates.
         * minify collapses the line breaks and indentation before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query auth(\$channel: String!, \$secret: String!) {\n" +
                "  auth(channel: \$channel, secret: \$secret) {\n" +
                "    __typename\n" +
                "    token\n" +
                "  }\n" +
                "}"
        )

        /**
         * Returns "auth", the same name that the operation carries in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "auth"
        }
    }
}
