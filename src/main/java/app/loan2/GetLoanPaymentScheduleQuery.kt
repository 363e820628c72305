/*
 * Defines a GraphQL query for the Apollo runtime that fetches one page of a loan's payment
 * schedule by loan key, with optional skip and take paging. The constructor values feed a single
 * variables object, which lists them as a map and also writes them into the request body that
 * composeRequestBody builds around the minified query document. On the way back, parse passes the
 * response to the library parser, which calls responseFieldMapper. The nested mappers then build
 * Data, Result, Details, Item, AmountField and Fragments, each reading the fields listed in its
 * own FIELDS array in that order. Each nested class also has a marshaller that writes the same
 * fields back in the same order, plus value-based equals and hashCode.
 */
package app.loan2

import com.apollographql.apollo.api.Input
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
import app.fragment3.KeyDecimalPairFragment
import okio.ByteString
import app.banking.input.GraphType
import java.math.BigDecimal
import java.util.Date

/**
 * loanKey is always sent. skip and take are Input wrappers, so a caller can leave a variable out
 * of the request entirely (undefined) or send it with an explicit value.
 */
class GetLoanPaymentScheduleQuery (
    val loanKey: Long, 
    val skip: Input<Int>, 
    val take: Input<Int>
) : Query<GetLoanPaymentScheduleQuery.Data, GetLoanPaymentScheduleQuery.Data, Operation.Variables> {
    /**
     * The library parser drives the mapping through responseFieldMapper below and returns the
     * mapped Data together with any errors from the response.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanPaymentScheduleQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanPaymentScheduleQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both overloads without an adapters argument use ScalarTypeAdapters.DEFAULT rather than
     * adapters supplied by the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanPaymentScheduleQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanPaymentScheduleQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false for autoPersistQueries and true for withQueryDocument means the full query
     * text goes into the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

        // loanKey is always present, and skip and take appear only when defined. For example, skip
        // = Input.optional(10) with take = Input.absent() gives {loanKey=…, skip=10} and no take
        // key.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["loanKey"] = loanKey
            
            // A defined Input whose value is null still adds the key mapped to null, which is
            // different from leaving the key out.
            if (skip.defined) {
                result["skip"] = skip.value
            }
            
            if (take.defined) {
                result["take"] = take.value
            }
            
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // loanKey goes through writeCustom with GraphType.LONGGRAPHTYPE, so the adapter
                // registered for that custom type decides how it is written. skip and take follow
                // the same presence rules as valueMap, so the map and the request body stay in
                // agreement.
                writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
                
                if (skip.defined) {
                    writer.writeInt("skip", skip.value)
                }
                
                if (take.defined) {
                    writer.writeInt("take", take.value)
                }
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point the parser uses to turn the root response object into Data. It delegates
     * straight to DataMapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.DataMapper.map(responseReader)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Caller-controlled form of the body: autoPersistQueries and withQueryDocument are handed to
     * the composer unchanged, together with the given adapters.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is both the raw and the wrapped data type of this Query, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Fixed identifier for this operation, reported alongside the query document and name.
     */
    override fun operationId(): String = "f919f1606204a1b22837c948b8e8887d456bfb8b7d1af8e8e2eb222fea25af5e"

    override fun queryDocument(): String = "$QUERY_DOCUMENT_DEFINITION"

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Two queries are equal when loanKey, skip and take match. Equality of the Input wrappers is
     * decided by Input's own equals, so defined and undefined inputs are compared through it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetLoanPaymentScheduleQuery) return false
        
        if (loanKey != other.loanKey) return false
        if (skip != other.skip) return false
        if (take != other.take) return false
        
        return true
    }

    /**
     * Combines the same three values with the usual multiply-by-31 pattern, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = loanKey.hashCode()
        result = 31 * result + skip.hashCode()
        result = 31 * result + take.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetLoanPaymentScheduleQuery(loanKey=$loanKey, skip=$skip, take=$take)"
    }

    /**
     * Root of the response. result is nullable because its field is declared optional in
     * DataMapper.FIELDS.
     */
    class Data(
        val result: Result?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(FIELDS[0], result?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            
            if (result != other.result) return false
            
            return true
        }

        override fun hashCode(): Int = result?.hashCode() ?: 0

        override fun toString(): String = "Data(result=$result)"

        companion object DataMapper {
            /**
             * Response name "result" is the alias for the server field loansView. The field takes
             * no arguments and is allowed to be null.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "result",
                    "loansView",
                    null,
                    true,
                    null
                )
            )
            
            fun map(reader: ResponseReader): Data {
                // readObject gives null for a null field, so the Result mapper runs only when an
                // object is present.
                val result = reader.readObject<Result>(FIELDS[0]) { Result.ResultMapper.map(it) }
                return Data(result = result)
            }
        }
    }

    /**
     * The loansView object. __typename is required, and details holds the nested schedule.
     */
    class Result(
        val __typename: String,
        val details: Details?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], details?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            
            if (__typename != other.__typename) return false
            if (details != other.details) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (details?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Result(__typename=$__typename, details=$details)"

        companion object ResultMapper {
            /**
             * The argument values for loanSchedule are variable references, not literal values.
             * They are resolved by name against the operation's variables, so "loanKey", "skip"
             * and "take" must keep matching the keys used in valueMap.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "details",
                    "loanSchedule",
                    mapOf<String, Any>(
                        "loanKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "loanKey"), 
                        "skip" to mapOf<String, Any>("kind" to "Variable", "variableName" to "skip"), 
                        "take" to mapOf<String, Any>("kind" to "Variable", "variableName" to "take")
                    ),
                    true,
                    null
                )
            )
            
            fun map(reader: ResponseReader): Result {
                // __typename is declared non-null, and the !! throws NullPointerException if the
                // reader still returns null.
                val __typename = reader.readString(FIELDS[0])!!
                val details = reader.readObject<Details>(FIELDS[1]) { Details.DetailsMapper.map(it) }
                return Result(
                    __typename = __typename,
                    details = details
                )
            }
        }
    }

    /**
     * One page of the schedule: items may be null, and so may any entry in it. totalAmount is an
     * Int taken from the field of the same name.
     */
    class Details(
        val __typename: String,
        val items: List<Item?>?,
        val totalAmount: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The list lambda tolerates a null list, and it writes a null entry as a null
                // object so positions are kept.
                writer.writeList(FIELDS[1], items) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
                writer.writeInt(FIELDS[2], totalAmount)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Details) return false
            
            if (__typename != other.__typename) return false
            if (items != other.items) return false
            if (totalAmount != other.totalAmount) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (items?.hashCode() ?: 0)
            result = 31 * result + (totalAmount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Details(__typename=$__typename, items=$items, totalAmount=$totalAmount)"

        companion object DetailsMapper {
            /**
             * items is the alias for loanSchedules. Only __typename is non-nullable in this
             * object.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "items",
                    "loanSchedules",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt("totalAmount", "totalAmount", null, true, null)
            )
            
            /**
             * Fields are read in FIELDS order: first __typename, then the list with each entry
             * mapped through ItemMapper, then totalAmount.
             */
            fun map(reader: ResponseReader): Details {
                val __typename = reader.readString(FIELDS[0])!!
                val items = reader.readList<Item>(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Item> { Item.ItemMapper.map(it) }
                }
                val totalAmount = reader.readInt(FIELDS[2])
                return Details(
                    __typename = __typename,
                    items = items,
                    totalAmount = totalAmount
                )
            }
        }
    }

    /**
     * A single scheduled payment. paymentDate and amountPaid are custom scalars converted to Date
     * and BigDecimal.
     */
    class Item(
        val __typename: String,
        val paymentDate: Date?,
        val amountPaid: BigDecimal?,
        val ccy: String?,
        val amountFields: List<AmountField?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The casts rely on FIELDS[1] and FIELDS[2] being created with forCustomType.
                // Reordering FIELDS would make these casts throw ClassCastException.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, paymentDate)
                writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, amountPaid)
                writer.writeString(FIELDS[3], ccy)
                writer.writeList(FIELDS[4], amountFields) { list, listItemWriter ->
                    list?.forEach { amountField ->
                        listItemWriter.writeObject(amountField?.marshaller())
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false
            
            if (__typename != other.__typename) return false
            if (paymentDate != other.paymentDate) return false
            if (amountPaid != other.amountPaid) return false
            if (ccy != other.ccy) return false
            if (amountFields != other.amountFields) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (paymentDate?.hashCode() ?: 0)
            result = 31 * result + (amountPaid?.hashCode() ?: 0)
            result = 31 * result + (ccy?.hashCode() ?: 0)
            result = 31 * result + (amountFields?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Item(__typename=$__typename, paymentDate=$paymentDate, amountPaid=$amountPaid, ccy=$ccy, amountFields=$amountFields)"

        companion object ItemMapper {
            /**
             * paymentDate is the alias for payDate and amountPaid for totalAmt. Their conversion
             * is chosen by GraphType.DATETIMEOFFSET and GraphType.DECIMAL, looked up in the scalar
             * adapters in use.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "paymentDate",
                    "payDate",
                    null,
                    true,
                    GraphType.DATETIMEOFFSET,
                    null
                ),
                ResponseField.forCustomType(
                    "amountPaid",
                    "totalAmt",
                    null,
                    true,
                    GraphType.DECIMAL,
                    null
                ),
                ResponseField.forString("ccy", "ccy", null, true, null),
                ResponseField.forList("amountFields", "amountFields", null, true, null)
            )
            
            fun map(reader: ResponseReader): Item {
                val __typename = reader.readString(FIELDS[0])!!
                // readCustomType uses the adapter registered for the field's custom type. The
                // Kotlin types Date and BigDecimal given here must match what those adapters
                // produce.
                val paymentDate = reader.readCustomType<Date>(FIELDS[1] as ResponseField.CustomTypeField)
                val amountPaid = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField)
                val ccy = reader.readString(FIELDS[3])
                val amountFields = reader.readList<AmountField>(FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<AmountField> { AmountField.AmountFieldMapper.map(it) }
                }
                return Item(
                    __typename = __typename,
                    paymentDate = paymentDate,
                    amountPaid = amountPaid,
                    ccy = ccy,
                    amountFields = amountFields
                )
            }
        }
    }

    /**
     * An entry of amountFields. Its data beyond __typename lives entirely in the
     * KeyDecimalPairFragment spread, reached through fragments.
     */
    class AmountField(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(FIELDS[0], __typename)
                // The fragment writes into the same writer, so its fields sit at the same level as
                // __typename rather than in a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AmountField) return false
            
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String = "AmountField(__typename=$__typename, fragments=$fragments)"

        companion object AmountFieldMapper {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            
            /**
             * The same reader is passed on to FragmentsMapper, so the fragment's fields are read
             * from this very object after __typename.
             */
            fun map(reader: ResponseReader): AmountField {
                val __typename = reader.readString(FIELDS[0])!!
                val fragments = Fragments.FragmentsMapper.map(reader)
                return AmountField(
                    __typename = __typename,
                    fragments = fragments
                )
            }
        }

        /**
         * Holds the fragment spread on an AmountField. It is always present, because the mapper
         * refuses a null fragment.
         */
        class Fragments(
            val keyDecimalPairFragment: KeyDecimalPairFragment
        ) {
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

            companion object FragmentsMapper {
                private val FIELDS = arrayOf<ResponseField>(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                
                fun map(reader: ResponseReader): Fragments {
                    // readFragment reads through the forFragment field and builds the value with
                    // KeyDecimalPairFragment.invoke. The !! throws NullPointerException if no
                    // fragment is produced.
                    val keyDecimalPairFragment = reader.readFragment<KeyDecimalPairFragment>(FIELDS[0]) { KeyDecimalPairFragment.invoke(it) }!!
                    return Fragments(
                        keyDecimalPairFragment = keyDecimalPairFragment
                    )
                }
            }
        }
    }

    /**
     * The document is minified once, when the companion is initialized. ${'$'} puts a literal
     * dollar sign into the raw string so GraphQL variable markers survive Kotlin templating. The
     * aliases in it (result, details, items, paymentDate, amountPaid) must match the response
     * names in the FIELDS arrays above. The fragment definition is appended so the server can
     * resolve the spread.
     */
    companion object {
        /**
         * The query document to send to the server.
         */
        private val QUERY_DOCUMENT_DEFINITION: String = QueryDocumentMinifier.minify("""query getLoanPaymentSchedule(${'$'}loanKey: LongGraphType!, ${'$'}skip: Int, ${'$'}take: Int) {
  result: loansView {
    __typename
    details: loanSchedule(loanKey: ${'$'}loanKey, skip: ${'$'}skip, take: ${'$'}take) {
      __typename
      items: loanSchedules {
        __typename
        paymentDate: payDate
        amountPaid: totalAmt
        ccy
        amountFields {
          __typename
          ...KeyDecimalPairFragment
        }
      }
      totalAmount
    }
  }
}
fragment KeyDecimalPairFragment on KeyDecimalPairType {
  __typename
  key
  value
}""")

        /**
         * The name of this operation.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written in QUERY_DOCUMENT_DEFINITION,
            // getLoanPaymentSchedule.
            override fun name(): String = "getLoanPaymentSchedule"
        }
    }
}
