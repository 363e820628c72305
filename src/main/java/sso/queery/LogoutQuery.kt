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
 * Apollo operation for the logout field; processReference is both the only variable and the data
 * class identity, so two instances with the same reference compare equal.
 */
data class LogoutQuery(val processReference: String) : Query<LogoutQuery.Data, LogoutQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@LogoutQuery.processReference
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
        // Written as a non-null string because the document declares $processReference as String!.
        writer.writeString("processReference", this@LogoutQuery.processReference)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and wrapped data are the same type here, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
            scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
            scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text and does not use persisted-query hashing.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters):
            ByteString = OperationRequestBodyComposer.compose(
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
     * Field order in RESPONSE_FIELDS drives both marshaller and reader; index 0 is __typename and
     * index 1 is logout.
     */
    data class LoginServices(
      val __typename: String = "LoginServices",
      val logout: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->

        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], logout)

    }

        companion object {
            /**
             * The argument map binds the logout field's processReference argument to the operation
             * variable of that name rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("logout", "logout", mapOf("processReference" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "processReference"
                        )), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // __typename is declared non-nullable in RESPONSE_FIELDS, so a missing value
                // throws here instead of building a partial object.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // logout is nullable, so a null server value is kept as null.
                val logout = readString(RESPONSE_FIELDS[1])
                LoginServices(
                        __typename = __typename,
                        logout = logout
                )
            }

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
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
// A null loginServices object in the response leaves the lambda uncalled and yields null.
val loginServices = readObject<LoginServices>(RESPONSE_FIELDS[0]) { reader ->
        LoginServices(reader)
}

                Data(
                        loginServices = loginServices
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * Identifier sent with the request; it must be changed whenever QUERY_DOCUMENT changes, or
         * the two no longer match.
         */
        const val OPERATION_ID: String = "b414187ad5a6bd9be2766373813f47e89b4a68ce61f68d988c4383aee81018bc"

        /**
         * Minified once when the companion loads; the '$' signs are escaped so Kotlin keeps them
         * literally instead of treating them as string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query logout(\$processReference:String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    logout(processReference: \$processReference)\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "logout"
        }
    }
}
