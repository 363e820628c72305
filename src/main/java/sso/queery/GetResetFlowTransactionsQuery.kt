/*
 * Sends one GraphQL query, keyed by a process reference, and turns the JSON reply into a tree of
 * immutable objects. Data holds LoginServices, which holds GetPasswordRecoveryTransactions, which
 * holds a list of Contact entries. Request bodies are built from QUERY_DOCUMENT, OPERATION_ID and
 * a variables object fixed at construction. Replies go through parse into Data.invoke, and each
 * level hands its nested JSON object to the next companion invoke. Each nested type has a private
 * RESPONSE_FIELDS array that its reader and its marshaller both index by position, so the two must
 * stay in step with each other and with the field list in the query text.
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
import java.math.BigDecimal
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Reads recent transactions the user may pick from to prove identity when recovering credentials.
 */
data class GetResetFlowTransactionsQuery(val processReference: String) : Query<GetResetFlowTransactionsQuery.Data, GetResetFlowTransactionsQuery.Data, Operation.Variables> {
    /**
     * Built once per instance from processReference. valueMap feeds the JSON variables of the
     * request body, and marshaller writes the same single entry, so both must use the name
     * processReference, as $processReference in QUERY_DOCUMENT does. The property is outside the
     * constructor, so it takes no part in the data class equals, hashCode or toString.
     * copy(processReference = ...) runs the constructor again and gets a fresh variables object
     * bound to the new value.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@GetResetFlowTransactionsQuery.processReference
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("processReference", this@GetResetFlowTransactionsQuery.processReference)
            }
        }
    }

    /**
     * Must identify QUERY_DOCUMENT exactly, because the request body can carry this identifier in
     * place of the query text.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so the reply data passes through unchanged, and
     * null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Parsing starts here: the reader is positioned on the top-level data object, and Data.invoke
     * descends from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload ends up here; the result's data is built through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh okio Buffer so that byte input reuses the stream-based parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text with no persisted-query hash. Only the three-argument overload
     * below lets a caller change either setting.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * If autoPersistQueries is true and withQueryDocument is false, the body identifies the query
     * only by OPERATION_ID, so the server must already be able to resolve that identifier to the
     * text.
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
     * Namespace object that wraps the argument-taking field. Its __typename default applies only
     * when code builds an instance directly, because invoke always passes the value it read.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getPasswordRecoveryTransactions: GetPasswordRecoveryTransactions?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null getPasswordRecoveryTransactions gives a null marshaller, so the field is
            // written as JSON null rather than being left out.
            writer.writeObject(RESPONSE_FIELDS[1], getPasswordRecoveryTransactions?.marshaller())
        }

        companion object {
            /**
             * Index 1 binds the field argument processReference to the operation variable of that
             * name, not to a literal. Its true flag marks the field optional, so a null value
             * reads as null instead of failing.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getPasswordRecoveryTransactions", "getPasswordRecoveryTransactions", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                // __typename is declared non-optional and is forced with !!, so a reply object
                // without it throws NullPointerException and fails the whole parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val getPasswordRecoveryTransactions = readObject<GetPasswordRecoveryTransactions>(RESPONSE_FIELDS[1]) { reader ->
                        GetPasswordRecoveryTransactions(reader)
                    }
                LoginServices(
                    __typename = __typename,
                getPasswordRecoveryTransactions = getPasswordRecoveryTransactions
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * Holds the two limits and the candidate list for the recovery step. Each of these three
     * fields can be null independently of the others.
     */
    data class GetPasswordRecoveryTransactions(
        val __typename: String = "PasswordRecoveryTransactions",
    val maxChooseLimit: BigDecimal?,
    val chooseTimeLimit: BigDecimal?,
    val contacts: List<Contact?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // BigDecimal is narrowed back to double here, so any digits beyond double precision
            // are lost on write.
            writer.writeDouble(RESPONSE_FIELDS[1], maxChooseLimit?.toDouble())
            writer.writeDouble(RESPONSE_FIELDS[2], chooseTimeLimit?.toDouble())
            writer.writeList(RESPONSE_FIELDS[3], contacts) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forDouble("maxChooseLimit", "maxChooseLimit", null, true, null),
            ResponseField.forDouble("chooseTimeLimit", "chooseTimeLimit", null, true, null),
            ResponseField.forList("contacts", "contacts", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetPasswordRecoveryTransactions = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Numbers arrive as doubles and are wrapped with BigDecimal.valueOf, which goes
                // through Double.toString. For example, 3 read as 3.0 becomes BigDecimal 3.0 with
                // scale 1, so equals against BigDecimal(3) is false while compareTo returns 0.
                val maxChooseLimit = readDouble(RESPONSE_FIELDS[1])?.let { BigDecimal.valueOf(it) }
                val chooseTimeLimit = readDouble(RESPONSE_FIELDS[2])?.let { BigDecimal.valueOf(it) }
                // A null or absent contacts field gives a null list, not an empty one. A JSON null
                // inside the list gives a null element, so callers must handle nulls at both
                // levels.
                val contacts = readList<Contact>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readObject<Contact> { reader ->
                            Contact(reader)
                        }
                    }
                GetPasswordRecoveryTransactions(
                    __typename = __typename,
                maxChooseLimit = maxChooseLimit,
                chooseTimeLimit = chooseTimeLimit,
                contacts = contacts
                )
            }

            fun Mapper(): ResponseFieldMapper<GetPasswordRecoveryTransactions> = ResponseFieldMapper { GetPasswordRecoveryTransactions(it) }
        }
    }
    /**
     * One candidate transaction. Every field except __typename is optional. operationDate is the
     * only numeric field; amount is kept as the string the server sent, so no rounding happens on
     * it.
     */
    data class Contact(
        val __typename: String = "RecoveryTransaction",
    val amount: String?,
    val ccy: String?,
    val description: String?,
    val entryGroup: String?,
    val groupNameGe: String?,
    val groupNameInt: String?,
    val idHash: String?,
    val operationDate: BigDecimal?,
    val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], amount)
            writer.writeString(RESPONSE_FIELDS[2], ccy)
            writer.writeString(RESPONSE_FIELDS[3], description)
            writer.writeString(RESPONSE_FIELDS[4], entryGroup)
            writer.writeString(RESPONSE_FIELDS[5], groupNameGe)
            writer.writeString(RESPONSE_FIELDS[6], groupNameInt)
            writer.writeString(RESPONSE_FIELDS[7], idHash)
            // operationDate makes the same round trip as the limits: double on the wire,
            // BigDecimal in memory, and double again on write.
            writer.writeDouble(RESPONSE_FIELDS[8], operationDate?.toDouble())
            writer.writeString(RESPONSE_FIELDS[9], title)
        }

        companion object {
            /**
             * The order here fixes the indices used by both marshaller and invoke. Inserting a
             * field in the middle shifts every later index, so both functions must be updated
             * together.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("amount", "amount", null, true, null),
            ResponseField.forString("ccy", "ccy", null, true, null),
            ResponseField.forString("description", "description", null, true, null),
            ResponseField.forString("entryGroup", "entryGroup", null, true, null),
            ResponseField.forString("groupNameGe", "groupNameGe", null, true, null),
            ResponseField.forString("groupNameInt", "groupNameInt", null, true, null),
            ResponseField.forString("idHash", "idHash", null, true, null),
            ResponseField.forDouble("operationDate", "operationDate", null, true, null),
            ResponseField.forString("title", "title", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Contact = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val amount = readString(RESPONSE_FIELDS[1])
                val ccy = readString(RESPONSE_FIELDS[2])
                val description = readString(RESPONSE_FIELDS[3])
                val entryGroup = readString(RESPONSE_FIELDS[4])
                val groupNameGe = readString(RESPONSE_FIELDS[5])
                val groupNameInt = readString(RESPONSE_FIELDS[6])
                val idHash = readString(RESPONSE_FIELDS[7])
                val operationDate = readDouble(RESPONSE_FIELDS[8])?.let { BigDecimal.valueOf(it) }
                val title = readString(RESPONSE_FIELDS[9])
                Contact(
                    __typename = __typename,
                amount = amount,
                ccy = ccy,
                description = description,
                entryGroup = entryGroup,
                groupNameGe = groupNameGe,
                groupNameInt = groupNameInt,
                idHash = idHash,
                operationDate = operationDate,
                title = title
                )
            }

            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { Contact(it) }
        }
    }

    /**
     * Root of the reply. loginServices is optional, so a data object where it is null or absent
     * still parses, with loginServices set to null.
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

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val loginServices = readObject<LoginServices>(RESPONSE_FIELDS[0]) { reader ->
                            LoginServices(reader)
                        }
                Data(loginServices = loginServices)
            }

            /**
             * Builds Data the same way responseFieldMapper does, for use when a reader over a data
             * object is already at hand.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "25554ce6176ee54e6b662c7350db34df9e3c19bb3e416c37bf8d5a7df63958c3"

        /**
         * Minified once, at class initialization. OPERATION_ID must describe this exact text, so
         * any edit to the query needs a new identifier.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getPasswordRecoveryTransactions(\$processReference: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getPasswordRecoveryTransactions(processReference: \$processReference) {\n" +
                "      __typename\n" +
                "      maxChooseLimit\n" +
                "      chooseTimeLimit\n" +
                "      contacts {\n" +
                "        __typename\n" +
                "        amount\n" +
                "        ccy\n" +
                "        description\n" +
                "        entryGroup\n" +
                "        groupNameGe\n" +
                "        groupNameInt\n" +
                "        idHash\n" +
                "        operationDate\n" +
                "        title\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * This name matches the operation name inside QUERY_DOCUMENT, not the Kotlin class name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getPasswordRecoveryTransactions"
        }
    }
}
