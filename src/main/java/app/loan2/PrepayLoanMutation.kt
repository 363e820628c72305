/*
 * Describes one GraphQL mutation that prepays a loan. It sends a payment input and an SCA
 * confirmation as variables and composes the request body with Apollo's
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * hands a reader to responseFieldMapper. From there Data.read descends through LoansMutation,
 * Result and OperationResult into the shared OperationMutationResult fragment. Each nested class
 * keeps a private RESPONSE_FIELDS table, and its read and marshaller functions index that table
 * the same way, so reading and writing stay in step.
 */
package app.loan2

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.banking.input.LoanPaymentInput
import app.banking.input.ScaConfirmationModel
import app.fragment3.OperationMutationResult
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.math.BigDecimal

/**
 * Holds the two variables the mutation sends. Both are non-null, like the `!` on both variable
 * types in QUERY_DOCUMENT. Data serves as both the raw and the wrapped result type.
 */
class PrepayLoanMutation(
    val paymentInput: LoanPaymentInput,
    val scaConfirmation: ScaConfirmationModel
) : Mutation<PrepayLoanMutation.Data, PrepayLoanMutation.Data, Operation.Variables> {
    /**
     * The other three parse overloads all funnel into this one. It reads the response from the
     * source and builds Data through responseFieldMapper, using the given scalar adapters for
     * custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PrepayLoanMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new okio Buffer so that the BufferedSource overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PrepayLoanMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT. A caller that registered its own adapter for the
     * DECIMAL scalar must use the two-argument overload for that adapter to take part.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PrepayLoanMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PrepayLoanMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true with the default adapters. The
     * overload below does the same with caller-supplied adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on each call. The keys must match the $paymentInput and
        // $scaConfirmation names declared in QUERY_DOCUMENT, or the server will not bind them.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["paymentInput"] = paymentInput
            result["scaConfirmation"] = scaConfirmation
            return result
        }

        // Writes each input as a nested object through that input's own marshaller, under the same
        // variable names used in valueMap.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeObject("paymentInput", paymentInput.marshaller())
                writer.writeObject("scaConfirmation", scaConfirmation.marshaller())
            }
        }
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes both flags through unchanged, so the caller decides whether the request uses
     * persisted-query mode and whether the query text goes with it.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Acts as the bridge from the parser into the nested read functions. The reader given here
     * covers the response's data object, and Data.read starts the descent from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.read(responseReader) }
    }

    /**
     * Raw and wrapped data are the same type, so there is nothing to unwrap.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Mirrors the loansMutation object. result holds the aliased payLoanWeb field and is null
     * whenever the response carries null for it.
     */
    class LoansMutation(val __typename: String, val result: Result?) {
        /**
         * Writes the fields in table order. A null result gives no marshaller through the safe
         * call, so writeObject records the field as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@LoansMutation.__typename)
                val `$result` = result
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    `$result`?.marshaller()
                )
            }
        }

        override fun toString(): String {
            return ("LoansMutation("
                    + "__typename=" + __typename + ", "
                    + "result=" + result
                    + ")")
        }

        /**
         * Compares __typename, then result. A null result equals only another null result.
         */
        override fun equals(obj: Any?): Boolean {
            if (obj === this) {
                return true
            }
            if (obj is LoansMutation) {
                val that = obj
                return (__typename == that.__typename
                        && (if (result == null) that.result == null else result.equals(that.result)))
            }
            return false
        }

        override fun hashCode(): Int {
            // Uses typename hash times 31 plus the result hash, counting a null result as 0, so
            // equal objects hash alike.
            return __typename.hashCode() * 31 + (result?.hashCode() ?: 0)
        }

        companion object {
            /**
             * Entry 1 maps the response key result to the server field payLoanWeb. It records that
             * field's arguments: both variables referenced by name, and checkPermissions fixed at
             * true, the same as in the query text. Entry 0 is non-null and entry 1 is nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forObject(
                        "result",
                        "payLoanWeb",
                        mapOf(
                            "paymentInput" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "paymentInput"
                            ),
                            "scaConfirmation" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "scaConfirmation"
                            ),
                            "checkPermissions" to "true"
                        ),
                        true,
                        null
                    ))

            /**
             * Reads the fields in table order. The !! on __typename throws if the reader returns
             * null for it. A null result object skips Result.read entirely.
             */
            fun read(reader: ResponseReader): LoansMutation {
                return LoansMutation(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { resultReader ->
                        Result.read(resultReader)
                    })
            }
        }
    }

    /**
     * Carries the payLoanWeb outcome. operationResult holds the status fragment, and fullAmount is
     * a decimal amount, either of which may be null.
     */
    class Result(val __typename: String, val operationResult: OperationResult?, val fullAmount: BigDecimal?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Result.__typename)
                val `$operationResult` = operationResult
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    `$operationResult`?.marshaller()
                )
                // fullAmount is a DECIMAL custom scalar, so it is written through the adapter for
                // GraphType.DECIMAL. The cast is needed because the table is typed as plain
                // ResponseField.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, fullAmount)
            }
        }

        override fun toString(): String {
            return ("Result("
                    + "__typename=" + __typename + ", "
                    + "operationResult=" + operationResult + ", "
                    + "fullAmount=" + fullAmount
                    + ")")
        }

        /**
         * Uses Kotlin == on each field, which treats two nulls as equal, so no separate null
         * branch is needed here.
         */
        override fun equals(obj: Any?): Boolean {
            if (obj === this) {
                return true
            }
            if (obj is Result) {
                val that = obj
                return (__typename == that.__typename
                        && operationResult == that.operationResult
                        && fullAmount == that.fullAmount)
            }
            return false
        }

        override fun hashCode(): Int {
            // Folds the three hashes with factor 31. For example, hashes 1, 2 and 3 give
            // (1*31+2)*31+3 = 1026, and a null field counts as 0.
            val h = (__typename.hashCode() * 31 + (operationResult?.hashCode() ?: 0)) * 31
            return h + (fullAmount?.hashCode() ?: 0)
        }

        companion object {
            /**
             * Index 2 is declared as a custom type bound to GraphType.DECIMAL. The casts in
             * marshaller and read rely on that entry staying at index 2.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "operationResult",
                    "operationResult",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "fullAmount",
                    "fullAmount",
                    null,
                    true,
                    GraphType.DECIMAL,
                    null
                ))

            /**
             * readCustomType turns the DECIMAL value into a BigDecimal through the scalar adapters
             * that were passed to parse.
             */
            fun read(reader: ResponseReader): Result {
                return Result(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { operationResultReader ->
                        OperationResult.read(operationResultReader)
                    },
                    reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField))
            }
        }
    }

    /**
     * Wraps operationResult. Apart from __typename, all of its data arrives through the
     * OperationMutationResult fragment held in fragments.
     */
    class OperationResult(val __typename: String, val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@OperationResult.__typename)
                // Writes the fragment's fields into the same writer as __typename, so they sit
                // flat in this object and not under a nested key.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun toString(): String {
            return ("OperationResult("
                    + "__typename=" + __typename + ", "
                    + "fragments=" + fragments
                    + ")")
        }

        override fun equals(obj: Any?): Boolean {
            if (obj === this) {
                return true
            }
            if (obj is OperationResult) {
                val that = obj
                return (__typename == that.__typename
                        && fragments == that.fragments)
            }
            return false
        }

        override fun hashCode(): Int {
            return __typename.hashCode() * 31 + fragments.hashCode()
        }

        // Holds the OperationMutationResult fragment spread into operationResult
        class Fragments(val operationMutationResult: OperationMutationResult) {
            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment merges the fragment's fields into the enclosing object, matching
                // how the fragment is spread in the query.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(operationMutationResult.marshaller()) }
            }

            override fun toString(): String {
                return ("Fragments("
                        + "operationMutationResult=" + operationMutationResult
                        + ")")
            }

            override fun equals(obj: Any?): Boolean {
                if (obj === this) {
                    return true
                }
                if (obj is Fragments) {
                    val that = obj
                    return operationMutationResult == that.operationMutationResult
                }
                return false
            }

            override fun hashCode(): Int {
                return operationMutationResult.hashCode()
            }

            companion object {
                /**
                 * A single fragment entry with no type conditions, so the fragment is always read
                 * from the current object.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! throws if the reader yields no fragment. OperationMutationResult.read
                 * gets a reader over this same object, so isSuccess, message and the other
                 * fragment fields come from operationResult itself.
                 */
                fun read(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { fragmentReader ->
                            OperationMutationResult.read(fragmentReader)
                        }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ))

            /**
             * Both reads share one reader: __typename comes first, then Fragments.read takes the
             * fragment fields from that same object.
             */
            fun read(reader: ResponseReader): OperationResult {
                return OperationResult(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.read(reader))
            }
        }
    }

    /**
     * Root of the parsed response. Its only field, loansMutation, may be null and is reachable
     * through getLoansMutation because the property is private.
     */
    class Data(private val loansMutation: LoansMutation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val `$loansMutation` = loansMutation
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    `$loansMutation`?.marshaller()
                )
            }
        }

        override fun toString(): String {
            return ("Data("
                    + "loansMutation=" + loansMutation
                    + ")")
        }

        override fun equals(obj: Any?): Boolean {
            if (obj === this) {
                return true
            }
            if (obj is Data) {
                val that = obj
                // Treats two null loansMutation values as equal, and otherwise defers to
                // LoansMutation.equals.
                return if (loansMutation == null) that.loansMutation == null else loansMutation == that.loansMutation
            }
            return false
        }

        override fun hashCode(): Int {
            return loansMutation?.hashCode() ?: 0
        }

        fun getLoansMutation(): LoansMutation? {
            return loansMutation
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "loansMutation",
                    "loansMutation",
                    null,
                    true,
                    null
                ))

            /**
             * A null loansMutation in the response gives a Data holding null, so callers must
             * check getLoansMutation before descending to result.
             */
            fun read(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { loansMutationReader ->
                        LoansMutation.read(loansMutationReader)
                    })
            }
        }
    }

    /**
     * Equality covers only the two variables, compared in order: paymentInput first, then
     * scaConfirmation. The same pair of locals is reused for the second check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrepayLoanMutation) {
            return false
        }
        var `this$paymentInput`: Any = this.paymentInput
        var `other$paymentInput`: Any = other.paymentInput
        if (if (`this$paymentInput` == null) `other$paymentInput` != null else !(`this$paymentInput`.equals(`other$paymentInput`))) {
            return false
        }
        `this$paymentInput` = this.scaConfirmation
        `other$paymentInput` = other.scaConfirmation
        if (if (`this$paymentInput` == null) `other$paymentInput` != null else !(`this$paymentInput`.equals(`other$paymentInput`))) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two variable hashes with factor 31, matching the fields that equals
        // compares.
        return paymentInput.hashCode() * 31 + scaConfirmation.hashCode()
    }

    override fun toString(): String {
        return "PrepayLoanMutation(paymentInput=" + paymentInput + ", scaConfirmation=" + scaConfirmation + ")"
    }

    companion object {
        const val OPERATION_ID: String = "bf5a09fbfcf6b7b3e9a3c7f5eb70b849c5dcbc3a728bfc455eed68b04d32528a"
        /**
         * Minified once, when the companion object loads. The alias result: payLoanWeb and the
         * fragment fields must stay in step with the RESPONSE_FIELDS tables, because the readers
         * look up fields by response name and would miss a field renamed only here.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PrepayLoanMutation(\$paymentInput: LoanPaymentInput!, \$scaConfirmation: SCAConfirmationModel!) {\n"
                + "  loansMutation {\n"
                + "    __typename\n"
                + "    result: payLoanWeb(paymentInput: \$paymentInput, scaConfirmation: \$scaConfirmation, checkPermissions: true) {\n"
                + "      __typename\n"
                + "      operationResult {\n"
                + "        __typename\n"
                + "        ...OperationMutationResult\n"
                + "      }\n"
                + "      fullAmount\n"
                + "    }\n"
                + "  }\n"
                + "}\n"
                + "fragment OperationMutationResult on MutationResult {\n"
                + "  __typename\n"
                + "  isSuccess\n"
                + "  message\n"
                + "  resultCode\n"
                + "  resultStatus\n"
                + "  status\n"
                + "}")

        /**
         * Reported by name(). It matches the operation name declared at the top of QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PrepayLoanMutation"
            }
        }
    }
}
