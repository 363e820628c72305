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
 * Apollo operation that fetches the schedule totals for one loan. The only input is loanKey, so
 * two queries with the same loanKey are equal and hash alike, which lets them share cache and
 * deduplication keys.
 */
class GetLoanScheduleTotalsQuery(val loanKey: Long) : Query<GetLoanScheduleTotalsQuery.Data, GetLoanScheduleTotalsQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanScheduleTotalsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanScheduleTotalsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanScheduleTotalsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanScheduleTotalsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Marked transient so that serialising the query object skips this anonymous object, which
     * holds a reference to the enclosing query; it is rebuilt from loanKey on construction.
     */
    @Transient
    private val variableSet: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            val query = this@GetLoanScheduleTotalsQuery
            return VariablesMarshaller(query)
        }

        // The key "loanKey" must match the $loanKey variable declared in QUERY_DOCUMENT and the
        // argument map in Result.FIELDS; renaming one side alone leaves the server variable
        // unbound.
        override fun valueMap(): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            map.put("loanKey", loanKey)
            return map
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return GetLoanScheduleTotalsQuery.DataFieldMapper()
    }

    override fun name(): OperationName {
        return GetLoanScheduleTotalsQuery.Companion.OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variableSet
    }

    /**
     * Hash sent in place of the document when persisted queries are used. It is tied to the exact
     * text of QUERY_DOCUMENT, so any edit to the query text must come with a new id or the server
     * will resolve a different document.
     */
    override fun operationId(): String {
        return "5e84bf6a5554259f8b404d5d2f84daa216bef877d0df2a5ffcfedf5401a5bd57"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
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
     * Defaults to no auto-persisting and always including the full document, so a server that does
     * not know the operationId can still execute the request.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    /**
     * Data is both the response type and the wrapped type, so no conversion is needed here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetLoanScheduleTotalsQuery) {
            return false
        }
        // Only loanKey is compared; variableSet is derived from it and need not be checked.
        return loanKey == other.loanKey
    }

    override fun hashCode(): Int {
        return loanKey.hashCode()
    }

    override fun toString(): String {
        return "GetLoanScheduleTotalsQuery(loanKey=$loanKey)"
    }

    class VariablesMarshaller(private val query: GetLoanScheduleTotalsQuery) :
        InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Written as the custom scalar LONGGRAPHTYPE rather than a plain number, so the
            // registered adapter for that scalar decides how the Long is encoded; the type must
            // agree with "LongGraphType!" in the document.
            writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, query.loanKey)
        }
    }

    /**
     * Root of the response. result is nullable because the "result" field is declared optional, so
     * a null loansView yields Data(null) rather than a parse failure.
     */
    class Data(val result: Result?) : Operation.Data {
        companion object {
            /**
             * The response key "result" is the alias from the document and "loansView" is the
             * server field; the reader looks values up by the alias, so both strings must stay in
             * step with QUERY_DOCUMENT.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("result", "loansView", null, true, null)
            )

            fun parse(reader: ResponseReader): Data {
                val result = reader.readObject(
                    FIELDS[0], { reader ->
                    Result.parse(
                        reader
                    )
                }
                )
                return Data(result)
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    val field = GetLoanScheduleTotalsQuery.Data.Companion.FIELDS[0]
                    val result = this@Data.result
                    // A null result writes a null object instead of skipping the field, so a
                    // cached response keeps the key with an explicit null.
                    writer.writeObject(field, result?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            val that = other
            if (this.result != that.result) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null result hashes to 0, consistent with equals treating two null results as
            // equal.
            return if ((this.result != null)) this.result.hashCode() else 0
        }

        override fun toString(): String {
            return "Data(result=" + this.result + ")"
        }
    }

    /**
     * Wrapper returned by loansView. detailsTotals is null when the server returns no totals for
     * the given loanKey or omits the field.
     */
    class Result(val typename: String, val detailsTotals: DetailsTotals?) {
        companion object {
            /**
             * The argument map passes the operation variable by name rather than by value, so the
             * cache key for loanScheduleTotals includes the actual loanKey and totals for
             * different loans do not overwrite each other.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "detailsTotals",
                    "loanScheduleTotals",
                    mapOf("loanKey" to mapOf("kind" to "Variable", "variableName" to "loanKey")),
                    true,
                    null
                )
            )

            fun parse(reader: ResponseReader): Result {
                // __typename is declared non-optional, so a missing value is treated as a
                // malformed response and throws here instead of producing a partly filled object.
                val typename = reader.readString(FIELDS[0])!!
                val detailsTotals = reader.readObject(
                    FIELDS[1], { reader ->
                    DetailsTotals.parse(
                        reader
                    )
                }
                )
                return Result(typename, detailsTotals)
            }
        }

        /**
         * Field order matches FIELDS and parse, so a value written here reads back into the same
         * property.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        GetLoanScheduleTotalsQuery.Result.Companion.FIELDS[0],
                        this@Result.typename
                    )
                    val field = GetLoanScheduleTotalsQuery.Result.Companion.FIELDS[1]
                    val detailsTotals = this@Result.detailsTotals
                    writer.writeObject(field, detailsTotals?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Result) {
                return false
            }
            val that = other
            if (this.typename != that.typename) {
                return false
            }
            if (this.detailsTotals != that.detailsTotals) {
                return false
            }
            return true
        }

        /**
         * Starting at 0 and multiplying before each add gives the usual 31-based combination; for
         * example, with typename hash 5 and a null detailsTotals the result is (0*31+5)*31+0 =
         * 155.
         */
        override fun hashCode(): Int {
            var h0 = 0
            h0 *= 31
            h0 += this.typename.hashCode()
            h0 *= 31
            h0 += if ((this.detailsTotals != null)) this.detailsTotals.hashCode() else 0
            return h0
        }

        override fun toString(): String {
            return "Result(__typename=" + this.typename + ", detailsTotals=" + this.detailsTotals + ")"
        }
    }

    /**
     * Every amount is a nullable BigDecimal, so a field the server leaves null stays null instead
     * of being read as zero. Property names principal and interest are the aliases for the server
     * fields priAmt and intAmt.
     */
    class DetailsTotals(
        val typename: String,
        val scheduleTotalAmt: BigDecimal?,
        val exportUrl: String?,
        val principal: BigDecimal?,
        val interest: BigDecimal?,
        val forgiveInt: BigDecimal?,
        val graceInt: BigDecimal?,
        val extIntAmt: BigDecimal?,
        val fee: BigDecimal?,
        val commissionRs: BigDecimal?,
        val commissionNs: BigDecimal?,
        val forgiveFee: BigDecimal?,
        val forgiveOdi: BigDecimal?,
        val penalty: BigDecimal?
    ) {
        companion object {
            /**
             * Indexes into this array are fixed by position in parse and marshaller; inserting or
             * reordering an entry shifts every later index, so all three places must change
             * together.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("scheduleTotalAmt", "scheduleTotalAmt", null, true, GraphType.DECIMAL, null),
                ResponseField.forString("exportUrl", "exportUrl", null, true, null),
                ResponseField.forCustomType("principal", "priAmt", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("interest", "intAmt", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("forgiveInt", "forgiveInt", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("graceInt", "graceInt", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("extIntAmt", "extIntAmt", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("fee", "fee", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("commissionRs", "commissionRs", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("commissionNs", "commissionNs", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("forgiveFee", "forgiveFee", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("forgiveOdi", "forgiveOdi", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("penalty", "penalty", null, true, GraphType.DECIMAL, null)
            )

            fun parse(reader: ResponseReader): DetailsTotals {
                // Only __typename is required, and it throws if absent; every other field may come
                // back null.
                val typename = reader.readString(FIELDS[0])!!
                // The cast is needed because readCustomType takes a CustomTypeField, while the
                // array is typed as the base ResponseField. The DECIMAL adapter must be registered
                // for the reads to produce BigDecimal values.
                val scheduleTotalAmt = reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)
                val exportUrl = reader.readString(FIELDS[2])
                val principal = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField)
                val interest = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField)
                val forgiveInt = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField)
                val graceInt = reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField)
                val extIntAmt = reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField)
                val fee = reader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField)
                val commissionRs = reader.readCustomType<BigDecimal>(FIELDS[9] as ResponseField.CustomTypeField)
                val commissionNs = reader.readCustomType<BigDecimal>(FIELDS[10] as ResponseField.CustomTypeField)
                val forgiveFee = reader.readCustomType<BigDecimal>(FIELDS[11] as ResponseField.CustomTypeField)
                val forgiveOdi = reader.readCustomType<BigDecimal>(FIELDS[12] as ResponseField.CustomTypeField)
                val penalty = reader.readCustomType<BigDecimal>(FIELDS[13] as ResponseField.CustomTypeField)
                return DetailsTotals(
                    typename,
                    scheduleTotalAmt,
                    exportUrl,
                    principal,
                    interest,
                    forgiveInt,
                    graceInt,
                    extIntAmt,
                    fee,
                    commissionRs,
                    commissionNs,
                    forgiveFee,
                    forgiveOdi,
                    penalty
                )
            }
        }

        /**
         * Writes the fields in the same order and under the same FIELDS entries that parse reads,
         * so a cached record reads back with identical values.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[0],
                        this@DetailsTotals.typename
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[1] as ResponseField.CustomTypeField,
                        this@DetailsTotals.scheduleTotalAmt
                    )
                    writer.writeString(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[2],
                        this@DetailsTotals.exportUrl
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[3] as ResponseField.CustomTypeField,
                        this@DetailsTotals.principal
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[4] as ResponseField.CustomTypeField,
                        this@DetailsTotals.interest
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[5] as ResponseField.CustomTypeField,
                        this@DetailsTotals.forgiveInt
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[6] as ResponseField.CustomTypeField,
                        this@DetailsTotals.graceInt
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[7] as ResponseField.CustomTypeField,
                        this@DetailsTotals.extIntAmt
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[8] as ResponseField.CustomTypeField,
                        this@DetailsTotals.fee
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[9] as ResponseField.CustomTypeField,
                        this@DetailsTotals.commissionRs
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[10] as ResponseField.CustomTypeField,
                        this@DetailsTotals.commissionNs
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[11] as ResponseField.CustomTypeField,
                        this@DetailsTotals.forgiveFee
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[12] as ResponseField.CustomTypeField,
                        this@DetailsTotals.forgiveOdi
                    )
                    writer.writeCustom(
                        GetLoanScheduleTotalsQuery.DetailsTotals.Companion.FIELDS[13] as ResponseField.CustomTypeField,
                        this@DetailsTotals.penalty
                    )
                }
            }
        }

        /**
         * Uses BigDecimal.equals, which takes scale into account, so 1.0 and 1.00 are unequal here
         * even though compareTo would treat them as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is DetailsTotals) {
                return false
            }
            val that = other
            if (this.typename != that.typename) {
                return false
            }
            if (this.scheduleTotalAmt != that.scheduleTotalAmt) {
                return false
            }
            if (this.exportUrl != that.exportUrl) {
                return false
            }
            if (this.principal != that.principal) {
                return false
            }
            if (this.interest != that.interest) {
                return false
            }
            if (this.forgiveInt != that.forgiveInt) {
                return false
            }
            if (this.graceInt != that.graceInt) {
                return false
            }
            if (this.extIntAmt != that.extIntAmt) {
                return false
            }
            if (this.fee != that.fee) {
                return false
            }
            if (this.commissionRs != that.commissionRs) {
                return false
            }
            if (this.commissionNs != that.commissionNs) {
                return false
            }
            if (this.forgiveFee != that.forgiveFee) {
                return false
            }
            if (this.forgiveOdi != that.forgiveOdi) {
                return false
            }
            if (this.penalty != that.penalty) {
                return false
            }
            return true
        }

        /**
         * Each nullable field contributes 0 when null, and fields are folded in declaration order,
         * which is consistent with the field-by-field equals above.
         */
        override fun hashCode(): Int {
            var h0 = 0
            h0 *= 31
            h0 += this.typename.hashCode()
            h0 *= 31
            h0 += if ((this.scheduleTotalAmt != null)) this.scheduleTotalAmt.hashCode() else 0
            h0 *= 31
            h0 += if ((this.exportUrl != null)) this.exportUrl.hashCode() else 0
            h0 *= 31
            h0 += if ((this.principal != null)) this.principal.hashCode() else 0
            h0 *= 31
            h0 += if ((this.interest != null)) this.interest.hashCode() else 0
            h0 *= 31
            h0 += if ((this.forgiveInt != null)) this.forgiveInt.hashCode() else 0
            h0 *= 31
            h0 += if ((this.graceInt != null)) this.graceInt.hashCode() else 0
            h0 *= 31
            h0 += if ((this.extIntAmt != null)) this.extIntAmt.hashCode() else 0
            h0 *= 31
            h0 += if ((this.fee != null)) this.fee.hashCode() else 0
            h0 *= 31
            h0 += if ((this.commissionRs != null)) this.commissionRs.hashCode() else 0
            h0 *= 31
            h0 += if ((this.commissionNs != null)) this.commissionNs.hashCode() else 0
            h0 *= 31
            h0 += if ((this.forgiveFee != null)) this.forgiveFee.hashCode() else 0
            h0 *= 31
            h0 += if ((this.forgiveOdi != null)) this.forgiveOdi.hashCode() else 0
            h0 *= 31
            h0 += if ((this.penalty != null)) this.penalty.hashCode() else 0
            return h0
        }

        override fun toString(): String {
            return "DetailsTotals(__typename=" + this.typename + ", scheduleTotalAmt=" + this.scheduleTotalAmt + ", exportUrl=" + this.exportUrl + ", principal=" + this.principal + ", interest=" + this.interest + ", forgiveInt=" + this.forgiveInt + ", graceInt=" + this.graceInt + ", extIntAmt=" + this.extIntAmt + ", fee=" + this.fee + ", commissionRs=" + this.commissionRs + ", commissionNs=" + this.commissionNs + ", forgiveFee=" + this.forgiveFee + ", forgiveOdi=" + this.forgiveOdi + ", penalty=" + this.penalty + ")"
        }
    }

    /**
     * Entry point Apollo uses to turn a response into Data; it delegates to Data.parse, which
     * reads the tree from the root down.
     */
    class DataFieldMapper : ResponseFieldMapper<Data> {
        public override fun map(responseReader: ResponseReader): GetLoanScheduleTotalsQuery.Data {
            return GetLoanScheduleTotalsQuery.Data.Companion.parse(
                responseReader
            )
        }
    }

    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // Must equal the operation name in QUERY_DOCUMENT, since the server and the
                // persisted-query lookup both use it.
                return "getLoanScheduleTotals"
            }
        }
        /**
         * Minified once when the class loads. The aliases here (result, detailsTotals, principal,
         * interest) are the response keys the FIELDS arrays read, and the escaped \$ keeps Kotlin
         * from treating $loanKey as string interpolation.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getLoanScheduleTotals(\$loanKey: LongGraphType!) {\n" +
                    "  result: loansView {\n" +
                    "    __typename\n" +
                    "    detailsTotals: loanScheduleTotals(loanKey: \$loanKey) {\n" +
                    "      __typename\n" +
                    "      scheduleTotalAmt\n" +
                    "      exportUrl\n" +
                    "      principal: priAmt\n" +
                    "      interest: intAmt\n" +
                    "      forgiveInt\n" +
                    "      graceInt\n" +
                    "      extIntAmt\n" +
                    "      fee\n" +
                    "      commissionRs\n" +
                    "      commissionNs\n" +
                    "      forgiveFee\n" +
                    "      forgiveOdi\n" +
                    "      penalty\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
    }
}
