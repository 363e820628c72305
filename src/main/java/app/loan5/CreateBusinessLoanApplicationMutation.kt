/*
 * Describes one GraphQL mutation that submits a business loan application and turns the server's
 * JSON reply into typed objects. A caller builds it with a BusinessLoanInput. The variables object
 * exposes that input under the name applicationDetails, and composeRequestBody packs the minified
 * query document, the operation id and the variables into a request body. On the way back, parse
 * hands the reply to the library parser, which calls responseFieldMapper. Reading then descends
 * from Data to LoansMutation to Result to Fragments, each reading its fields through its own
 * selections array, while the marshaller methods walk the same tree to write the objects back out.
 */
package app.loan5

import app.fragment4.AppCreateOperationResult
import app.loan6.BusinessLoanInput
import app.banking.input.GraphType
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

/**
 * Equality and hashing depend only on applicationDetails, so two instances built from equal inputs
 * count as the same operation.
 */
class CreateBusinessLoanApplicationMutation(
    val applicationDetails: BusinessLoanInput
) : Mutation<CreateBusinessLoanApplicationMutation.Data, CreateBusinessLoanApplicationMutation.Data, Operation.Variables> {
    /**
     * Delegates to the library's simple parser, which reads the JSON stream, uses
     * responseFieldMapper to build Data and returns it inside a Response; an IOException from
     * reading the source passes through to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateBusinessLoanApplicationMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the stream-based overload above does the work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateBusinessLoanApplicationMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the library's default scalar adapters; callers needing their own adapters for custom
     * scalars must pass them explicitly.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateBusinessLoanApplicationMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreateBusinessLoanApplicationMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean no automatic persisted query and the full query document
     * included in the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call with the single key applicationDetails, matching the
        // $applicationDetails variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["applicationDetails"] = applicationDetails
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the input as a nested object through its own marshaller; the field name must
            // match the variable name in the query document, which declares it non-null.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("applicationDetails", applicationDetails.marshaller())
            }
        }
    }

    /**
     * A fixed identifier for this query text, which the request composer can send in place of the
     * document when persisted queries are requested.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Data already serves as the result type, so it is returned unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point for reading: the parser calls this mapper with a reader positioned on the
     * top-level data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.invoke(responseReader)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateBusinessLoanApplicationMutation) return false

        if (applicationDetails != other.applicationDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return applicationDetails.hashCode()
    }

    override fun toString(): String =
        "CreateBusinessLoanApplicationMutation(applicationDetails=$applicationDetails)"

    /**
     * Top of the response tree; loansMutation is null when the server sends null for it, since its
     * selection is marked optional.
     */
    class Data(
        val loansMutation: LoansMutation?
    ) : Operation.Data {
        /**
         * Passes null to writeObject when loansMutation is null, so the field is written as an
         * explicit null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(
                    selections[0],
                    loansMutation?.marshaller()
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (loansMutation != other.loansMutation) return false

            return true
        }

        override fun hashCode(): Int {
            return loansMutation?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(loansMutation=$loansMutation)"

        companion object {
            /**
             * Arguments to forObject are response name, field name, no arguments, optional flag
             * and no conditions; the selections below follow the same order.
             */
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "loansMutation",
                    "loansMutation",
                    null,
                    true,
                    null
                )
            )

            /**
             * readObject runs the block with a reader scoped to the nested object, and the block
             * is skipped when the field is null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(selections[0]) { reader ->
                        LoansMutation.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * __typename is required, while result may be null.
     */
    class LoansMutation(
        val __typename: String,
        val result: Result?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoansMutation) return false

            if (__typename != other.__typename) return false
            if (result != other.result) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Combines field hashes with the usual multiplier of 31; a null result contributes 0.
            result = 31 * result + (this.result?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "LoansMutation(__typename=$__typename, result=$result)"

        /**
         * Fields are written in the same order as the selections array, which is also the order
         * the reader consumes them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(
                    selections[0],
                    __typename
                )
                writer.writeObject(
                    selections[1],
                    result?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The second entry has response name result but field name
             * createBusinessLoanApplication, matching the alias in the query. Its argument refers
             * to the operation variable applicationDetails rather than carrying a literal value.
             */
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "result",
                    "createBusinessLoanApplication",
                    mapOf<String, Any>(
                        "applicationDetails" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "applicationDetails"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The !! throws a NullPointerException if __typename comes back null, which the
             * non-optional selection does not allow.
             */
            operator fun invoke(reader: ResponseReader): LoansMutation {
                return LoansMutation(
                    reader.readString(selections[0])!!,
                    reader.readObject(selections[1]) { reader ->
                        Result.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * appKey is a nullable Long read as a custom scalar, and fragments carries the
     * appCreateOperationResult fields read from the same JSON object.
     */
    class Result(
        val __typename: String,
        val appKey: Long?,
        val fragments: Fragments
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (__typename != other.__typename) return false
            if (appKey != other.appKey) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (appKey?.hashCode() ?: 0)
            result = 31 * result + (fragments.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Result(__typename=$__typename, appKey=$appKey, fragments=$fragments)"

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(
                    selections[0],
                    __typename
                )
                // The cast is needed because writeCustom takes a CustomTypeField; the scalar
                // adapter for GraphType.LONG turns appKey into its JSON form.
                writer.writeCustom(
                    selections[1] as ResponseField.CustomTypeField,
                    appKey
                )
                // The fragment writes its fields straight into this object's writer, so they sit
                // beside __typename and appKey rather than under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "appKey",
                    "appKey",
                    null,
                    true,
                    GraphType.LONG,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Fragments reads from the same reader as Result, since fragment fields live in the
             * same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Result {
                return Result(
                    reader.readString(selections[0])!!,
                    reader.readCustomType<Long>(selections[1] as ResponseField.CustomTypeField),
                    Fragments.invoke(reader)
                )
            }
        }

        /**
         * Holds the one fragment spread in this selection, appCreateOperationResult.
         */
        class Fragments(
            val appCreateOperationResult: AppCreateOperationResult
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false

                if (appCreateOperationResult != other.appCreateOperationResult) return false

                return true
            }

            override fun hashCode(): Int {
                return appCreateOperationResult.hashCode()
            }

            override fun toString(): String =
                "Fragments(appCreateOperationResult=$appCreateOperationResult)"

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(
                        appCreateOperationResult.marshaller()
                    )
                }
            }

            companion object {
                private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The !! turns a null fragment result into a NullPointerException, so a Result is
                 * never built without its fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(selections[0]) { reader ->
                            AppCreateOperationResult.invoke(reader)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Same as the no-argument version but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Gives the caller both flags; for example, true and false send only the operation id for an
     * automatic persisted query.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        private const val OPERATION_ID: String = "2ef7822105bc6c752b2b200dcc877ecd51c96f05f404a7be760404974f076269"

        /**
         * Minified once when the companion is initialized; the \$ escapes keep Kotlin from
         * treating the GraphQL variables as string templates. The document carries the three
         * fragment definitions the selection set depends on.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateBusinessLoanApplicationMutation(\$applicationDetails: BusinessLoanInput!) {\n  loansMutation {\n    __typename\n    result: createBusinessLoanApplication(applicationDetails: \$applicationDetails) {\n      __typename\n      appKey\n      ...appCreateOperationResult\n    }\n  }\n}\nfragment appCreateOperationResult on AppCreateOperationResult {\n  __typename\n  operationResult {\n    __typename\n    ...OperationQueryResultV2\n  }\n  signRows {\n    __typename\n    ...SignRowItem\n  }\n}\nfragment OperationQueryResultV2 on OperationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}\nfragment SignRowItem on SignRowItem {\n  __typename\n  id\n  referenceKey\n  subProductCode\n  rule\n  operator\n  itemType\n  signLevel\n  signLevelObject {\n    __typename\n    orderCode\n    descriptionKey\n    levelDescription\n    level\n  }\n}")

        /**
         * name() returns the same text as the operation name inside the query document.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateBusinessLoanApplicationMutation"
        }
    }
}
