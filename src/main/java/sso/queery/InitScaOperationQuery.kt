/*
 * Builds the GraphQL request that asks the server to start an operation for a service, and turns
 * the reply into nested immutable objects. The three constructor values become required variables.
 * They are written the same way into the variables map and the request body, and the
 * initScaOperation field's arguments refer to them by name. Parsing goes from Data to ScaServices
 * to InitScaOperation, which reads two lists whose items become AuthType and ScaContact objects,
 * and each level indexes its own RESPONSE_FIELDS array. The marshallers walk the same arrays in
 * the same order to write the objects back out, and the query text, name and hash are fixed in the
 * companion object.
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
 * Starts a strong-customer-authentication operation for the service [serviceId] over the request
 * values [operationData] (a JSON object); the server answers with the operation id, the ways the
 * user may confirm it and the contacts a one-time password can be sent to.
 */
data class InitScaOperationQuery(val serviceId: String, val operationData: String, val fragmentation: Boolean) : Query<InitScaOperationQuery.Data, InitScaOperationQuery.Data, Operation.Variables> {
    /**
     * All three values are plain non-null parameters rather than optional Inputs, so every
     * variable is present in every request. This object is not a constructor parameter, so the
     * data class leaves it out of equals and hashCode.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $ names in QUERY_DOCUMENT and the variable names in ScaServices'
        // argument map. A renamed key would leave a required variable unset.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["serviceId"] = this@InitScaOperationQuery.serviceId
            this["operationData"] = this@InitScaOperationQuery.operationData
            // Stored boxed as a Boolean; the body marshaller below writes the same value with
            // writeBoolean.
            this["fragmentation"] = this@InitScaOperationQuery.fragmentation
        }

        // Writes the same three values as valueMap, in the same order, as the variables JSON of
        // the request body.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("serviceId", this@InitScaOperationQuery.serviceId)
                // operationData is written as an ordinary JSON string, so any JSON text it holds
                // is escaped as a string, not nested as an object.
                writer.writeString("operationData", this@InitScaOperationQuery.operationData)
                writer.writeBoolean("fragmentation", this@InitScaOperationQuery.fragmentation)
            }
        }
    }

    /**
     * The companion's fixed hash, which the composer sends when a caller requests automatic
     * persisted queries.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The data type and the wrapped type are the same class, so the data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Passes the stream, this operation and the adapters to Apollo's parser, which builds the data
     * through responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in a new okio Buffer and reuses the stream overload.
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
     * The only overload that lets a caller turn on persisted queries or leave out the query text;
     * the others fix these at false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * The same as the adapter overload, but with ScalarTypeAdapters.DEFAULT; the reply holds only
     * strings, ints and booleans.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The middle level of the reply. Besides __typename, it carries only initScaOperation, which
     * is null when the server returns no operation.
     */
    data class ScaServices(
        val __typename: String = "ScaServices",
    val initScaOperation: InitScaOperation?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], initScaOperation?.marshaller())
        }

        companion object {
            /**
             * Index 1's argument map names a variable for all three arguments instead of giving
             * literals, which ties the field's arguments to this query's variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("initScaOperation", "initScaOperation", mapOf("serviceId" to mapOf("kind" to "Variable", "variableName" to "serviceId"), "operationData" to mapOf("kind" to "Variable", "variableName" to "operationData"), "fragmentation" to mapOf("kind" to "Variable", "variableName" to "fragmentation")), true, null)
            )

            operator fun invoke(reader: ResponseReader): ScaServices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // A null or missing initScaOperation yields null without calling the lambda.
                val initScaOperation = readObject<InitScaOperation>(RESPONSE_FIELDS[1]) { reader ->
                    InitScaOperation(reader)
                }
                ScaServices(
                    __typename = __typename,
                initScaOperation = initScaOperation
                )
            }

            fun Mapper(): ResponseFieldMapper<ScaServices> = ResponseFieldMapper { ScaServices(it) }
        }
    }

    /**
     * Every field except __typename is nullable. attemptsLeft is read with readInt, and both lists
     * may be null or hold null items.
     */
    data class InitScaOperation(
        val __typename: String = "ScaOperation",
    val operationId: String?,
    val attemptsLeft: Int?,
    val authTypes: List<AuthType?>?,
    val contacts: List<ScaContact?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], operationId)
            writer.writeInt(RESPONSE_FIELDS[2], attemptsLeft)
            // The lambda receives the list itself. A null list writes nothing through
            // value?.forEach, while null entries are written as null objects so item positions are
            // kept.
            writer.writeList(RESPONSE_FIELDS[3], authTypes) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[4], contacts) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("operationId", "operationId", null, true, null),
            ResponseField.forInt("attemptsLeft", "attemptsLeft", null, true, null),
            ResponseField.forList("authTypes", "authTypes", null, true, null),
            ResponseField.forList("contacts", "contacts", null, true, null)
            )

            /**
             * Reads the fields in RESPONSE_FIELDS order; each index must match the field type used
             * to read it, for example readInt for index 2.
             */
            operator fun invoke(reader: ResponseReader): InitScaOperation = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val operationId = readString(RESPONSE_FIELDS[1])
                val attemptsLeft = readInt(RESPONSE_FIELDS[2])
                // Each item is read as a nested object through its own reader. For authTypes:
                // [{...}, null] the result is a two-item list whose second element is null.
                val authTypes = readList<AuthType>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<AuthType> { reader ->
                        AuthType(reader)
                    }
                }
                // Reads the contacts the same way as authTypes: a null list gives null, and a null
                // item stays null at its position.
                val contacts = readList<ScaContact>(RESPONSE_FIELDS[4]) { reader ->
                    reader.readObject<ScaContact> { reader ->
                        ScaContact(reader)
                    }
                }
                InitScaOperation(
                    __typename = __typename,
                operationId = operationId,
                attemptsLeft = attemptsLeft,
                authTypes = authTypes,
                contacts = contacts
                )
            }

            fun Mapper(): ResponseFieldMapper<InitScaOperation> = ResponseFieldMapper { InitScaOperation(it) }
        }
    }

    /**
     * One way to confirm the operation. authType and skipOnError are nullable, and readBoolean
     * gives null rather than false when skipOnError is missing.
     */
    data class AuthType(
        val __typename: String = "ScaAuthType",
    val authType: String?,
    val skipOnError: Boolean?
    ) {
        /**
         * Writes the fields in array order: __typename, then authType, then skipOnError.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], authType)
            writer.writeBoolean(RESPONSE_FIELDS[2], skipOnError)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("authType", "authType", null, true, null),
            ResponseField.forBoolean("skipOnError", "skipOnError", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AuthType = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val authType = readString(RESPONSE_FIELDS[1])
                val skipOnError = readBoolean(RESPONSE_FIELDS[2])
                AuthType(
                    __typename = __typename,
                authType = authType,
                skipOnError = skipOnError
                )
            }

            fun Mapper(): ResponseFieldMapper<AuthType> = ResponseFieldMapper { AuthType(it) }
        }
    }


    /**
     * One contact entry. Its default __typename is LoginItem, not the class name, and parsing
     * replaces it with the reply's own __typename.
     */
    data class ScaContact(
        val __typename: String = "LoginItem",
    val hashId: String?,
    val contactType: String?,
    val value: String?
    ) {
        /**
         * Writes the fields in the order of RESPONSE_FIELDS, from index 0 to 3; a null value is
         * written as a JSON null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], hashId)
            writer.writeString(RESPONSE_FIELDS[2], contactType)
            writer.writeString(RESPONSE_FIELDS[3], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("hashId", "hashId", null, true, null),
            ResponseField.forString("contactType", "contactType", null, true, null),
            ResponseField.forString("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ScaContact = reader.run {
                // !! throws NullPointerException when __typename is missing, since that field is
                // declared required.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val hashId = readString(RESPONSE_FIELDS[1])
                val contactType = readString(RESPONSE_FIELDS[2])
                val value = readString(RESPONSE_FIELDS[3])
                ScaContact(
                    __typename = __typename,
                hashId = hashId,
                contactType = contactType,
                value = value
                )
            }

            fun Mapper(): ResponseFieldMapper<ScaContact> = ResponseFieldMapper { ScaContact(it) }
        }
    }

    /**
     * The root of the reply; a null scaServices parses to Data(scaServices = null) instead of an
     * error.
     */
    data class Data(
        val scaServices: ScaServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], scaServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("scaServices", "scaServices", null, true, null)
            )

            /**
             * Reads the single root field and hands any nested reader on to ScaServices, which
             * starts the descent.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val scaServices = readObject<ScaServices>(RESPONSE_FIELDS[0]) { reader ->
                            ScaServices(reader)
                        }
                Data(scaServices = scaServices)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "da2974dec4a43646704c788e50cc3a36135413d59d7ba0eb82b9e0fefd7093ad"

        /**
         * All three variables are declared non-null (String! and Boolean!), so a GraphQL server
         * rejects the request if one is missing; valueMap always supplies all three.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query initScaOperation(\$serviceId: String!, \$operationData: String!, \$fragmentation: Boolean!) {\n" +
                "  scaServices {\n" +
                "    __typename\n" +
                "    initScaOperation(serviceId: \$serviceId, operationData: \$operationData, fragmentation: \$fragmentation) {\n" +
                "      __typename\n" +
                "      operationId\n" +
                "      attemptsLeft\n" +
                "      authTypes {\n" +
                "        __typename\n" +
                "        authType\n" +
                "        skipOnError\n" +
                "      }\n" +
                "      contacts {\n" +
                "        __typename\n" +
                "        hashId\n" +
                "        contactType\n" +
                "        value\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "initScaOperation"
        }
    }
}
