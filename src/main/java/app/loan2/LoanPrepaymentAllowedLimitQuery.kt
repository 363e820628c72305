/*
 * Builds and reads one GraphQL query that asks the server for the allowed prepayment limit of a
 * single loan, given its loanKey. The request side turns loanKey into a variable typed as a custom
 * scalar and composes a body containing the minified document. The response side hands bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.fromReader, then
 * LoansView.fromReader. Each companion's fields array is shared by the reader and the marshaller,
 * so index positions must stay aligned.
 */
package app.loan2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.math.BigDecimal
import okio.ByteString

/**
 * Only loanKey is a constructor property, so equals, hashCode and copy compare and carry nothing
 * else.
 */
data class LoanPrepaymentAllowedLimitQuery(val loanKey: Long) : Query<LoanPrepaymentAllowedLimitQuery.Data, LoanPrepaymentAllowedLimitQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanPrepaymentAllowedLimitQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are written into a fresh okio Buffer and passed to the BufferedSource overload, so
     * both input kinds share one parsing path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<LoanPrepaymentAllowedLimitQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the DEFAULT scalar adapters in place of caller-supplied ones.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<LoanPrepaymentAllowedLimitQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<LoanPrepaymentAllowedLimitQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Equivalent to the adapter-taking overload called with DEFAULT: the full document is sent and
     * persisted-query mode is off.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variablesInput = object : Operation.Variables() {
        public override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                public override fun marshal(writer: InputFieldWriter) {
                    // The value goes through the LONGGRAPHTYPE custom type, so the adapters used
                    // when composing decide how the Long is encoded.
                    writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
                }
            }
        }

        // Mirrors the marshaller with a single entry; the key must match the $loanKey name used in
        // the document.
        public override fun valueMap(): Map<String, Any?> {
            val linkedHashMap = linkedMapOf<String, Any?>()
            linkedHashMap["loanKey"] = loanKey
            return linkedHashMap
        }
    }


    override fun name() = operationName


    /**
     * Returns a fixed identifier string, unaffected by loanKey.
     */
    override fun operationId(): String {
        return "cea077fd075dd32d7ce6585d825da9cfba5a72fb807c6a4fed19a7ac0309a7cc"
    }

    // The string form uses the operation's generated class name.
    override fun toString(): String {
        return "GetLoanPrepaymentAllowedLimitQuery(loanKey=$loanKey)"
    }

    override fun queryDocument() = document


    override fun variables() = variablesInput

    /**
     * The query's own data and its wrapped data are both Data, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            /**
             * The parser enters the response tree here; everything below is read through
             * Data.fromReader.
             */
            override fun map(responseReader: ResponseReader): Data {
                return Data.fromReader(responseReader)
            }
        }
    }

    data class Data(val loansView: LoanPrepaymentAllowedLimitQuery.LoansView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                public override fun marshal(writer: ResponseWriter) {
                    // When loansView is null, a null marshaller is passed, so the field is written
                    // as null.
                    writer.writeObject(
                        fields[0],
                        loansView?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The trailing arguments mark loansView as optional with no conditions, which lets a
             * null object in the response reach the constructor.
             */
            private val fields = arrayOf(
                ResponseField.Companion.forObject(
                    "loansView",
                    "loansView",
                    null,
                    true,
                    null
                )
            )
            /**
             * The lambda runs on the nested reader for the loansView object and delegates to
             * LoansView.fromReader.
             */
            fun fromReader(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(fields[0]) LAMBDA@{
                        return@LAMBDA LoansView.fromReader(it)
                    })
            }
        }
    }

    data class LoansView(val __typename: String, val loanPrePaymentAllowedLimit: BigDecimal?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {

                public override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeCustom(
                        fields[1] as ResponseField.CustomTypeField, loanPrePaymentAllowedLimit
                    )
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 the decimal limit; the CustomTypeField casts in
             * marshal and fromReader rely on index 1 being built by forCustomType.
             */
            private val fields = arrayOf(
                ResponseField.Companion.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.Companion.forCustomType(
                    "loanPrePaymentAllowedLimit",
                    "loanPrePaymentAllowedLimit",
                    mapOf(
                        "loanKey" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "loanKey"
                        )
                    ),
                    true,
                    GraphType.DECIMAL,
                    null
                )
            )

            fun fromReader(reader: ResponseReader): LoansView {
                // The !! throws NullPointerException if __typename is missing, matching its
                // declaration as non-optional.
                val it = reader.readString(fields[0])!!
                return LoansView(
                    it,
                    reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as BigDecimal?
                )
            }
        }
    }

    companion object {
        /**
         * The backslash before each $ stops Kotlin string templating, so the literal $loanKey
         * variable reference survives into the query text.
         */
        private val document = QueryDocumentMinifier.minify("query GetLoanPrepaymentAllowedLimit(\$loanKey: LongGraphType!) {\n  loansView {\n    __typename\n    loanPrePaymentAllowedLimit(loanKey: \$loanKey)\n  }\n}")
        private val operationName = object : OperationName {
            override fun name(): String {
                return "GetLoanPrepaymentAllowedLimit"
            }
        }
    }

    /**
     * Same settings as the no-argument overload, except that the caller supplies the scalar
     * adapters.
     */
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Lets the caller choose whether to use persisted-query mode and whether to include the
     * document text.
     */
    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }
}
