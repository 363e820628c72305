/*
 * Defines the variable-free GraphQL query loginServices.getClientInfo and maps its reply to a
 * ClientInfo with three optional strings. The outer class hands the client its id, minified
 * document, empty variables, and the request-body and parse helpers. Parsing goes from
 * responseFieldMapper through Data.invoke and LoginServices.invoke to GetClientInfo.invoke, each
 * reading its fields by position in its own RESPONSE_FIELDS array. The marshallers write the same
 * tree back in that order. The class is not a data class and has no properties, so two instances
 * are equal only when they are the same object.
 */
package sso.queery

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * Reads the signed-in user's names and avatar for the session profile.
 */
class GetClientInfoQuery : Query<GetClientInfoQuery.Data, GetClientInfoQuery.Data, Operation.Variables> {
    /**
     * No arguments are sent, so the shared empty variables object is used and nothing needs
     * marshalling.
     */
    private val variables: Operation.Variables = Operation.EMPTY_VARIABLES

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data doubles as the wrapped type, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing begins by handing the top-level data reader to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * The other parse overloads end up here. The parser builds Data through responseFieldMapper
     * and gathers any server errors into the Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * A new Buffer receives the bytes so the source overload can consume them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always embeds the full document and omits the persisted-query extension, whatever adapters
     * are passed.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Callers who want to send only OPERATION_ID pass withQueryDocument false; the server must
     * then already hold the document for that id.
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
     * getClientInfo is nullable, so a null there in the reply leaves the field null instead of
     * failing.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getClientInfo: GetClientInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], getClientInfo?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the non-null __typename, and index 1 is the nullable getClientInfo with
             * no arguments; invoke and marshaller both use these indices.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getClientInfo", "getClientInfo", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // The !! raises a NullPointerException when __typename is absent, in line with its
                // non-null declaration.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val getClientInfo = readObject<GetClientInfo>(RESPONSE_FIELDS[1]) { reader ->
                        GetClientInfo(reader)
                    }
                LoginServices(
                    __typename = __typename,
                getClientInfo = getClientInfo
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Profile of the user of the current session.
     */
    data class GetClientInfo(
        val __typename: String = "ClientInfo",
    val firstName: String?,
    val lastName: String?,
    val imageURL: String?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order; a null name or image URL is written as JSON
         * null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeString(RESPONSE_FIELDS[2], lastName)
            writer.writeString(RESPONSE_FIELDS[3], imageURL)
        }

        companion object {
            /**
             * Only __typename is non-null; firstName, lastName and imageURL are each declared
             * nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("firstName", "firstName", null, true, null),
            ResponseField.forString("lastName", "lastName", null, true, null),
            ResponseField.forString("imageURL", "imageURL", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetClientInfo = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each optional string comes back null when the server sends null, so callers must
                // handle any of the three being missing.
                val firstName = readString(RESPONSE_FIELDS[1])
                val lastName = readString(RESPONSE_FIELDS[2])
                val imageURL = readString(RESPONSE_FIELDS[3])
                GetClientInfo(
                    __typename = __typename,
                firstName = firstName,
                lastName = lastName,
                imageURL = imageURL
                )
            }

            fun Mapper(): ResponseFieldMapper<GetClientInfo> = ResponseFieldMapper { GetClientInfo(it) }
        }
    }

    /**
     * Query root with a single nullable loginServices field.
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
             * A null loginServices in the reply gives Data(null); otherwise a nested reader goes
             * to LoginServices.invoke.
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
        const val OPERATION_ID: String = "5dcf97d9fa43eee2338c5ba94c2a39cf2cfe156c80cd9be2d2d93879057435b3"

        /**
         * Unlike the token queries, this document spreads no fragment, so nothing is appended
         * before minifying.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getClientInfo {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getClientInfo {\n" +
                "      __typename\n" +
                "      firstName\n" +
                "      lastName\n" +
                "      imageURL\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * The operation's name; it matches the name declared after query in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getClientInfo"
        }
    }
}
