/*
 * Defines one GraphQL mutation that pays a loan: it holds the payment input and the SCA
 * confirmation as variables, turns them into a request body, and turns the JSON response back into
 * typed objects. When a request is built, the composeRequestBody overloads hand this operation to
 * OperationRequestBodyComposer, which pulls in the query document, the operation id and the
 * variables marshaller. When a response arrives, the parse overloads go through
 * SimpleOperationResponseParser, which calls responseFieldMapper; from there Data reads
 * LoansMutation, LoansMutation reads an optional Result, and Result reads the
 * OperationMutationResult fragment. Each nested type's reader and marshaller both index its
 * companion SELECTIONS array by position, so the entries must stay in read and write order.
 */
package app.loan2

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
import app.fragment3.OperationMutationResult
import okio.ByteString
import app.banking.input.LoanPaymentInput
import app.banking.input.ScaConfirmationModel

/**
 * Being a data class, equality and hashing use only the two constructor inputs, so two mutations
 * with equal inputs compare equal.
 */
data class PayLoanMutation(
    val paymentInput: LoanPaymentInput,
    val scaConfirmation: ScaConfirmationModel
) : Mutation<PayLoanMutation.Data, PayLoanMutation.Data, Operation.Variables> {
    /**
     * Every other parse overload ends up here; the parser uses responseFieldMapper to build Data
     * from the response stream.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PayLoanMutation.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that byte input goes through the same stream parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PayLoanMutation.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PayLoanMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PayLoanMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * By the parameter order of the three-argument overload, false turns off autoPersistQueries
     * and true includes the query document in the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $paymentInput and $scaConfirmation variable names declared in
        // QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["paymentInput"] = paymentInput
            result["scaConfirmation"] = scaConfirmation
            return result
        }

        // Writes each input as a nested object through that input's own marshaller, paymentInput
        // first and then scaConfirmation.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke {
                writer ->
                writer.writeObject(
                    "paymentInput",
                    paymentInput.marshaller()
                )
                writer.writeObject(
                    "scaConfirmation",
                    scaConfirmation.marshaller()
                )
            }
        }
    }

    /**
     * A fixed identifier for this operation that the request composer can use together with the
     * query document.
     */
    override fun operationId(): String = "0ddcac07b0e2f72b3934e9509afcd73926ed4e016938e4f844c804fd36e2552f"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Response data and wrapped data are the same Data type here, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this mapper with a reader positioned on the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
            responseReader ->
        Data.invoke(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Uses the same flags as the no-argument version but takes the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )

    /**
     * Passes all flags through, so callers can send the document, rely on the operation id, or do
     * both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    /**
     * Holds the payLoan field, which the query aliases as result, along with its fragment data.
     */
    data class Result(
        val __typename: String,
        val fragments: Fragments
    ) {
        // Holds the fields of the OperationMutationResult fragment spread inside result.
        class Fragments(
            val operationMutationResult: OperationMutationResult
        ) {
            /**
             * Equality and hashing depend only on the fragment object.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other == null) return false
                return if (other is Fragments) {
                    if (this.operationMutationResult != other.operationMutationResult) return false
                    true
                } else {
                    false
                }
            }

            override fun hashCode(): Int {
                return operationMutationResult.hashCode()
            }

            override fun toString(): String {
                return "Fragments(operationMutationResult=$operationMutationResult)"
            }

            /**
             * writeFragment puts the fragment's fields into the current object instead of nesting
             * them under a key.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                    writer ->
                writer.writeFragment(operationMutationResult.marshaller())
            }

            companion object {
                /**
                 * A fragment entry keyed on __typename; no conditions are passed, so the read
                 * below does not depend on the type name.
                 */
                private val SELECTIONS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The !! throws NullPointerException if the fragment reader returns null.
                    val operationMutationResult = readFragment<OperationMutationResult>(SELECTIONS[0]) { reader ->
                        OperationMutationResult.invoke(
                            reader
                        )
                    }!!
                    Fragments(
                        operationMutationResult = operationMutationResult
                    )
                }
            }
        }

        // Both __typename and fragments must match for two results to be equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            return if (other is Result) {
                if (this.__typename != other.__typename) return false
                if (this.fragments != other.fragments) return false
                true
            } else {
                false
            }
        }

        // Uses the usual 31-based combination; for example, with __typename hash 7 and fragments
        // hash 3 the result is 31*7+3 = 220.
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (31 * result) + fragments.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(__typename=$__typename, fragments=$fragments)"
        }

        // Writes __typename and then the fragment fields into the same object, matching the order
        // in which invoke reads them.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                writer ->
            writer.writeString(SELECTIONS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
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
                )
            )

            operator fun invoke(reader: ResponseReader): Result = reader.run {
                // __typename is declared non-optional, so !! fails fast if the response leaves it
                // out.
                val __typename = readString(SELECTIONS[0])!!
                // The fragment fields are read from the same response object
                val fragments = Fragments.invoke(this)
                Result(__typename = __typename, fragments = fragments)
            }
        }
    }

    /**
     * Wraps the loansMutation namespace object; result is null when the server returns no payLoan
     * object.
     */
    data class LoansMutation(
        val __typename: String,
        val result: Result?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null) return false
            return if (other is LoansMutation) {
                if (this.__typename != other.__typename) return false
                if (this.result != other.result) return false
                true
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null result adds 0, so the hash is 31 times the __typename hash.
            result = (31 * result) + (this.result?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LoansMutation(__typename=$__typename, result=$result)"
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                writer ->
            writer.writeString(SELECTIONS[0], this.__typename)
            // If result is null, no marshaller is passed and the field is written as null.
            writer.writeObject(SELECTIONS[1], result?.marshaller())
        }

        companion object {
            /**
             * The second entry reads the server field payLoan under the response name result; its
             * arguments point to the two operation variables, and checkPermissions is fixed to
             * "true" to match the document.
             */
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "result",
                    "payLoan",
                    mapOf(
                        "paymentInput" to mapOf("kind" to "Variable", "variableName" to "paymentInput"),
                        "scaConfirmation" to mapOf("kind" to "Variable", "variableName" to "scaConfirmation"),
                        "checkPermissions" to "true"
                    ),
                    true, null
                )
            )

            operator fun invoke(reader: ResponseReader): LoansMutation = reader.run {
                val __typename = readString(SELECTIONS[0])!!
                // readObject gives null when the payLoan object is null, which makes
                // LoansMutation.result null.
                val result = readObject<Result>(SELECTIONS[1]) { reader ->
                    Result.invoke(
                        reader
                    )
                }
                LoansMutation(__typename = __typename, result = result)
            }
        }
    }

    /**
     * Root of the response; loansMutation is optional, so a null top-level field produces
     * Data(null).
     */
    data class Data(
        val loansMutation: LoansMutation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
                writer ->
            writer.writeObject(SELECTIONS[0], loansMutation?.marshaller())
        }

        companion object {
            private val SELECTIONS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "loansMutation",
                    "loansMutation",
                    null, true, null
                )
            )

            /**
             * The entry point that responseFieldMapper calls for each parsed response.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val loansMutation = readObject<LoansMutation>(SELECTIONS[0]) { reader ->
                    LoansMutation.invoke(
                        reader
                    )
                }
                Data(loansMutation = loansMutation)
            }
        }
    }

    companion object {
        /**
         * The document declares both variables as non-null and defines the OperationMutationResult
         * fragment right after the mutation; minify removes extra whitespace before the text is
         * sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation PayLoanMutation(\$paymentInput: LoanPaymentInput!, \$scaConfirmation: SCAConfirmationModel!) {\n  loansMutation {\n    __typename\n    result: payLoan(paymentInput: \$paymentInput, scaConfirmation: \$scaConfirmation, checkPermissions: true) {\n      __typename\n      ...OperationMutationResult\n    }\n  }\n}\nfragment OperationMutationResult on MutationResult {\n  __typename\n  isSuccess\n  message\n  resultCode\n  resultStatus\n  status\n}")

        /**
         * Supplies the operation name that name() returns.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PayLoanMutation"
            }
        }
    }
}
