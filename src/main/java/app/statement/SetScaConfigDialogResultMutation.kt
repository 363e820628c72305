/*
 * Wraps one GraphQL mutation for the Apollo runtime. It carries a SaveScaConfigResultInput,
 * exposes it as the single "input" variable, and supplies the minified query text, operation id
 * and name. Request bodies are built by OperationRequestBodyComposer from this object. Responses
 * go through SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data
 * reads SignableObjectsMutation, which reads SetScaConfigDialogResult, each through a nested
 * ResponseReader callback. Each nested class indexes its RESPONSE_FIELDS array by position in both
 * its reader and its marshaller, so those three must stay in the same order.
 */
package app.statement

import app.banking.input.SaveScaConfigResultInput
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

data class SetScaConfigDialogResultMutation(
    val input: SaveScaConfigResultInput
) : Mutation<SetScaConfigDialogResultMutation.Data, SetScaConfigDialogResultMutation.Data, Operation.Variables> {
    /**
     * SimpleOperationResponseParser reads the JSON, builds Data with this operation's
     * responseFieldMapper, and maps custom scalars with the given adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetScaConfigDialogResultMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so they take the same stream-based path as the overload
     * above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SetScaConfigDialogResultMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are registered for
     * this parse.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SetScaConfigDialogResultMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SetScaConfigDialogResultMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text along with the variables.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Apollo uses this id for persisted-query lookups, so it has to stay matched to the text in
     * QUERY_DOCUMENT.
     */
    override fun operationId(): String
            = "2660a2e3c0b818c85ac76b6bb1166205c9369931f8b40739f721d9e0115bbb34"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type here, so the value passes through unchanged and
     * null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Built from input when the object is created. Because it is not a constructor parameter, it
     * takes no part in the data class's equals, hashCode or copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "input" matches the $input variable declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
            "input" to input
        )
        // Writes input as a nested object using the marshaller that SaveScaConfigResultInput
        // provides.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }
    }

    /**
     * signableObjectsMutation is declared nullable (true in its ResponseField), so a null from the
     * server is kept as null.
     */
    data class Data(val signableObjectsMutation: SignableObjectsMutation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], signableObjectsMutation?.marshaller())
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signableObjectsMutation", "signableObjectsMutation", null, true, null),
            )

            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                SignableObjectsMutation(reader)
            })
        }
    }

    data class SignableObjectsMutation(val __typename: String, val setScaConfigDialogResult: SetScaConfigDialogResult?) {
        internal fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], setScaConfigDialogResult?.marshaller())
        }

        companion object {
            /**
             * The argument map on setScaConfigDialogResult refers to the operation variable named
             * "input" rather than a literal value, tying the field to the variable sent in the
             * request.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("setScaConfigDialogResult", "setScaConfigDialogResult",
                        mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")), true, null),
            )

            internal operator fun invoke(reader: ResponseReader): SignableObjectsMutation = reader.run {
                        // __typename is declared non-nullable, so the !! throws if the response
                        // omits it.
                        SignableObjectsMutation(readString(RESPONSE_FIELDS[0])!!, readObject<SetScaConfigDialogResult>(RESPONSE_FIELDS[1]) { reader ->
                    SetScaConfigDialogResult(reader)
                })
            }
        }
    }

    /**
     * Apart from __typename, every field is optional, so a result may come back with any of
     * isSuccess, message or status as null.
     */
    data class SetScaConfigDialogResult(val __typename: String, val isSuccess: Boolean?, val message: String?, val status: String?) {
        internal fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isSuccess)
            writer.writeString(RESPONSE_FIELDS[2], message)
            writer.writeString(RESPONSE_FIELDS[3], status)
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isSuccess", "isSuccess", null, true, null),
                ResponseField.forString("message", "message", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
            )

            internal operator fun invoke(reader: ResponseReader): SetScaConfigDialogResult = reader.run {
                        // Reads fields at indexes 0 to 3 in the same order as RESPONSE_FIELDS;
                        // only __typename is forced non-null.
                        SetScaConfigDialogResult(readString(RESPONSE_FIELDS[0])!!, readBoolean(RESPONSE_FIELDS[1]), readString(RESPONSE_FIELDS[2]), readString(RESPONSE_FIELDS[3]))
            }
        }
    }

    companion object {
        /**
         * The \$ escapes Kotlin string templates so the literal $input reaches the document;
         * minify then collapses the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation setScaConfigDialogResult(\$input: SaveScaConfigResultInput!) {\n  signableObjectsMutation {\n    __typename\n    setScaConfigDialogResult(input: \$input) {\n      __typename\n      isSuccess\n      message\n      status\n    }\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
                    // Matches the operation name declared in QUERY_DOCUMENT.
                    override fun name(): String = "setScaConfigDialogResult"
                }
    }
}
