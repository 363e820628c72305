/*
 * Sends a query for the companies tied to a process reference and maps the reply into
 * LoginServices, which holds a list of GetRelatedCompany entries. The required processReference is
 * always written into the variables, matching the non-null String! in the document. Parsing runs
 * from parse through Data and LoginServices to each company. Each class's marshaller writes the
 * same tree back out using the same RESPONSE_FIELDS positions as its reader.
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
 * Lists the companies the signed-in user may act for.
 */
data class GetRelatedCompaniesQuery(val processReference: String) : Query<GetRelatedCompaniesQuery.Data, GetRelatedCompaniesQuery.Data, Operation.Variables> {
    /**
     * Transient and outside the constructor, so Java serialization and data-class equality both
     * ignore it. The value map always has exactly one entry because processReference can never be
     * null.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@GetRelatedCompaniesQuery.processReference
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written unconditionally, unlike an optional Input, because the document declares
                // the variable as String!.
                writer.writeString("processReference", this@GetRelatedCompaniesQuery.processReference)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The raw and the wrapped data share the Data type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every parse overload ends here. The shorter ones supply DEFAULT adapters, and the ByteString
     * ones wrap the bytes in a new Buffer.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full document without a persisted-query hash, using the scalar adapters the
     * caller gives.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * This is the only overload that can turn on automatic persisted queries or leave out the
     * document. The other two fix those choices to false and true.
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
     * getRelatedCompanies is itself a list field rather than an object, so it is read with
     * readList. It may be null, empty, or contain null entries.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getRelatedCompanies: List<GetRelatedCompany?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null company keeps its slot as a null marshaller, so the written list lines up
            // with the parsed one.
            writer.writeList(RESPONSE_FIELDS[1], getRelatedCompanies) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            /**
             * Index 1 carries the argument map that binds processReference to the operation
             * variable of the same name, mirroring the document. Both functions below index this
             * array by position.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("getRelatedCompanies", "getRelatedCompanies", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each non-null item is built through GetRelatedCompany's invoke. For example, [A,
                // null, B] gives three entries with the middle one null.
                val getRelatedCompanies = readList<GetRelatedCompany>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<GetRelatedCompany> { reader ->
                            GetRelatedCompany(reader)
                        }
                    }
                LoginServices(
                    __typename = __typename,
                getRelatedCompanies = getRelatedCompanies
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * A single company entry. Every field except __typename is nullable, so a missing key, name,
     * icon, flag or method arrives as null.
     */
    data class GetRelatedCompany(
        val __typename: String = "RelatedCompany",
    val clientKey: String?,
    val clientName: String?,
    val clientIcon: String?,
    val isStrongAuthRequired: Boolean?,
    val strongAuthMethod: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], clientKey)
            writer.writeString(RESPONSE_FIELDS[2], clientName)
            writer.writeString(RESPONSE_FIELDS[3], clientIcon)
            writer.writeBoolean(RESPONSE_FIELDS[4], isStrongAuthRequired)
            writer.writeString(RESPONSE_FIELDS[5], strongAuthMethod)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("clientKey", "clientKey", null, true, null),
            ResponseField.forString("clientName", "clientName", null, true, null),
            ResponseField.forString("clientIcon", "clientIcon", null, true, null),
            ResponseField.forBoolean("isStrongAuthRequired", "isStrongAuthRequired", null, true, null),
            ResponseField.forString("strongAuthMethod", "strongAuthMethod", null, true, null)
            )

            /**
             * Reads follow RESPONSE_FIELDS by index. Swapping two entries of that array would swap
             * the values read into these properties and written by the marshaller.
             */
            operator fun invoke(reader: ResponseReader): GetRelatedCompany = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val clientKey = readString(RESPONSE_FIELDS[1])
                val clientName = readString(RESPONSE_FIELDS[2])
                val clientIcon = readString(RESPONSE_FIELDS[3])
                val isStrongAuthRequired = readBoolean(RESPONSE_FIELDS[4])
                val strongAuthMethod = readString(RESPONSE_FIELDS[5])
                GetRelatedCompany(
                    __typename = __typename,
                clientKey = clientKey,
                clientName = clientName,
                clientIcon = clientIcon,
                isStrongAuthRequired = isStrongAuthRequired,
                strongAuthMethod = strongAuthMethod
                )
            }

            fun Mapper(): ResponseFieldMapper<GetRelatedCompany> = ResponseFieldMapper { GetRelatedCompany(it) }
        }
    }

    /**
     * Root of the reply. A null loginServices gives Data(null) rather than a failed parse.
     */
    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
        /**
         * Writing starts from here and recurses into LoginServices and each company.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], loginServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("loginServices", "loginServices", null, true, null)
            )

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
        const val OPERATION_ID: String = "d61a72226dcdcd8073bdcd75f4e69e3b7cce2952f98d0fbac0870e2299d86774"

        /**
         * The selection set must list the same fields the RESPONSE_FIELDS arrays read. Per the
         * existing comment, OPERATION_ID is derived from this text, so the two change together.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getRelatedCompanies(\$processReference: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getRelatedCompanies(processReference: \$processReference) {\n" +
                "      __typename\n" +
                "      clientKey\n" +
                "      clientName\n" +
                "      clientIcon\n" +
                "      isStrongAuthRequired\n" +
                "      strongAuthMethod\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * This string goes with the request as the operation name, and it matches the name after
         * query in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getRelatedCompanies"
        }
    }
}
