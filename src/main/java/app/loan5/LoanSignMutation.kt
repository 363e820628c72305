/*
 * Builds and decodes one GraphQL mutation that signs a loan, using Apollo's operation API. The
 * constructor values become the operation's variables. The variables object exposes them both as
 * an ordered map and as a marshaller, and composeRequestBody combines that with the minified
 * QUERY_DOCUMENT to form the request. On the way back, parse hands the response to Apollo's
 * parser, which calls responseFieldMapper and walks Data, then LoansMutation, then Result, then
 * Fragments, each reading from the ResponseReader in declared field order. Each nested class is an
 * immutable holder with a matching marshaller, so a parsed response can be written back out in the
 * same shape.
 */
package app.loan5

import app.fragment4.OperationQueryResultV2
import app.banking.input.ScaConfirmationModel
import app.banking.input.GraphType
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
import okio.ByteString
import java.math.BigDecimal

/**
 * Holds the five variables of one mutation call; fileId is the only optional one and is wrapped in
 * Input so that "not given" can be told apart from the other values.
 */
class LoanSignMutation(
    val loanKey: Long,
    val fileId: Input<Long>,
    val scaConfirmation: ScaConfirmationModel,
    val ccy: String,
    val loanAmount: BigDecimal
) : Mutation<LoanSignMutation.Data, LoanSignMutation.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanSignMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanSignMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars such as LONGGRAPHTYPE or DECIMAL
     * parse only if the default adapters can handle them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<LoanSignMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<LoanSignMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query text (withQueryDocument true) and does not use automatic persisted
     * queries (autoPersistQueries false).
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the map lists loanKey, fileId,
            // scaConfirmation, ccy and loanAmount in the same order the marshaller writes them.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["loanKey"] = loanKey
            // When fileId is not defined, its key is left out entirely rather than stored as null,
            // so the server treats the argument as omitted. For example, with fileId absent the
            // map has four entries instead of five.
            if (fileId.defined) {
                result["fileId"] = fileId.value
            }
            result["scaConfirmation"] = scaConfirmation
            result["ccy"] = ccy
            result["loanAmount"] = loanAmount
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // The field names written here must match the variableName entries in
            // LoansMutation.RESPONSE_FIELDS and the $-variables in QUERY_DOCUMENT, or the server
            // will not bind them.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
                if (fileId.defined) {
                    writer.writeCustom("fileId", GraphType.LONGGRAPHTYPE, fileId.value)
                }
                // scaConfirmation is written as a nested input object through its own marshaller,
                // not as a scalar.
                writer.writeObject("scaConfirmation", scaConfirmation.marshaller())
                writer.writeString("ccy", ccy)
                writer.writeCustom("loanAmount", GraphType.DECIMAL, loanAmount)
            }
        }
    }

    /**
     * Same as the no-argument overload, but uses the caller's scalar adapters instead of the
     * defaults.
     */
    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Apollo's response parser calls this mapper on the top-level data object, which starts
        // the Data → LoansMutation → Result → Fragments descent.
        return ResponseFieldMapper { responseReader -> Data.parse(responseReader) }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Two mutations are equal only when all five variables match. fileId is compared as an Input,
     * so an absent fileId and a defined one are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoanSignMutation) {
            return false
        }
        val that = other
        // BigDecimal equality is used for loanAmount, so values that differ only in scale, such as
        // 10.0 and 10.00, make the mutations unequal.
        return ((loanKey == that.loanKey && fileId == that.fileId
                && scaConfirmation == that.scaConfirmation
                && ccy == that.ccy) && loanAmount == that.loanAmount)
    }

    /**
     * Returns the parsed data unchanged, because the operation's data type and its wrapped result
     * type are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }


    override fun hashCode(): Int {
        // Each step multiplies the running hash by 31 before adding the next field's hash. This
        // covers the same five fields as equals, in the same order, so equal mutations always hash
        // alike.
        return (((loanKey.hashCode() * 31 + fileId.hashCode()) * 31
                + scaConfirmation.hashCode()) * 31 + ccy.hashCode()) * 31 + loanAmount.hashCode()
    }

    /**
     * Fixed identifier the runtime uses to refer to this exact operation, for example when a
     * request identifies the operation by id instead of by its full text.
     */
    override fun operationId(): String {
        return "5375bf6355e0471f219417f8119fe05be76f4d4716db67485b930858822ee272"
    }

    override fun toString(): String {
        return ("LoanSignMutation("
            + "loanKey=" + loanKey + ", "
            + "fileId=" + fileId + ", "
            + "scaConfirmation=" + scaConfirmation + ", "
            + "ccy=" + ccy + ", "
            + "loanAmount=" + loanAmount
            + ")")
    }

    /**
     * Top-level response data; loansMutation is null when the server returns null or omits that
     * field.
     */
    class Data(val loansMutation: LoansMutation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes an explicit null object when loansMutation is null, instead of skipping the
            // field.
            return ResponseFieldMarshaller { writer -> writer.writeObject(STATIC_FIELDS[0], if (loansMutation == null) null else loansMutation.marshaller()) }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Data) {
                return false
            }
            val that = o
            return if (loansMutation == null) that.loansMutation == null else loansMutation == that.loansMutation
        }

        override fun hashCode(): Int {
            // A null loansMutation hashes to 0, which keeps hashCode consistent with equals
            // treating two nulls as equal.
            return if (loansMutation == null) 0 else loansMutation.hashCode()
        }

        override fun toString(): String {
            return "Data(" +
                "loansMutation=" + loansMutation +
                ")"
        }

        companion object {
            private val STATIC_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("loansMutation", "loansMutation", null, true, null)
            )

            fun parse(reader: ResponseReader): Data {
                return Data(reader.readObject(STATIC_FIELDS[0])
                    { reader -> LoansMutation.parse(reader) })
            }
        }
    }

    /**
     * The typename is required, while result is nullable because the loanSign field is declared
     * optional.
     */
    class LoansMutation(val typename: String, val result: Result?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                // Delegates to Result's marshaller only when a result exists; otherwise it writes
                // null for that field.
                writer.writeObject(RESPONSE_FIELDS[1], if (result == null) null else result!!.marshaller())
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is LoansMutation) {
                return false
            }
            val that = o
            return (typename == that.typename
                && if (result == null) that.result == null else result == that.result)
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + (if (result == null) 0 else result.hashCode())
        }

        override fun toString(): String {
            return ("LoansMutation("
                + "__typename=" + typename + ", "
                + "result=" + result
                + ")")
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject(
                    "result", "loanSign", mapOf(
                        "loanKey" to mapOf("kind" to "Variable", "variableName" to "loanKey"),
                        "fileId" to mapOf("kind" to "Variable", "variableName" to "fileId"),
                        "scaConfirmation" to mapOf("kind" to "Variable", "variableName" to "scaConfirmation"),
                        "ccy" to mapOf("kind" to "Variable", "variableName" to "ccy"),
                        "loanAmount" to mapOf("kind" to "Variable", "variableName" to "loanAmount")
                    ),
                    true,
                    null)
            )

            fun parse(reader: ResponseReader): LoansMutation {
                return LoansMutation(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1])
                    { reader -> Result.parse(reader) }
                )
            }
        }
    }

    /**
     * The operation's result object: its own __typename plus the OperationQueryResultV2 fields,
     * which are held in Fragments.
     */
    class Result(val typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                // The fragment's fields are written into the same writer, so they sit alongside
                // __typename in one flat object rather than in a nested one.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Result) {
                return false
            }
            val that = o
            return typename == that.typename && fragments == that.fragments
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + fragments.hashCode()
        }

        override fun toString(): String {
            return ("Result("
                + "__typename=" + typename + ", "
                + "fragments=" + fragments
                + ")")
        }

        /**
         * Wraps the single OperationQueryResultV2 fragment that the query spreads into the result
         * object.
         */
        class Fragments(operationQueryResultV2: OperationQueryResultV2) {
            val operationQueryResultV2: OperationQueryResultV2

            init {
                this.operationQueryResultV2 = operationQueryResultV2
            }

            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment hands the writer to the fragment's own marshaller, which writes
                // fields such as isSuccess and status.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(operationQueryResultV2.marshaller) }
            }

            override fun equals(o: Any?): Boolean {
                if (o === this) {
                    return true
                }
                if (o !is Fragments) {
                    return false
                }
                val that = o
                return operationQueryResultV2 == that.operationQueryResultV2
            }

            override fun hashCode(): Int {
                return operationQueryResultV2.hashCode()
            }

            override fun toString(): String {
                return "Fragments(" +
                    "operationQueryResultV2=" + operationQueryResultV2 +
                    ")"
            }

            companion object {
                // The fragment is read from the same object as the enclosing result
                private val STATIC_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun parse(reader: ResponseReader): Fragments {
                    // The !! throws if the fragment mapper yields null, so every parsed Result is
                    // guaranteed to have a fragment.
                    return Fragments(reader.readFragment(
                        STATIC_FIELDS[0]) { reader -> OperationQueryResultV2.map(
                        reader
                    ) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun parse(reader: ResponseReader): Result {
                return Result(
                    reader.readString(RESPONSE_FIELDS[0])!!, Fragments.parse(reader)
                )
            }
        }
    }

    companion object {
        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "LoanSignMutation"
            }
        }
        /**
         * The document is minified once, when the companion is initialized, and that same string
         * is reused by every request. The fragment definition is included because the mutation
         * spreads ...OperationQueryResultV2 on the loanSign result.
         */
        private val QUERY_DOCUMENT: String = (QueryDocumentMinifier.minify(
            "mutation LoanSignMutation(\$loanKey: LongGraphType!, \$fileId: LongGraphType, \$scaConfirmation: SCAConfirmationModel!, \$ccy: String!, \$loanAmount: Decimal!) {\n"
                +
                "  loansMutation {\n" +
                "    __typename\n" +
                "    result:  loanSign(loanKey: \$loanKey, fileId: \$fileId, scaConfirmation: \$scaConfirmation, ccy: \$ccy, loanAmount: \$loanAmount) {\n"
                +
                "      __typename\n" +
                "      ...OperationQueryResultV2\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment OperationQueryResultV2 on OperationResult {\n" +
                "  __typename\n" +
                "  isSuccess\n" +
                "  message\n" +
                "  resultCode\n" +
                "  resultStatus\n" +
                "  status\n" +
                "}"))
    }
}
