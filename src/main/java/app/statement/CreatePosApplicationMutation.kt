/*
 * Sends a GraphQL mutation that creates a POS application and maps the server's reply into typed
 * objects, using the Apollo runtime. The two constructor inputs become request variables. The
 * request body is built from the minified QUERY_DOCUMENT, those variables and the scalar adapters.
 * On the way back, responseFieldMapper starts a chain of mapper companions: Data reads
 * ApplicationsMutation, which reads PosApplication, whose Fragments reads
 * AppCreateOperationResult. Each level's marshaller writes the same fields back in the same order
 * as its FIELDS array.
 */
package app.statement

import com.apollographql.apollo.api.Input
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
import app.fragment3.AppCreateOperationResult
import app.banking.input.OpayApplicationInput
import app.banking.input.ScaConfirmationModel
import okio.ByteString

/**
 * Two instances are equal when both inputs are equal, so equal inputs describe the same request.
 */
class CreatePosApplicationMutation(
    val applicationDetails: OpayApplicationInput,
    val scaConfirmation: Input<ScaConfirmationModel>,
) : Mutation<CreatePosApplicationMutation.Data, CreatePosApplicationMutation.Data, Operation.Variables> {
    /**
     * Parses a JSON response from the stream with this operation's responseFieldMapper and the
     * given adapters; read errors surface as IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePosApplicationMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so the stream-based overload can do the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreatePosApplicationMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, so any custom scalar in the response must be handled by
     * those defaults.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreatePosApplicationMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreatePosApplicationMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the full query text goes into
     * the body, with default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    // scaConfirmation is only sent when it has been defined
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A defined Input whose value is null still writes the key, passing a null marshaller,
        // which is not the same as leaving the key out.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("applicationDetails", applicationDetails.marshaller())
            if (scaConfirmation.defined) {
                writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
            }
        }

        // Keys must match the variableName entries in ApplicationsMutationMapper.FIELDS, because
        // those field arguments refer to the variables by these names.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { it ->
            it.put("applicationDetails", applicationDetails)
            if (scaConfirmation.defined) {
                it.put("scaConfirmation", scaConfirmation.value)
            }
        }
    }

    /**
     * A fixed identifier string for this operation; nothing at runtime computes it from
     * QUERY_DOCUMENT.
     */
    override fun operationId(): String = "37407d3c0a13c4483bebcf79490dabedb4ef4f4a6a64feade97f0fe5b0c126c9"

    /**
     * Same flags as the no-argument overload, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this,
        false,
        true,
        scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point of response mapping: each parse hands the root reader to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes both flags through unchanged, so the caller decides whether the query text and
     * persisted-query data are included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters)

    /**
     * Returns the data as-is, because the operation's data type and wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatePosApplicationMutation) return false
        if (applicationDetails != other.applicationDetails) return false
        if (scaConfirmation != other.scaConfirmation) return false
        return true
    }

    /**
     * Combines the two input hashes with multiplier 31, for example hashes 1 and 2 give 31*1+2 =
     * 33, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = applicationDetails.hashCode()
        result = 31 * result + scaConfirmation.hashCode()
        return result
    }

    override fun toString(): String = "CreatePosApplicationMutation(applicationDetails=$applicationDetails, scaConfirmation=$scaConfirmation)"

    /**
     * The applicationsMutation object: __typename is required, and posApplication is null when the
     * server returns no result.
     */
    data class ApplicationsMutation(
        val __typename: String,
        val posApplication: PosApplication?,
    ) {
        /**
         * Writes fields in FIELDS order; a null posApplication is written as a null object.
         */
        @Suppress("NAME_SHADOWING")
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(ApplicationsMutation.FIELDS[0], __typename)
            writer.writeObject(ApplicationsMutation.FIELDS[1], posApplication?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplicationsMutation) return false
            if (__typename != other.__typename) return false
            if (posApplication != other.posApplication) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null posApplication counts as 0 in the hash.
            result = 31 * result + (posApplication?.hashCode() ?: 0)
            return result
        }

        companion object ApplicationsMutationMapper {
            /**
             * Index 0 is the required __typename. Index 1 is the optional posApplication, whose
             * arguments are bound to the operation variables by name rather than holding literal
             * values.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "posApplication", "posApplication", mapOf<String, Any?>(
                        "applicationDetails"  to mapOf<String, Any?>(
                            "kind"  to "Variable", "variableName"  to "applicationDetails"
                        ), "scaConfirmation" to mapOf<String, Any?>(
                            "kind"  to "Variable", "variableName"  to "scaConfirmation"
                        )
                    ), true, null
                )
            )

            /**
             * The !! throws NullPointerException when the response has no __typename, so a reply
             * missing that field fails to parse.
             */
            operator fun invoke(reader: ResponseReader): ApplicationsMutation {
                val typename = reader.readString(FIELDS[0])
                val e = typename!!
                return ApplicationsMutation(__typename = e, posApplication = reader.readObject<PosApplication>
                    (FIELDS[1]) { reader ->
                    PosApplication.invoke(reader)
                })
            }
        }
    }

    /**
     * Root of the response; applicationsMutation is null when the server returns null for it.
     */
    data class Data(
        val applicationsMutation: ApplicationsMutation?,
    ) : Operation.Data {
        @Suppress("NAME_SHADOWING")
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(Data.FIELDS[0], applicationsMutation?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (applicationsMutation != other.applicationsMutation) return false
            return true
        }

        override fun hashCode(): Int {
            return applicationsMutation?.hashCode() ?: 0
        }

        companion object DataMapper {
            /**
             * One optional object field with no arguments.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("applicationsMutation",
                "applicationsMutation",
                null,
                true,
                null))

            /**
             * readObject yields null for a null field; otherwise it calls
             * ApplicationsMutation.invoke with a reader scoped to that object.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(applicationsMutation = reader.readObject<ApplicationsMutation>
                (FIELDS[0]) { reader ->
                ApplicationsMutation.invoke(reader)
            })
        }
    }

    /**
     * The posApplication result: a __typename plus the spread fragment, both read from the same
     * JSON object.
     */
    data class PosApplication(
        val __typename: String,
        val fragments: Fragments,
    ) {
        @Suppress("NAME_SHADOWING")
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(PosApplication.FIELDS[0], __typename)
            // Fragment fields go into the same writer, so they sit flat beside __typename,
            // matching the fragment spread in the query.
            fragments.marshaller().marshal(writer)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PosApplication) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        /**
         * Holds the appCreateOperationResult spread as a typed object; the spread is not nullable
         * here.
         */
        data class Fragments(
            val appCreateOperationResult: AppCreateOperationResult,
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(appCreateOperationResult.marshaller())
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (appCreateOperationResult != other.appCreateOperationResult) return false
                return true
            }

            override fun hashCode(): Int {
                return appCreateOperationResult.hashCode()
            }

            companion object FragmentsMapper {
                /**
                 * A fragment field keyed on __typename with no conditions list.
                 */
                private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null))

                /**
                 * The !! throws if the reader returns no fragment, so a posApplication without the
                 * fragment data fails to parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(appCreateOperationResult = reader.readFragment<AppCreateOperationResult>
                    (FIELDS[0]) { reader ->
                    AppCreateOperationResult.map(reader)
                }!!)
            }
        }

        companion object PosApplicationMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null)
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments.invoke; the
             * fragment is not read as a nested object.
             */
            operator fun invoke(reader: ResponseReader): PosApplication {
                val typename = reader.readString(FIELDS[0])
                val e = typename!!
                return PosApplication(__typename = e,
                    fragments = Fragments.invoke(reader))
            }
        }
    }

    companion object {
        /**
         * Minified once when the class is initialised. $applicationDetails is declared non-null
         * and $scaConfirmation nullable, which matches the plain and Input-wrapped constructor
         * parameters. The nested OperationMutationResult and SignRowObject fragments are mapped
         * inside AppCreateOperationResult.map.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation CreatePosApplication(\$applicationDetails : OpayApplicationInput!, \$scaConfirmation: SCAConfirmationModel) {\n  applicationsMutation {\n    __typename\n    posApplication(applicationDetails: \$applicationDetails, scaConfirmation : \$scaConfirmation) {\n      __typename\n      ...appCreateOperationResult\n    }\n  }\n}\nfragment appCreateOperationResult on AppCreateOperationResult {\n  __typename\n  operationResult {\n    __typename\n    ...OperationMutationResult\n  }\n  signRows {\n    __typename\n    ...SignRowObject\n  }\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}\nfragment SignRowObject on SignRowObject {\n  __typename\n  id\n  operator\n  referenceKey\n  rule\n  signLevel\n  signLevelObject {\n    __typename\n    descriptionKey\n    level\n    levelDescription\n    orderCode\n  }\n  subProductCode\n  amount\n  benefAcctNo\n  benefAcctBic\n  currency\n  docStatus\n  senderAcctType\n  senderAcctNo\n}")

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreatePosApplication"
        }
    }
}
