/*
 * Defines a GraphQL mutation that sends one business card application input and reads back a
 * nested result. The single constructor value becomes the operation's only variable, and the
 * request body is built by OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which starts at responseFieldMapper and descends Data,
 * ApplicationsMutation and OrderBusinessCardApplication. Each level reads its fields through a
 * companion invoke indexed into its own RESPONSE_FIELDS array, and writes them back through
 * marshaller using the same entries. The innermost level hands the rest of its object to
 * AppCreateOperationResult as a fragment.
 */
package app.statement

import app.banking.input.BusinessCardApplicationInput
import app.fragment3.AppCreateOperationResult
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class OpenCardApplicationMutation(
    val application: BusinessCardApplicationInput
) : Mutation<OpenCardApplicationMutation.Data, OpenCardApplicationMutation.Data, Operation.Variables> {
    /**
     * Parsing is delegated with this operation as context, so the parser builds the result tree
     * from responseFieldMapper; IOException from reading the source propagates to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<OpenCardApplicationMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so they go through the same BufferedSource
     * parsing path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<OpenCardApplicationMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next one fall back to ScalarTypeAdapters.DEFAULT when the caller
     * supplies no custom scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<OpenCardApplicationMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<OpenCardApplicationMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full
     * QUERY_DOCUMENT text and uses the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The mapper is handed the reader positioned at the response root, where Data.invoke reads
     * applicationsMutation.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    override fun variables(): Operation.Variables = variables

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )

    /**
     * Data is both the operation's data type and its wrapped type, so the parsed value is returned
     * as it is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "application" must match the $application variable declared in QUERY_DOCUMENT,
        // or the server receives no value for it.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            this["application"] = application
        }

        // The input is written through its own marshaller, so its fields are sent as a nested JSON
        // object under "application".
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeObject("application", application.marshaller())
        }
    }

    /**
     * applicationsMutation is nullable because its ResponseField is declared optional (true), so a
     * null or missing field yields Data(null) rather than an error.
     */
    data class Data(
        val applicationsMutation: ApplicationsMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], applicationsMutation?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("applicationsMutation", "applicationsMutation", null, true, null)
            )

            /**
             * readObject invokes the lambda only for a non-null object; a null field gives null
             * here without building ApplicationsMutation.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val applicationsMutation = readObject<ApplicationsMutation>(RESPONSE_FIELDS[0]) {
                    ApplicationsMutation(it)
                }
                Data(
                    applicationsMutation = applicationsMutation
                )
            }
        }
    }

    data class ApplicationsMutation(
        val __typename: String,
        val orderBusinessCardApplication: OrderBusinessCardApplication?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], orderBusinessCardApplication?.marshaller())
        }

        companion object {
            /**
             * The argument map ties applicationDetails to the operation variable "application"
             * (kind Variable), which matches the argument written in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "orderBusinessCardApplication",
                    "orderBusinessCardApplication",
                    mapOf<String, Any>(
                        "applicationDetails" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "application"
                        )
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): ApplicationsMutation = reader.run {
                // __typename is declared non-optional, and !! turns a null read into a
                // NullPointerException that aborts parsing of the response.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val orderBusinessCardApplication = readObject<OrderBusinessCardApplication>(RESPONSE_FIELDS[1]) {
                    OrderBusinessCardApplication(it)
                }
                ApplicationsMutation(
                    __typename = __typename,
                    orderBusinessCardApplication = orderBusinessCardApplication
                )
            }
        }
    }

    /**
     * marshaller writes __typename and then lets Fragments write into the same writer, so the
     * fragment's fields sit at the same level as __typename, as they do in the response.
     */
    data class OrderBusinessCardApplication(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
            val appCreateOperationResult: AppCreateOperationResult
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
                writer.writeFragment(appCreateOperationResult.marshaller())
            }

            companion object {
                /**
                 * The fragment entry is keyed on __typename, the field readFragment uses when it
                 * reads the fragment's data from the surrounding object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // A null result from readFragment fails with NullPointerException here, so
                    // every OrderBusinessCardApplication must carry AppCreateOperationResult data.
                    val appCreateOperationResult = readFragment<AppCreateOperationResult>(RESPONSE_FIELDS[0]) {
                        AppCreateOperationResult.map(it)
                    }!!
                    Fragments(
                        appCreateOperationResult = appCreateOperationResult
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): OrderBusinessCardApplication = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from this same reader, not a child object, because the
                // fragment's fields are spread into the same JSON object as __typename.
                val fragments = Fragments(this)
                OrderBusinessCardApplication(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); OperationRequestBodyComposer can use it to identify the
         * operation when queries are persisted.
         */
        const val OPERATION_ID: String =
                "9897cb3a864d4f1ee33a98c3a566afd33c1f879b694eb1645b2463c6a199b11b"

        /**
         * ${'$'} yields a literal dollar sign so Kotlin does not treat $application as string
         * interpolation. trimMargin strips each leading | margin, and minify then collapses the
         * whitespace. The nested fragment definitions must stay in the text because
         * appCreateOperationResult spreads OperationMutationResult and SignRowObject.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation openCardApplication(${'$'}application: BusinessCardApplicationInput!) {
        |  applicationsMutation {
        |    __typename
        |    orderBusinessCardApplication(applicationDetails: ${'$'}application) {
        |      __typename
        |      ...appCreateOperationResult
        |    }
        |  }
        |}
        |fragment appCreateOperationResult on AppCreateOperationResult {
        |  __typename
        |  operationResult {
        |    __typename
        |    ...OperationMutationResult
        |  }
        |  signRows {
        |    __typename
        |    ...SignRowObject
        |  }
        |}
        |fragment OperationMutationResult on MutationResult {
        |  __typename
        |  isSuccess
        |  message
        |  resultCode
        |  resultStatus
        |  status
        |}
        |fragment SignRowObject on SignRowObject {
        |  __typename
        |  id
        |  operator
        |  referenceKey
        |  rule
        |  signLevel
        |  signLevelObject {
        |    __typename
        |    descriptionKey
        |    level
        |    levelDescription
        |    orderCode
        |  }
        |  subProductCode
        |  amount
        |  benefAcctNo
        |  benefAcctBic
        |  currency
        |  docStatus
        |  senderAcctType
        |  senderAcctNo
        |}
        """.trimMargin()
        )

        /**
         * name() must equal the operation name openCardApplication declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "openCardApplication"
        }
    }
}
