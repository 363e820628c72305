/*
 * Defines a GraphQL query that takes no variables and fetches a loans view holding a list of
 * loans. Parsing runs SimpleOperationResponseParser through responseFieldMapper into Data.read,
 * then LoansView.read, then Loan.read for each list item. Each marshaller writes the same fields
 * back in the same order. Every nested class reads and writes through its own RESPONSE_FIELDS
 * array by index, so an index in read must mean the same field in marshaller. Request bodies come
 * from OperationRequestBodyComposer using the minified QUERY_DOCUMENT.
 */
package app.loan2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import java.math.BigDecimal
import java.util.Date

/**
 * Uses Data as both the raw response type and the wrapped result type, which is why wrapData
 * returns its argument unchanged.
 */
class GetLoansListQuery : Query<GetLoansListQuery.Data, GetLoansListQuery.Data, Operation.Variables> {
    /**
     * The shared parser takes the field mapping from responseFieldMapper and uses
     * scalarTypeAdapters to turn custom scalars into Long, Date and BigDecimal values.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so byte input goes through the same BufferedSource path
     * as streamed input.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next one fall back to ScalarTypeAdapters.DEFAULT when the caller gives
     * no adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the default request body
     * carries the full query text.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The __typename value is required, but the loans list may be null and so may each entry in
     * it.
     */
    class LoansView(
            val typename: String,
            val loans: List<Loan?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                // The list writer gets the loans list; a null list writes no items, and a null
                // entry is written as a null object through item?.marshaller().
                writer.writeList(RESPONSE_FIELDS[1], loans) { value: List<Loan?>?, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            fun read(reader: ResponseReader): LoansView {
                // The __typename field is declared non-optional, so a missing or null value throws
                // NullPointerException here rather than building a partial object.
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                // Each list element is read as an object through Loan.read; elements the reader
                // returns as null stay null in the list.
                val loans: List<Loan?>? = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<Loan> { Loan.read(it) }
                }
                return LoansView(
                        typename, loans)
            }

            /**
             * Index 0 is __typename and index 1 is loans. The loans field carries the argument
             * checkPermissions = "true" to match the query document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("loans", "loans", mapOf<String, Any>("checkPermissions" to "true"), true, null))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoansView) return false
            val that: LoansView = other
            if (this.typename != that.typename) return false
            if (this.loans != that.loans) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = typename.hashCode()
            // A null list contributes 0. For example, with loans == null the hash is 31 *
            // typename.hashCode().
            hash = 31 * hash + if ((loans == null)) 0 else loans.hashCode()
            return hash
        }

        override fun toString(): String {
            return "LoansView(__typename=$typename, loans=$loans)"
        }
    }

    /**
     * Only typename is non-null. The other fields follow the optional flags in RESPONSE_FIELDS, so
     * absent response values become null.
     */
    class Loan(
            val typename: String,
            val ccy: String?,
            val loanKey: Long?,
            val name: String?,
            val nextPayDate: Date?,
            val nextTotalPayment: BigDecimal?,
            val outstandingAmount: BigDecimal?,
            val overdueFlag: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], typename)
                writer.writeString(RESPONSE_FIELDS[1], ccy)
                // The cast is needed because writeCustom takes a CustomTypeField. If the entry at
                // this index became a plain field, the cast would throw ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, loanKey)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, nextPayDate)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, nextTotalPayment)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, outstandingAmount)
                writer.writeString(RESPONSE_FIELDS[7], overdueFlag)
            }
        }

        companion object {
            fun read(reader: ResponseReader): Loan {
                // Fields are read in RESPONSE_FIELDS order, and the constructor call takes them in
                // that same order.
                val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
                val ccy: String? = reader.readString(RESPONSE_FIELDS[1])
                // The custom reads at indices 2, 4, 5 and 6 depend on adapters for
                // GraphType.LONGGRAPHTYPE, DATETIMEOFFSET and DECIMAL from the scalarTypeAdapters
                // given to parse.
                val loanKey: Long? = reader.readCustomType<Long>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                val name: String? = reader.readString(RESPONSE_FIELDS[3])
                val nextPayDate: Date? = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                val nextTotalPayment: BigDecimal? = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
                val outstandingAmount: BigDecimal? = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
                val overdueFlag: String? = reader.readString(RESPONSE_FIELDS[7])
                return Loan(
                        typename, ccy, loanKey, name, nextPayDate, nextTotalPayment, outstandingAmount, overdueFlag)
            }

            /**
             * Entries 2, 4, 5 and 6 are custom-type fields; the rest are strings. Every entry
             * except __typename is marked optional, which is why those constructor parameters are
             * nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("ccy", "ccy", null, true, null), ResponseField.forCustomType("loanKey", "loanKey", null, true,
                    GraphType.LONGGRAPHTYPE, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forCustomType("nextPayDate", "nextPayDate", null, true,
                    GraphType.DATETIMEOFFSET, null), ResponseField.forCustomType("nextTotalPayment", "nextTotalPayment", null, true,
                    GraphType.DECIMAL, null), ResponseField.forCustomType("outstandingAmount", "outstandingAmount", null, true,
                    GraphType.DECIMAL, null), ResponseField.forString("overdueFlag", "overdueFlag", null, true, null))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loan) return false
            val that: Loan = other
            if (this.typename != that.typename) return false
            if (this.ccy != that.ccy) return false
            // Long, Date and BigDecimal compare with equals, so two BigDecimal amounts with
            // different scale, such as 1.0 and 1.00, make two Loans unequal.
            if (this.loanKey != that.loanKey) return false
            if (this.name != that.name) return false
            if (this.nextPayDate != that.nextPayDate) return false
            if (this.nextTotalPayment != that.nextTotalPayment) return false
            if (this.outstandingAmount != that.outstandingAmount) return false
            if (this.overdueFlag != that.overdueFlag) return false
            return true
        }

        /**
         * Each step multiplies the running hash by 31 and adds the next field's hash, with 0 for
         * null, keeping it consistent with equals field by field.
         */
        override fun hashCode(): Int {
            var hash = typename.hashCode()
            hash = 31 * hash + if ((ccy == null)) 0 else ccy.hashCode()
            hash = 31 * hash + if ((loanKey == null)) 0 else loanKey.hashCode()
            hash = 31 * hash + if ((name == null)) 0 else name.hashCode()
            hash = 31 * hash + if ((nextPayDate == null)) 0 else nextPayDate.hashCode()
            hash = 31 * hash + if ((nextTotalPayment == null)) 0 else nextTotalPayment.hashCode()
            hash = 31 * hash + if ((outstandingAmount == null)) 0 else outstandingAmount.hashCode()
            hash = 31 * hash + if ((overdueFlag == null)) 0 else overdueFlag.hashCode()
            return hash
        }

        override fun toString(): String {
            return "Loan(__typename=$typename, ccy=$ccy, loanKey=$loanKey, name=$name, nextPayDate=$nextPayDate, nextTotalPayment=$nextTotalPayment, outstandingAmount=$outstandingAmount, overdueFlag=$overdueFlag)"
        }
    }

    /**
     * A null loansView means the response had no loansView object, since the field is declared
     * optional.
     */
    class Data(val loansView: LoansView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When loansView is null, writeObject gets a null marshaller and writes the field as
            // null.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], loansView?.marshaller()) }
        }

        companion object {
            fun read(reader: ResponseReader): Data {
                val loansView: LoansView? = reader.readObject<LoansView>(RESPONSE_FIELDS[0]) { LoansView.read(it) }
                return Data(loansView)
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("loansView", "loansView", null, true, null))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            val that: Data = other
            if (this.loansView != that.loansView) return false
            return true
        }

        override fun hashCode(): Int {
            // With a single field, the hash is just that field's hash, or 0 when it is null.
            return if ((loansView == null)) 0 else loansView.hashCode()
        }

        override fun toString(): String {
            return "Data(loansView=$loansView)"
        }
    }

    /**
     * Returns a fixed identifier for this operation, which the request composer can use alongside
     * or instead of the query text.
     */
    override fun operationId(): String {
        return "56e51187dbec0b3205161ad97b46c84d8a9dfff572b0f12a5ccea9625e07201f"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Keeps the same flags as the no-argument composeRequestBody but uses caller-supplied scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets callers choose whether to enable persisted queries and whether to include the query
     * text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data needs no wrapping, so the parsed value passes through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * This mapper is where parsing enters the nested readers: Data.read, then LoansView.read, then
     * Loan.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.read(it) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    companion object {
        /**
         * Supplies getLoansListQuery as the operation name reported by name().
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getLoansListQuery"
            }
        }
        /**
         * The selection set here must list the same fields, and the same loans argument, as the
         * RESPONSE_FIELDS arrays. Otherwise the readers look for fields the server never returns.
         * The text is minified once, when the companion object is initialised.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getLoansListQuery {\n" +
                    "  loansView {\n" +
                    "    __typename\n" +
                    "    loans(checkPermissions: true) {\n" +
                    "      __typename\n" +
                    "      ccy\n" +
                    "      loanKey\n" +
                    "      name\n" +
                    "      nextPayDate\n" +
                    "      nextTotalPayment\n" +
                    "      outstandingAmount\n" +
                    "      overdueFlag\n" +
                    "    }\n" +
                    "  }\n" +
                    "}")
    }
}
