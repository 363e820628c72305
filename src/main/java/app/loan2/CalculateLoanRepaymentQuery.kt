/*
 * Builds a GraphQL query that asks the loans view to calculate a repayment for one loan key, with
 * an optional currency, amount and prepayment flag, and turns the JSON reply into nested Kotlin
 * objects. The query class holds the variables and gives the client the query text, the operation
 * name and the id. It composes request bodies through OperationRequestBodyComposer. Replies pass
 * through SimpleOperationResponseParser into responseFieldMapper, then Data, LoansView,
 * CalculateLoanRepayment and the three amount-field readers in turn. Each nested class keeps a
 * private FIELDS array whose indices must match both its invoke reader and its marshaller writer.
 */
package app.loan2

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment3.KeyDecimalPairFragment
import app.banking.input.GraphType
import input.OfferedPlanType
import java.math.BigDecimal
import okio.ByteString

/**
 * Holds one set of query variables: loanKey is always sent, while ccy, amount and isPrepayment are
 * Input wrappers, so the caller chooses per call whether each one is sent at all, sent as null, or
 * sent with a value.
 */
class CalculateLoanRepaymentQuery(
    val loanKey: Long, 
    val ccy: Input<String>, 
    val amount: Input<BigDecimal>, 
    val isPrepayment: Input<Boolean>
) : Query<CalculateLoanRepaymentQuery.Data, CalculateLoanRepaymentQuery.Data, Operation.Variables> {
    /**
     * Main parse path; the other three overloads all end up here, and the parser uses this query's
     * responseFieldMapper to build Data from the JSON in source.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateLoanRepaymentQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so a ByteString reply takes the same BufferedSource
     * path as a streamed one.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateLoanRepaymentQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT. Custom scalars such as the Decimal amounts then decode only
     * as far as the default adapters allow, so callers with registered adapters should pass them
     * explicitly.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CalculateLoanRepaymentQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CalculateLoanRepaymentQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, following the parameter
     * order of the three-argument overload below, so the full query text is sent with the default
     * adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Same flags as the no-argument overload but lets the caller supply adapters, which matters
     * for the LongGraphType and Decimal variables written by the marshaller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns a new mapper object on each call; the mapper only forwards the reader to
     * Data.invoke, which starts the nested read down through LoansView and CalculateLoanRepayment.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        @Suppress("UNCHECKED_CAST")
        override fun map(responseReader: ResponseReader): Data =
                Data.invoke(responseReader)
    }

    /**
     * Returns the single variableMap instance, whose methods read the current constructor values
     * each time they run.
     */
    override fun variables(): Operation.Variables = variableMap

    /**
     * Lets the caller choose whether to send a persisted-query request and whether to include the
     * query text; the other two overloads call the same composer with fixed flags.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Equality compares the loan key and the three Input wrappers in turn and returns false at the
     * first difference. Two queries built with the same values are equal when the wrappers' own
     * equals treats them as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalculateLoanRepaymentQuery) return false
        if (loanKey != other.loanKey) return false
        if (ccy != other.ccy) return false
        if (amount != other.amount) return false
        if (isPrepayment != other.isPrepayment) return false

        return true
    }

    /**
     * Data serves as both the raw and the wrapped result type in the Query declaration, so the
     * parsed data is returned as it is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Combines the four variables with the usual 31 multiplier, in the same order equals checks
     * them. For example, loanKey 5 gives a seed of 5, and the next step gives 155 plus the hash of
     * the ccy wrapper.
     */
    override fun hashCode(): Int {
        var result = loanKey.hashCode()
        result = 31 * result + ccy.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + isPrepayment.hashCode()
        return result
    }

    /**
     * Returns a fixed hex string as the operation id. It does not depend on the variables, so
     * every instance of this query reports the same id.
     */
    override fun operationId(): String =
            "07b418baf95836b3f08d241b8d028370536e3a7dd7b076f530aec1efd3c90993"

    /**
     * Interpolates the Input wrappers themselves, so the output shows each wrapper's own string
     * form rather than a bare value.
     */
    override fun toString(): String =
            "CalculateLoanRepaymentQuery(loanKey=$loanKey, ccy=$ccy, amount=$amount, isPrepayment=$isPrepayment)"

    /**
     * Marked transient so Java serialization skips it; it is built once per query instance, and
     * its methods read loanKey and the Inputs only when they are called.
     */
    @Transient
    private val variableMap: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. An optional variable whose Input is not defined is left
        // out entirely, while a defined Input holding null still adds its key with a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // loanKey goes in unconditionally because the query declares it as a non-null
            // LongGraphType! variable.
            this["loanKey"] = loanKey
            if (ccy.defined) {
                this["ccy"] = ccy.value
            }
            if (amount.defined) {
                this["amount"] = amount.value
            }
            if (isPrepayment.defined) {
                this["isPrepayment"] = isPrepayment.value
            }
        }

        // Writes the variables in the same order and with the same defined checks as valueMap, so
        // the request JSON and the value map agree on which keys are present.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
            if (ccy.defined) {
                writer.writeString("ccy", ccy.value)
            }
            if (amount.defined) {
                // The amount goes through the DECIMAL custom scalar type rather than a plain
                // number writer, so its encoding also depends on the adapters in use.
                writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
            }
            if (isPrepayment.defined) {
                writer.writeBoolean("isPrepayment", isPrepayment.value)
            }
        }
    }

    /**
     * Root of the reply. loansView is nullable because its field is declared optional, and a null
     * here means nothing below was returned.
     */
    class Data(val loansView: LoansView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When loansView is null, the safe call passes a null marshaller and the writer
                // writes a null object for the field.
                writer.writeObject(FIELDS[0], loansView?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (loansView != other.loansView) return false

            return true
        }

        /**
         * Relies on Kotlin's nullable hashCode extension, so a Data with a null loansView hashes
         * to 0 instead of throwing.
         */
        override fun hashCode(): Int = loansView.hashCode()

        override fun toString(): String = "Data(loansView=$loansView)"

        companion object {
            /**
             * One optional object field, with no arguments and no conditions; index 0 is what
             * invoke reads and marshal writes.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("loansView", "loansView", null, true, null)
            )

            /**
             * readObject calls LoansView.invoke only for a present object; when the field is null,
             * the lambda is not run and loansView stays null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    loansView = reader.readObject<LoansView>(FIELDS[0]) { reader ->
                        LoansView.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * Middle level of the reply, holding the type name reported by the server and the optional
     * repayment result computed from the query's variables.
     */
    class LoansView(
        val typename: String,
        val calculateLoanRepayment: CalculateLoanRepayment?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes __typename before the nested object, matching FIELDS index 0 and 1 and
                // the order invoke reads them.
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], calculateLoanRepayment?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoansView) return false
            if (typename != other.typename) return false
            if (calculateLoanRepayment != other.calculateLoanRepayment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null calculateLoanRepayment adds 0, so two views that differ only by a missing
            // result still hash the same as their equals allows.
            result = 31 * result + (calculateLoanRepayment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "LoansView(__typename=$typename, calculateLoanRepayment=$calculateLoanRepayment)"

        companion object {
            /**
             * Index 1 carries an argument map in which each of the four arguments refers to a
             * query variable by name, binding the field to the same loanKey, ccy, amount and
             * isPrepayment that variableMap supplies.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "calculateLoanRepayment", "calculateLoanRepayment",
                    mapOf<String, Any>(
                        "loanKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "loanKey"), 
                        "ccy" to mapOf<String, Any>("kind" to "Variable", "variableName" to "ccy"), 
                        "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), 
                        "isPrepayment" to mapOf<String, Any>("kind" to "Variable", "variableName" to "isPrepayment")
                    ), true, null
                )
            )

            /**
             * __typename is required here: the !! throws a NullPointerException when the reply
             * lacks it, which ends the whole parse.
             */
            operator fun invoke(reader: ResponseReader): LoansView {
                return LoansView(
                    typename = reader.readString(FIELDS[0])!!,
                    calculateLoanRepayment = reader.readObject<CalculateLoanRepayment>(FIELDS[1]) { reader ->
                        CalculateLoanRepayment.invoke(reader)
                    }
                )
            }
        }
    }

    /**
     * Repayment breakdown. Only typename is non-null; each amount, the currency and each list may
     * be missing, and each list may also hold null elements.
     */
    class CalculateLoanRepayment(
        val typename: String,
        val ccy: String?,
        val commissionAmount: BigDecimal?,
        val fullAmount: BigDecimal?,
        val interestAmount: BigDecimal?,
        val penaltyAmount: BigDecimal?,
        val principalAmount: BigDecimal?,
        val offeredPlanTypes: List<OfferedPlanType?>?,
        val commissionAmountFields: List<CommissionAmountField?>?,
        val interestAmountFields: List<InterestAmountField?>?,
        val penaltyAmountFields: List<PenaltyAmountField?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                writer.writeString(FIELDS[1], ccy)
                // The casts to CustomTypeField are sound only while indices 2 to 6 stay
                // forCustomType entries; reordering FIELDS would make them throw
                // ClassCastException.
                writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, commissionAmount)
                writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, fullAmount)
                writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, interestAmount)
                writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, penaltyAmount)
                writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, principalAmount)
                // Each plan type is written by its rawValue string; a null element writes a null
                // string, and a null list skips the loop through the safe call.
                writer.writeList(FIELDS[7], offeredPlanTypes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeString(value?.rawValue)
                    }
                }
                // Each commission entry writes through its own marshaller, which emits __typename
                // and the fragment's fields into the same list item object.
                writer.writeList(FIELDS[8], commissionAmountFields) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeList(FIELDS[9], interestAmountFields) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                // Penalty entries follow the same pattern as the commission and interest lists,
                // with a null element written as a null object.
                writer.writeList(FIELDS[10], penaltyAmountFields) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CalculateLoanRepayment) return false
            if (typename != other.typename) return false
            if (ccy != other.ccy) return false
            // The amounts are compared with BigDecimal equals, which also compares scale, so 1.0
            // and 1.00 count as different here.
            if (commissionAmount != other.commissionAmount) return false
            if (fullAmount != other.fullAmount) return false
            if (interestAmount != other.interestAmount) return false
            if (penaltyAmount != other.penaltyAmount) return false
            if (principalAmount != other.principalAmount) return false
            if (offeredPlanTypes != other.offeredPlanTypes) return false
            if (commissionAmountFields != other.commissionAmountFields) return false
            if (interestAmountFields != other.interestAmountFields) return false
            if (penaltyAmountFields != other.penaltyAmountFields) return false

            return true
        }

        override fun hashCode(): Int {
            // Nullable members add 0 when null, in the same member order as equals, so equal
            // objects always hash alike.
            var result = typename.hashCode()
            result = 31 * result + (ccy?.hashCode() ?: 0)
            result = 31 * result + (commissionAmount?.hashCode() ?: 0)
            result = 31 * result + (fullAmount?.hashCode() ?: 0)
            result = 31 * result + (interestAmount?.hashCode() ?: 0)
            result = 31 * result + (penaltyAmount?.hashCode() ?: 0)
            result = 31 * result + (principalAmount?.hashCode() ?: 0)
            result = 31 * result + (offeredPlanTypes?.hashCode() ?: 0)
            result = 31 * result + (commissionAmountFields?.hashCode() ?: 0)
            result = 31 * result + (interestAmountFields?.hashCode() ?: 0)
            result = 31 * result + (penaltyAmountFields?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "CalculateLoanRepayment(__typename=$typename, ccy=$ccy, commissionAmount=$commissionAmount, fullAmount=$fullAmount, interestAmount=$interestAmount, penaltyAmount=$penaltyAmount, principalAmount=$principalAmount, offeredPlanTypes=$offeredPlanTypes, commissionAmountFields=$commissionAmountFields, interestAmountFields=$interestAmountFields, penaltyAmountFields=$penaltyAmountFields)"

        companion object {
            /**
             * Eleven entries in reply order. Indices 2 to 6 are nullable Decimal scalars and 7 to
             * 10 are nullable lists. Both invoke and marshal address them by index, so any
             * insertion shifts every later read and write.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forCustomType("commissionAmount", "commissionAmount", null, true,
                    GraphType.DECIMAL, null),
                ResponseField.forCustomType("fullAmount", "fullAmount", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("interestAmount", "interestAmount", null, true, GraphType.DECIMAL,
                    null),
                ResponseField.forCustomType("penaltyAmount", "penaltyAmount", null, true, GraphType.DECIMAL,
                    null),
                ResponseField.forCustomType("principalAmount", "principalAmount", null, true,
                    GraphType.DECIMAL, null),
                ResponseField.forList("offeredPlanTypes", "offeredPlanTypes", null, true, null),
                ResponseField.forList("commissionAmountFields", "commissionAmountFields", null, true, null),
                ResponseField.forList("interestAmountFields", "interestAmountFields", null, true, null),
                ResponseField.forList("penaltyAmountFields", "penaltyAmountFields", null, true, null)
            )

            /**
             * Reads the fields in FIELDS order. List items go through their own lambdas: the plan
             * types through safeValueOf on each string, and each object item through the matching
             * nested class's invoke.
             */
            operator fun invoke(reader: ResponseReader): CalculateLoanRepayment {
                return CalculateLoanRepayment(
                    typename = reader.readString(FIELDS[0])!!,
                    ccy = reader.readString(FIELDS[1]),
                    commissionAmount = reader.readCustomType<BigDecimal>(FIELDS[2] as
                            ResponseField.CustomTypeField),
                    fullAmount = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField),
                    interestAmount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
                    penaltyAmount = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField),
                    principalAmount = reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField),
                    offeredPlanTypes = reader.readList(FIELDS[7]) { reader ->
                        OfferedPlanType.safeValueOf(reader.readString())
                    },
                    commissionAmountFields = reader.readList(FIELDS[8]) { reader ->
                        reader.readObject<CommissionAmountField> { reader ->
                            CommissionAmountField.invoke(reader)
                        }
                    },
                    interestAmountFields = reader.readList(FIELDS[9]) { reader ->
                        reader.readObject<InterestAmountField> { reader ->
                            InterestAmountField.invoke(reader)
                        }
                    },
                    penaltyAmountFields = reader.readList(FIELDS[10]) { reader ->
                        reader.readObject<PenaltyAmountField> { reader ->
                            PenaltyAmountField.invoke(reader)
                        }
                    }
                )
            }
        }
    }

    /**
     * A commission entry holds its own __typename plus a KeyDecimalPairFragment read from the same
     * JSON object; per the query text, that fragment carries a key and a value.
     */
    class CommissionAmountField(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                // The fragment's marshaller writes into the same writer, so its fields land beside
                // __typename in one object, with no nested object in between.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CommissionAmountField) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "CommissionAmountField(__typename=$typename, fragments=$fragments)"

        /**
         * Wraps the one fragment spread on this selection, so fragment data stays separate from
         * the entry's own typename.
         */
        class Fragments(val keyDecimalPairFragment: KeyDecimalPairFragment) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // writeFragment hands the writer to the fragment's own marshaller instead of
                    // writing a named field.
                    writer.writeFragment(keyDecimalPairFragment.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (keyDecimalPairFragment != other.keyDecimalPairFragment) return false

                return true
            }

            override fun hashCode(): Int = keyDecimalPairFragment.hashCode()

            override fun toString(): String = "Fragments(keyDecimalPairFragment=$keyDecimalPairFragment)"

            companion object {
                /**
                 * A fragment entry keyed by __typename, with no conditions, so the fragment reader
                 * runs on every entry.
                 */
                private val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! turns a null fragment result into a NullPointerException, so each entry
                 * is required to produce a KeyDecimalPairFragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        keyDecimalPairFragment = reader.readFragment<KeyDecimalPairFragment>(FIELDS[0]) { reader ->
                            KeyDecimalPairFragment(reader)
                        }!!
                    )
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.invoke gets the same reader as the typename read, so the fragment is built
             * from the current list item and not from a nested object.
             */
            operator fun invoke(reader: ResponseReader): CommissionAmountField {
                return CommissionAmountField(
                    typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * Same structure as the commission entry, used for each item of interestAmountFields.
     */
    class InterestAmountField(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                // Writes typename first and then spreads the fragment's fields into the same
                // object, in the same order as the commission entry.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InterestAmountField) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "InterestAmountField(__typename=$typename, fragments=$fragments)"

        class Fragments(val keyDecimalPairFragment: KeyDecimalPairFragment) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(keyDecimalPairFragment.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (keyDecimalPairFragment != other.keyDecimalPairFragment) return false

                return true
            }

            override fun hashCode(): Int = keyDecimalPairFragment.hashCode()

            override fun toString(): String = "Fragments(keyDecimalPairFragment=$keyDecimalPairFragment)"

            companion object {
                private val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Requires a fragment for each interest entry; a null result from readFragment
                 * fails at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        keyDecimalPairFragment = reader.readFragment<KeyDecimalPairFragment>(FIELDS[0]) { reader ->
                            KeyDecimalPairFragment(reader)
                        }!!
                    )
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then builds the fragment from the same list item.
             */
            operator fun invoke(reader: ResponseReader): InterestAmountField {
                return InterestAmountField(
                    typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    /**
     * Same structure again, used for each item of penaltyAmountFields.
     */
    class PenaltyAmountField(
        val typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PenaltyAmountField) return false
            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "PenaltyAmountField(__typename=$typename, fragments=$fragments)"

        class Fragments(val keyDecimalPairFragment: KeyDecimalPairFragment) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(keyDecimalPairFragment.marshaller)
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (keyDecimalPairFragment != other.keyDecimalPairFragment) return false

                return true
            }

            override fun hashCode(): Int = keyDecimalPairFragment.hashCode()

            override fun toString(): String = "Fragments(keyDecimalPairFragment=$keyDecimalPairFragment)"

            companion object {
                private val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Requires a fragment for each penalty entry; a null result from readFragment
                 * fails at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        keyDecimalPairFragment = reader.readFragment<KeyDecimalPairFragment>(FIELDS[0]) { reader ->
                            KeyDecimalPairFragment(reader)
                        }!!
                    )
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename with a required !! and then the fragment from the same item reader.
             */
            operator fun invoke(reader: ResponseReader): PenaltyAmountField {
                return PenaltyAmountField(
                    typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
        }
    }

    companion object {
        /**
         * Operation name returned by name(); it matches the name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "calculateLoanRepaymentQuery"
        }

        /**
         * The ${"$"} pieces insert literal dollar signs for the GraphQL variables inside a Kotlin
         * raw string. trimMargin removes the leading bars, and the result is minified once when
         * the companion loads. The fragment definition is included after the query so the three
         * fragment spreads resolve within the same document.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                  |query calculateLoanRepaymentQuery(${"$"}loanKey: LongGraphType!, ${"$"}ccy: String, ${"$"}amount: Decimal, ${"$"}isPrepayment: Boolean) {
                  |  loansView {
                  |    __typename
                  |    calculateLoanRepayment(loanKey: ${"$"}loanKey, ccy: ${"$"}ccy, amount: ${"$"}amount, isPrepayment: ${"$"}isPrepayment) {
                  |      __typename
                  |      ccy
                  |      commissionAmount
                  |      fullAmount
                  |      interestAmount
                  |      penaltyAmount
                  |      principalAmount
                  |      offeredPlanTypes
                  |      commissionAmountFields {
                  |        __typename
                  |        ...KeyDecimalPairFragment
                  |      }
                  |      interestAmountFields {
                  |        __typename
                  |        ...KeyDecimalPairFragment
                  |      }
                  |      penaltyAmountFields {
                  |        __typename
                  |        ...KeyDecimalPairFragment
                  |      }
                  |    }
                  |  }
                  |}
                  |fragment KeyDecimalPairFragment on KeyDecimalPairType {
                  |  __typename
                  |  key
                  |  value
                  |}
                  """.trimMargin())
    }
}
