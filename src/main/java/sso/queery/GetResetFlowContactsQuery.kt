/*
 * Fetches the recovery contacts for a process and turns the reply into LoginServices,
 * GetPasswordRecoveryContacts and a list of Contact entries. The required processReference is
 * always sent. Two numeric limits are declared as double fields but held as BigDecimal, so they
 * are converted when read and converted back to double when written. Parsing runs from parse
 * through Data, LoginServices and the contacts object to each Contact, and each class's marshaller
 * mirrors its reader through a shared private RESPONSE_FIELDS array.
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
 * Reads the contacts the user may pick from to prove identity when recovering credentials.
 */
data class GetResetFlowContactsQuery(val processReference: String) : Query<GetResetFlowContactsQuery.Data, GetResetFlowContactsQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization and from data-class equality. valueMap always holds the
     * single required variable.
     */
    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["processReference"] = this@GetResetFlowContactsQuery.processReference
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written unconditionally, since processReference is a non-null String and the
                // document declares it as String!.
                writer.writeString("processReference", this@GetResetFlowContactsQuery.processReference)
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

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * This is the only overload that lets the caller turn on automatic persisted queries or leave
     * out the document. The other two always send the document without a hash.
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
     * Here the nested field is a single object read with readObject, and it may come back null.
     */
    data class LoginServices(
        val __typename: String = "LoginServices",
    val getPasswordRecoveryContacts: GetPasswordRecoveryContacts?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], getPasswordRecoveryContacts?.marshaller())
        }

        companion object {
            /**
             * Index 1 binds the field's processReference argument to the operation variable,
             * mirroring the document. invoke and marshaller both rely on these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("getPasswordRecoveryContacts", "getPasswordRecoveryContacts", mapOf("processReference" to mapOf("kind" to "Variable", "variableName" to "processReference")), true, null)
            )

            operator fun invoke(reader: ResponseReader): LoginServices = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val getPasswordRecoveryContacts = readObject<GetPasswordRecoveryContacts>(RESPONSE_FIELDS[1]) { reader ->
                        GetPasswordRecoveryContacts(reader)
                    }
                LoginServices(
                    __typename = __typename,
                getPasswordRecoveryContacts = getPasswordRecoveryContacts
                )
            }

            fun Mapper(): ResponseFieldMapper<LoginServices> = ResponseFieldMapper { LoginServices(it) }
        }
    }
    /**
     * The contact list plus two numeric limits. The limits are typed BigDecimal in the model,
     * although their field definitions read and write doubles.
     */
    data class GetPasswordRecoveryContacts(
        val __typename: String = "PasswordRecoveryContacts",
    val maxChooseLimit: BigDecimal?,
    val chooseTimeLimit: BigDecimal?,
    val contacts: List<Contact?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Converting back to double rounds any BigDecimal with more precision than a double
            // can hold. For example, 1.00000000000000000001 built in code is written as 1.0.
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

            operator fun invoke(reader: ResponseReader): GetPasswordRecoveryContacts = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // BigDecimal.valueOf uses the double's canonical string, so a reply of 0.1 becomes
                // exactly 0.1 and a reply of 30 becomes 30.0 with scale one. compareTo treats 30.0
                // and 30 as equal, but equals does not.
                val maxChooseLimit = readDouble(RESPONSE_FIELDS[1])?.let { BigDecimal.valueOf(it) }
                val chooseTimeLimit = readDouble(RESPONSE_FIELDS[2])?.let { BigDecimal.valueOf(it) }
                // Null entries in contacts are kept as nulls, so list positions match the reply.
                val contacts = readList<Contact>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readObject<Contact> { reader ->
                            Contact(reader)
                        }
                    }
                GetPasswordRecoveryContacts(
                    __typename = __typename,
                maxChooseLimit = maxChooseLimit,
                chooseTimeLimit = chooseTimeLimit,
                contacts = contacts
                )
            }

            fun Mapper(): ResponseFieldMapper<GetPasswordRecoveryContacts> = ResponseFieldMapper { GetPasswordRecoveryContacts(it) }
        }
    }
    /**
     * A single contact. All fields except __typename are nullable, and hashId is kept exactly as
     * the string the reply carries.
     */
    data class Contact(
        val __typename: String = "RecoveryContact",
    val firstName: String?,
    val firstNameInt: String?,
    val hashId: String?,
    val lastName: String?,
    val lastNameInt: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeString(RESPONSE_FIELDS[2], firstNameInt)
            writer.writeString(RESPONSE_FIELDS[3], hashId)
            writer.writeString(RESPONSE_FIELDS[4], lastName)
            writer.writeString(RESPONSE_FIELDS[5], lastNameInt)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("firstName", "firstName", null, true, null),
            ResponseField.forString("firstNameInt", "firstNameInt", null, true, null),
            ResponseField.forString("hashId", "hashId", null, true, null),
            ResponseField.forString("lastName", "lastName", null, true, null),
            ResponseField.forString("lastNameInt", "lastNameInt", null, true, null)
            )

            /**
             * Only __typename is forced with !!. A reply missing it throws a NullPointerException,
             * while any other missing field simply stays null.
             */
            operator fun invoke(reader: ResponseReader): Contact = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val firstName = readString(RESPONSE_FIELDS[1])
                val firstNameInt = readString(RESPONSE_FIELDS[2])
                val hashId = readString(RESPONSE_FIELDS[3])
                val lastName = readString(RESPONSE_FIELDS[4])
                val lastNameInt = readString(RESPONSE_FIELDS[5])
                Contact(
                    __typename = __typename,
                firstName = firstName,
                firstNameInt = firstNameInt,
                hashId = hashId,
                lastName = lastName,
                lastNameInt = lastNameInt
                )
            }

            fun Mapper(): ResponseFieldMapper<Contact> = ResponseFieldMapper { Contact(it) }
        }
    }

    /**
     * Root of the reply. A null loginServices gives Data(null) rather than a failed parse.
     */
    data class Data(
        val loginServices: LoginServices?
    ) : Operation.Data {
        /**
         * Writing starts from here and recurses through the contacts object and each Contact.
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
        const val OPERATION_ID: String = "605717aa356f24ad5a936882fe4d74bb36615819e22ba544049e7546d8e742df"

        /**
         * Per the existing comment, OPERATION_ID is derived from this text, so the two must change
         * together. The selection set must also match the RESPONSE_FIELDS arrays field for field.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getPasswordRecoveryContacts(\$processReference: String!) {\n" +
                "  loginServices {\n" +
                "    __typename\n" +
                "    getPasswordRecoveryContacts(processReference: \$processReference) {\n" +
                "      __typename\n" +
                "      maxChooseLimit\n" +
                "      chooseTimeLimit\n" +
                "      contacts {\n" +
                "        __typename\n" +
                "        firstName\n" +
                "        firstNameInt\n" +
                "        hashId\n" +
                "        lastName\n" +
                "        lastNameInt\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * This string, not the Kotlin class name, is what the request carries as the operation
         * name, and it matches the name after query in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getPasswordRecoveryContacts"
        }
    }
}
