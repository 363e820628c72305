/*
 * Builds a GraphQL mutation that opens an account in the currency given by ccy, and turns the
 * server's JSON reply back into typed objects. The ccy constructor value goes into the variables
 * object, which writes it under "ccy" when composeRequestBody builds the request together with the
 * query document. On the way back, the parse overloads pass the bytes to Apollo's response parser.
 * OpenAccountResponseMapper then walks Data, ApplicationsMutation, OpenAccount and Fragments in
 * that order, and each reader uses its own selections array. The marshaller in each of those four
 * classes writes the same fields back out in the same order they were read.
 */
package app.statement

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.fragment3.AppCreateOperationResult
import com.apollographql.apollo.api.internal.ResponseWriter

data class OpenAccountMutation(
    val ccy: String
) : Mutation<OpenAccountMutation.Data, OpenAccountMutation.Data, Operation.Variables> {

    /**
     * Every other parse overload ends here, passing this operation to the shared response parser
     * with the supplied scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<OpenAccountMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so they can be read as a BufferedSource, then uses the
     * two-argument source overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<OpenAccountMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<OpenAccountMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<OpenAccountMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Calls compose with autoPersistQueries set to false and withQueryDocument set to true, so
     * this no-argument form sends the full query text with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // The key "ccy" must match the $ccy variable declared in QUERY_DOCUMENT,
                    // otherwise the server cannot bind the argument.
                    writer.writeString("ccy", ccy) }
            }
        }

        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["ccy"] = ccy
            return result
        }

    }

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type in this operation, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variableValues

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = OpenAccountResponseMapper()

    data class Data(
        val applicationsMutation: ApplicationsMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null applicationsMutation passes a null marshaller, so the field is
                    // written as null rather than left out.
                    writer.writeObject(selections[0], applicationsMutation?.marshaller())
                }
            }
        }

        companion object DataMapper {
            /**
             * The selection is declared optional (the fourth argument is true), which is why Data
             * accepts a null applicationsMutation.
             */
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forObject("applicationsMutation", "applicationsMutation", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                // readObject runs the nested mapper only when the field holds an object, so a null
                // in the response yields a null property.
                val _applicationsMutation = reader.readObject<ApplicationsMutation>(selections[0]) { reader -> ApplicationsMutation.ApplicationsMutationMapper.read(reader) }

                return Data(_applicationsMutation)
            }
        }
    }

    data class ApplicationsMutation(
        val __typename: String,
        val openAccount: OpenAccount?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    writer.writeObject(selections[1], openAccount?.marshaller())
                }
            }
        }

        companion object ApplicationsMutationMapper {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("openAccount", "openAccount", mapOf("ccy" to mapOf("kind" to "Variable","variableName" to "ccy")), true, null)
            )

            fun read(reader: ResponseReader): ApplicationsMutation {
                // __typename is declared non-null, so a missing value makes the cast to String
                // throw instead of building a partial object.
                val __typename: String = reader.readString(selections[0]) as String
                val openAccount: OpenAccount? = reader.readObject<OpenAccount>(selections[1]) { reader -> OpenAccount.OpenAccountMapper.read(reader) }

                return ApplicationsMutation(__typename, openAccount)
            }
        }
    }

    data class OpenAccount(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(selections[0], __typename)
                    // Writes the fragment's fields into the same object as __typename, not under a
                    // separate key, in the same way read takes them from the same reader.
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object OpenAccountMapper {
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): OpenAccount {
                val __typename: String = reader.readString(selections[0]) as String
                // Reads the fragment fields from this same reader, because a fragment spread
                // places its fields at the level of openAccount.
                val fragments: Fragments = Fragments.FragmentsMapper.read(reader)

                return OpenAccount(__typename, fragments)
            }
        }
    }

    data class Fragments(
        val appCreateOperationResult: AppCreateOperationResult
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(appCreateOperationResult.marshaller())
                }
            }
        }

        companion object FragmentsMapper {
            /**
             * The forFragment selection keyed on __typename tells readFragment which object the
             * AppCreateOperationResult fields are taken from.
             */
            val selections: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            fun read(reader: ResponseReader): Fragments {
                // The result is cast to a non-null AppCreateOperationResult, so a reply that
                // leaves out the fragment fails here rather than producing an empty Fragments.
                val _appCreateOperationResult: AppCreateOperationResult = reader.readFragment<AppCreateOperationResult>(selections[0]) { reader -> AppCreateOperationResult.map(reader) } as AppCreateOperationResult

                return Fragments(_appCreateOperationResult)
            }
        }
    }

    class OpenAccountResponseMapper : ResponseFieldMapper<Data> {
        /**
         * Entry point for the response parser, which starts reading from the root Data selection.
         */
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.read(responseReader)
        }
    }

    companion object {
        /**
         * An opaque identifier returned by operationId(). It is kept as written and must stay in
         * step with QUERY_DOCUMENT wherever the server expects this id.
         */
        val OPERATION_ID: String = "c04ed36b4411b5c6fa5ecd2cc67404048227266878be9207e5038f63b4c51f56"

        /**
         * Minified once when the companion is initialised. The text includes the three fragment
         * definitions, because the server needs every fragment that the mutation spreads, directly
         * or through another fragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation openAccount(\$ccy: String!) {\n  applicationsMutation {\n    __typename\n    openAccount(ccy: \$ccy) {\n      __typename\n      ...appCreateOperationResult\n    }\n  }\n}\nfragment appCreateOperationResult on AppCreateOperationResult {\n  __typename\n  operationResult {\n    __typename\n    ...OperationMutationResult\n  }\n  signRows {\n    __typename\n    ...SignRowObject\n  }\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}\nfragment SignRowObject on SignRowObject {\n  __typename\n  id\n  operator\n  referenceKey\n  rule\n  signLevel\n  signLevelObject {\n    __typename\n    descriptionKey\n    level\n    levelDescription\n    orderCode\n  }\n  subProductCode\n  amount\n  benefAcctNo\n  benefAcctBic\n  currency\n  docStatus\n  senderAcctType\n  senderAcctNo\n}"
        )

        /**
         * The name must equal "openAccount", the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "openAccount"
            }
        }
    }
}
