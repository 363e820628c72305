/*
 * Defines a GraphQL query for the Apollo client runtime that asks for loan product details for one
 * cibAppType value and turns the JSON reply into a three-level object tree. The query class holds
 * the single variable, supplies the minified query text, the operation id and the name, and hands
 * parsing to Apollo's response parser, which calls responseFieldMapper to build the root Data.
 * Data reads loansView, LoansView reads getLoanRequestProductDetails, and LoanProductDetails reads
 * twelve fields. Each level reads through its companion's FIELDS array and read method, and its
 * marshaller writes the same tree back out in the same FIELDS order.
 */
package app.loan5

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
 * cibAppType is the only input. It is sent as the GraphQL variable $cibAppType, and equals,
 * hashCode and toString use nothing else, so two instances built with the same value compare
 * equal.
 */
class GetLoanRequestProductDetailsQuery(val cibAppType: String) : Query<GetLoanRequestProductDetailsQuery.Data, GetLoanRequestProductDetailsQuery.Data, Operation.Variables> {
    /**
     * SimpleOperationResponseParser reads the JSON body and builds Data through
     * responseFieldMapper below. A read failure on the source surfaces as IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanRequestProductDetailsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanRequestProductDetailsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so callers that registered their own adapters for the
     * custom scalars must use the two-argument overloads instead.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanRequestProductDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanRequestProductDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags mean no automatic persisted query and the full query text included, with default
     * scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables

    /**
     * Same flags as the no-argument form, but with the caller's scalar adapters for encoding
     * variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Compares only cibAppType, matching hashCode below, so equal queries always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetLoanRequestProductDetailsQuery) {
            return false
        }
        return this.cibAppType == other.cibAppType
    }

    override fun hashCode(): Int {
        return this.cibAppType.hashCode()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns a fixed identifier unchanged on every call; the request body composer may send it
     * with or instead of the query text.
     */
    override fun operationId(): String {
        return "40c1ec323a370e9f17625af82d1d098172ff687dff32b6f426e77b845a741e3b"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Entry point used by the response parser: every read starts at the root Data and descends
     * through LoansView and LoanProductDetails.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.read(responseReader)
            }
        }
    }

    override fun toString(): String {
        return "GetLoanRequestProductDetailsQuery(cibAppType=" + this.cibAppType + ")"
    }

    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Passes both flags straight through. With autoPersistQueries true and withQueryDocument
     * false, the body can omit the query text and rely on the operation id.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * No conversion is done, because Data serves as both the raw and the wrapped result type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Builds the variables object once per query. Its marshaller and valueMap both read cibAppType
     * from the enclosing instance at call time and publish it under the same key.
     */
    init {
        this.variables = object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                return object : InputFieldMarshaller {
                    override fun marshal(writer: InputFieldWriter) {
                        // Writes the variable as a JSON string named cibAppType, matching the
                        // $cibAppType: String! declaration in QUERY_DOCUMENT.
                        writer.writeString("cibAppType", this@GetLoanRequestProductDetailsQuery.cibAppType)
                    }
                }
            }

            override fun valueMap(): Map<String, Any> {
                // A LinkedHashMap keeps insertion order. Here there is a single entry, so the map
                // always holds exactly one pair.
                val map = LinkedHashMap<String, Any>()
                map["cibAppType"] = this@GetLoanRequestProductDetailsQuery.cibAppType
                return map
            }
        }
    }

    /**
     * Holds one loan product as returned by the server. Only __typename is non-null. maxAmount and
     * minAmount arrive as BigDecimal through the DECIMAL custom scalar, while title, icon and
     * illustration are custom scalars that read() asks for as String. Each field is private and
     * exposed through an accessor of the same name.
     */
    class LoanProductDetails(__typename: String, title: String?, description: String?, maxAmount: BigDecimal?, minAmount: BigDecimal?, term: String?, interestRate: String?, effectiveRate: String?, ccy: String?, fee: String?, icon: String?, illustration: String?) {
        private val __typename: String
        private val title: String?
        private val description: String?
        private val maxAmount: BigDecimal?
        private val minAmount: BigDecimal?
        private val term: String?
        private val interestRate: String?
        private val effectiveRate: String?
        private val ccy: String?
        private val fee: String?
        private val icon: String?
        private val illustration: String?

        init {
            this.__typename = __typename
            this.title = title
            this.description = description
            this.maxAmount = maxAmount
            this.minAmount = minAmount
            this.term = term
            this.interestRate = interestRate
            this.effectiveRate = effectiveRate
            this.ccy = ccy
            this.fee = fee
            this.icon = icon
            this.illustration = illustration
        }

        fun __typename(): String {
            return this.__typename
        }

        fun title(): String? {
            return this.title
        }

        fun description(): String? {
            return this.description
        }

        fun maxAmount(): BigDecimal? {
            return this.maxAmount
        }

        fun minAmount(): BigDecimal? {
            return this.minAmount
        }

        fun term(): String? {
            return this.term
        }

        fun interestRate(): String? {
            return this.interestRate
        }

        fun effectiveRate(): String? {
            return this.effectiveRate
        }

        fun ccy(): String? {
            return this.ccy
        }

        fun fee(): String? {
            return this.fee
        }

        fun icon(): String? {
            return this.icon
        }

        fun illustration(): String? {
            return this.illustration
        }

        /**
         * Writes fields in FIELDS order. Indices 1, 3, 4, 10 and 11 are custom-type fields and go
         * through writeCustom with a CustomTypeField cast; the rest are plain strings. Casting any
         * other index that way would throw ClassCastException.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], this@LoanProductDetails.__typename())
                    writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, this@LoanProductDetails.title())
                    writer.writeString(FIELDS[2], this@LoanProductDetails.description())
                    writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, this@LoanProductDetails.maxAmount())
                    writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, this@LoanProductDetails.minAmount())
                    writer.writeString(FIELDS[5], this@LoanProductDetails.term())
                    writer.writeString(FIELDS[6], this@LoanProductDetails.interestRate())
                    writer.writeString(FIELDS[7], this@LoanProductDetails.effectiveRate())
                    writer.writeString(FIELDS[8], this@LoanProductDetails.ccy())
                    writer.writeString(FIELDS[9], this@LoanProductDetails.fee())
                    writer.writeCustom(FIELDS[10] as ResponseField.CustomTypeField, this@LoanProductDetails.icon())
                    writer.writeCustom(FIELDS[11] as ResponseField.CustomTypeField, this@LoanProductDetails.illustration())
                }
            }
        }

        /**
         * Compares all twelve fields in declaration order and stops at the first difference.
         * maxAmount and minAmount use BigDecimal.equals, which also compares scale, so 1.0 and
         * 1.00 count as different.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LoanProductDetails) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.title != other.title) {
                return false
            }
            if (this.description != other.description) {
                return false
            }
            if (this.maxAmount != other.maxAmount) {
                return false
            }
            if (this.minAmount != other.minAmount) {
                return false
            }
            if (this.term != other.term) {
                return false
            }
            if (this.interestRate != other.interestRate) {
                return false
            }
            if (this.effectiveRate != other.effectiveRate) {
                return false
            }
            if (this.ccy != other.ccy) {
                return false
            }
            if (this.fee != other.fee) {
                return false
            }
            return if (this.icon != other.icon) {
                false
            } else this.illustration == other.illustration
        }

        /**
         * Folds fields in declaration order with a multiplier of 31, and each null adds 0. For
         * example, with every nullable field null the result is __typename.hashCode() multiplied
         * by 31 eleven times, wrapping on Int overflow. BigDecimal hashing also depends on scale,
         * consistent with equals.
         */
        override fun hashCode(): Int {
            val hashCode = this.__typename.hashCode() * 31
            val string: String? = this.title
            val hashCode2 = (hashCode + if (string != null) string.hashCode() else 0) * 31
            val description: String? = this.description
            val intValue = (hashCode2 + (if (description != null) description.hashCode() else 0)) * 31
            val maxAmount: BigDecimal? = this.maxAmount
            val hashCode3 = (intValue + (if (maxAmount != null) maxAmount.hashCode() else 0)) * 31
            val bigDecimal: BigDecimal? = this.minAmount
            val intValue2 = (hashCode3 + (if (bigDecimal != null) bigDecimal.hashCode() else 0)) * 31
            val string2: String? = this.term
            val intValue3 = (intValue2 + (if (string2 != null) string2.hashCode() else 0)) * 31
            val string3: String? = this.interestRate
            val intValue4 = (intValue3 + (if (string3 != null) string3.hashCode() else 0)) * 31
            val string4: String? = this.effectiveRate
            val intValue5 = (intValue4 + (if (string4 != null) string4.hashCode() else 0)) * 31
            val string5: String? = this.ccy
            val intValue6 = (intValue5 + (if (string5 != null) string5.hashCode() else 0)) * 31
            val string6: String? = this.fee
            val intValue7 = (intValue6 + (if (string6 != null) string6.hashCode() else 0)) * 31
            val string7: String? = this.icon
            val intValue8 = (intValue7 + (if (string7 != null) string7.hashCode() else 0)) * 31
            val string8: String? = this.illustration
            return intValue8 + if (string8 != null) string8.hashCode() else 0
        }

        override fun toString(): String {
            return "GetLoanRequestProductDetails(__typename=" + this.__typename + ", title=" + this.title + ", description=" + this.description + ", maxAmount=" + this.maxAmount + ", minAmount=" + this.minAmount + ", term=" + this.term + ", interestRate=" + this.interestRate + ", effectiveRate=" + this.effectiveRate + ", ccy=" + this.ccy + ", fee=" + this.fee + ", icon=" + this.icon + ", illustration=" + this.illustration + ")"
        }

        /**
         * FIELDS is shared by read and marshaller. Index i must describe the same field in both,
         * and the order must match the selection set in QUERY_DOCUMENT.
         */
        companion object ProductDetailsMapper {
            private val FIELDS: Array<ResponseField>

            init {
                // The fourth argument is optionality. __typename is required (false) and every
                // other field is optional (true). Custom-type entries name the GraphType used to
                // choose a scalar adapter.
                FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("title", "title", null, true, GraphType.LOCALIZEDSTRING, null), ResponseField.forString("description", "description", null, true, null), ResponseField.forCustomType("maxAmount", "maxAmount", null, true, GraphType.DECIMAL, null), ResponseField.forCustomType("minAmount", "minAmount", null, true, GraphType.DECIMAL, null), ResponseField.forString("term", "term", null, true, null), ResponseField.forString("interestRate", "interestRate", null, true, null), ResponseField.forString("effectiveRate", "effectiveRate", null, true, null), ResponseField.forString("ccy", "ccy", null, true, null), ResponseField.forString("fee", "fee", null, true, null), ResponseField.forCustomType("icon", "icon", null, true, GraphType.ICONSETTINGITEM, null), ResponseField.forCustomType("illustration", "illustration", null, true, GraphType.ICONSETTINGITEM, null))
            }

            /**
             * Reads each field by its FIELDS entry. A missing or null __typename makes the !!
             * throw NullPointerException, while any other absent field simply becomes null.
             */
            fun read(reader: ResponseReader): LoanProductDetails {
                val j: String = reader.readString(FIELDS[0])!!
                val title = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)
                val str = reader.readString(FIELDS[2])
                val maxAmount = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField)
                val minAmount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField)
                val term = reader.readString(FIELDS[5])
                val interestRate = reader.readString(FIELDS[6])
                val effectiveRate = reader.readString(FIELDS[7])
                val ccy = reader.readString(FIELDS[8])
                val fee = reader.readString(FIELDS[9])
                val icon = reader.readCustomType<String>(FIELDS[10] as ResponseField.CustomTypeField)
                val illustration = reader.readCustomType<String>(FIELDS[11] as ResponseField.CustomTypeField)
                // Constructor arguments follow the same order as FIELDS, so j is __typename and
                // str is description.
                return LoanProductDetails(j, title, str, maxAmount, minAmount, term, interestRate, effectiveRate, ccy, fee, icon, illustration)
            }
        }
    }

    /**
     * Intermediate container between Data and the product details. Its details field is null when
     * the server returns no product for the given cibAppType.
     */
    class LoansView(__typename: String, getLoanRequestProductDetails: LoanProductDetails?) {
        private val __typename: String
        private val getLoanRequestProductDetails: LoanProductDetails?

        fun __typename(): String {
            return this.__typename
        }

        fun loanRequestProductDetails(): LoanProductDetails? {
            return this.getLoanRequestProductDetails
        }

        /**
         * Writes __typename, then the nested object. When there are no details, the safe call
         * passes a null marshaller so the object is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], this@LoansView.__typename())
                    writer.writeObject(FIELDS[1], this@LoansView.loanRequestProductDetails()?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LoansView) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            return this.getLoanRequestProductDetails == other.getLoanRequestProductDetails
        }

        /**
         * __typename hash times 31, plus the details hash or 0 when they are null.
         */
        override fun hashCode(): Int {
            val hashCode = this.__typename.hashCode() * 31
            val loanRequestProductDetails: LoanProductDetails? = this.getLoanRequestProductDetails
            return hashCode + if (loanRequestProductDetails != null) loanRequestProductDetails.hashCode() else 0
        }

        override fun toString(): String {
            return "LoansView(__typename=" + this.__typename + ", getLoanRequestProductDetails=" + this.getLoanRequestProductDetails + ")"
        }

        init {
            this.__typename = __typename
            this.getLoanRequestProductDetails = getLoanRequestProductDetails
        }

        /**
         * Mapper for LoansView. FIELDS[1] carries the argument map that links the field to the
         * query variable.
         */
        companion object LoansViewMapper {
            private val FIELDS: Array<ResponseField>

            init {
                // The argument map marks cibAppType as a Variable reference named cibAppType, so
                // its value is looked up in the operation's variables rather than fixed here. This
                // is how the constructor value reaches the nested field.
                FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("getLoanRequestProductDetails", "getLoanRequestProductDetails", mapOf("cibAppType" to mapOf("kind" to "Variable", "variableName" to "cibAppType")), true, null))
            }

            /**
             * The lambda parameter shadows the outer reader and receives the nested object's
             * reader. It is only called when the object is present, otherwise readObject yields
             * null.
             */
            fun read(reader: ResponseReader): LoansView {
                return LoansView(reader.readString(FIELDS[0])!!, reader.readObject<LoanProductDetails>(FIELDS[1]) { reader ->
                    LoanProductDetails.read(reader)
                })
            }
        }
    }

    /**
     * Root of the response tree that the parser returns inside Response. Its only field,
     * loansView, is nullable.
     */
    class Data(loansView: LoansView?) : Operation.Data {
        private val loansView: LoansView?

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            return this.loansView == other.loansView
        }

        override fun hashCode(): Int {
            val loansView: LoansView? = this.loansView
            return if (loansView != null) loansView.hashCode() else 0
        }

        override fun toString(): String {
            return "Data(loansView=" + this.loansView + ")"
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null loansView gives a null marshaller, so the root writes loansView as
                    // null instead of failing.
                    writer.writeObject(FIELDS[0], this@Data.loansView()?.marshaller())
                }
            }
        }

        fun loansView(): LoansView? {
            return this.loansView
        }

        init {
            this.loansView = loansView
        }

        companion object DataMapper {
            private val FIELDS: Array<ResponseField>

            init {
                // loansView takes no arguments and is optional, which matches the nullable
                // constructor parameter.
                FIELDS = arrayOf(ResponseField.forObject("loansView", "loansView", null, true, null))
            }

            /**
             * Builds the root from the top-level reader. LoansView.read is reached only when
             * loansView is present in the response.
             */
            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject<LoansView>(FIELDS[0]) { reader ->
                    LoansView.read(reader)
                })
            }
        }
    }

    /**
     * Built once in init and shared by every query instance through name() and queryDocument().
     */
    companion object {
        private val OPERATION_NAME: OperationName
        private val QUERY_DOCUMENT: String

        init {
            // The query text declares $cibAppType as a required String and selects the same
            // fields, in the same order, as the FIELDS arrays. The dollar signs are escaped for
            // Kotlin. minify strips the extra whitespace before the text is sent.
            QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetLoanRequestProductDetailsQuery(\$cibAppType: String!) {\n  loansView {\n    __typename\n    getLoanRequestProductDetails(cibAppType: \$cibAppType) {\n      __typename\n      title\n      description\n      maxAmount\n      minAmount\n      term\n      interestRate\n      effectiveRate\n      ccy\n      fee\n      icon\n      illustration\n    }\n  }\n}")
            // The name returned here is the same text that follows the query keyword in
            // QUERY_DOCUMENT.
            OPERATION_NAME = object : OperationName {
                override fun name(): String {
                    return "GetLoanRequestProductDetailsQuery"
                }
            }
        }
    }
}
