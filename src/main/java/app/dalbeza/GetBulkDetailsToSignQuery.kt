/*
 * Describes one Apollo GraphQL query that fetches a bulk import by importId, one page of its lines
 * chosen by first, offset and errorOnly, its total amounts and its canCancel flag, then turns the
 * JSON reply into nested data classes. The caller builds the query with its four variables.
 * variables() hands these to the Apollo runtime, which writes them into the request body next to
 * the minified document or the operation id. responseFieldMapper() starts parsing at Data, which
 * reads BulkFiles, then BulkFile, then each Line with its Fields and each TotalAmount. Each nested
 * class keeps a RESPONSE_FIELDS array whose positions are shared by its fromResponse and
 * marshaller, so both must change together.
 */
package app.dalbeza

import app.banking.input.GraphType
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
import java.math.BigDecimal

/**
 * The four constructor values serve both as the GraphQL variables and as the basis of equals and
 * hashCode, so two queries with the same import, page and filter compare equal.
 */
class GetBulkDetailsToSignQuery(val importId: BigDecimal, val first: Int, val offset: Int, val errorOnly: Boolean) : Query<GetBulkDetailsToSignQuery.Data, GetBulkDetailsToSignQuery.Data, Operation.Variables> {
    /**
     * Hands the response envelope to the library parser, which uses responseFieldMapper() for the
     * data part; reading the source can throw IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBulkDetailsToSignQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the stream overload above does the
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBulkDetailsToSignQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so the DECIMAL fields are decoded by whatever
     * adapter that default set holds.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBulkDetailsToSignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBulkDetailsToSignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query document and not only the operation id.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object {
        // Returned by operationId(); it is sent with or instead of the document depending on how
        // the request body is composed.
        const val OPERATION_ID = "ab5ba8b12b19a34d171cbdd4ec1e45290a1e153d3a3ab1e7cec95a4c52fd5021"

        // Stored in minified form
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetBulkDetailsToSignQuery(\$importId: Decimal!, \$first: Int!, \$offset: Int!, \$errorOnly: Boolean!) {\n" +
                "  bulkFiles {\n" +
                "    __typename\n" +
                "    bulkFile(importId: \$importId) {\n" +
                "      __typename\n" +
                "      lines: importFileLines(first: \$first, offset: \$offset, errorOnly: \$errorOnly) {\n" +
                "        __typename\n" +
                "        amount\n" +
                "        docNo\n" +
                "        fields: sortedImportFileLineFields {\n" +
                "          __typename\n" +
                "          fieldName\n" +
                "          fieldValue\n" +
                "        }\n" +
                "      }\n" +
                "      totalAmounts {\n" +
                "        __typename\n" +
                "        amount\n" +
                "        currency\n" +
                "      }\n" +
                "      canCancel\n" +
                "    }\n" +
                "  }\n" +
                "}")

        // Returned by name(); gives the same operation name that QUERY_DOCUMENT declares.
        private val OPERATION: OperationName = object : OperationName {
            override fun name() = "GetBulkDetailsToSignQuery"
        }
    }

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so wrapping returns its argument unchanged, and
     * null stays null.
     */
    override fun wrapData(data: GetBulkDetailsToSignQuery.Data?) = data

    override fun name(): OperationName = OPERATION

    /**
     * Returns the single holder created with this instance; since the constructor values are vals,
     * every call yields the same variables.
     */
    override fun variables(): Operation.Variables = variablesHolder

    @Transient
    private val variablesHolder = object : Operation.Variables() {
        // Builds a new LinkedHashMap on each call. Keys keep the order importId, first, offset,
        // errorOnly, and changes a caller makes to the map do not reach the query.
        override fun valueMap(): MutableMap<String, Any> = LinkedHashMap<String, Any>().also {
            it.put("importId", importId)
            it.put("first", first)
            it.put("offset", offset)
            it.put("errorOnly", errorOnly)
        }

        // Writes the variables into the request JSON. importId goes through the DECIMAL custom
        // type, so the registered adapter decides how the BigDecimal is encoded; the other three
        // are written as plain JSON int and boolean.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
            it.writeCustom("importId", GraphType.DECIMAL, importId)
            it.writeInt("first", first)
            it.writeInt("offset", offset)
            it.writeBoolean("errorOnly", errorOnly)
        }
    }

    /**
     * Creates a new mapper on each call that passes the reader for the data object to
     * Data.fromResponse.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.fromResponse(responseReader)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose persisted-query mode and whether to include the document; the two
     * shorter overloads fix these to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Compares value by value. importId uses BigDecimal.equals, which also checks scale, so
     * queries built with 1.0 and 1.00 are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBulkDetailsToSignQuery) return false
        if (importId != other.importId) return false
        if (first != other.first) return false
        if (offset != other.offset) return false
        if (errorOnly != other.errorOnly) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting errorOnly as 1 when true.
     * For an importId hash h, first 10, offset 0 and errorOnly false, the result is
     * 31*(31*(31*h+10)+0)+0. BigDecimal.hashCode also depends on scale, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * importId.hashCode() + first) + offset) + (if (errorOnly) 1 else 0)

    override fun toString(): String =
            "GetBulkDetailsToSignQuery(importId=$importId, first=$first, offset=$offset, errorOnly=$errorOnly)"

    /**
     * Root of the reply. bulkFiles is nullable, so a null object in the JSON gives Data(null)
     * instead of a parse failure.
     */
    data class Data(val bulkFiles: BulkFiles?) : Operation.Data {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("bulkFiles", "bulkFiles", null, true, null)
            )

            /**
             * readObject invokes the lambda only for a present object and passes it a reader
             * scoped to that object.
             */
            fun fromResponse(responseReader: ResponseReader): Data = Data(
                    responseReader.readObject(RESPONSE_FIELDS[0]) { reader -> BulkFiles.fromResponse(reader) }
            )
        }

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeObject(RESPONSE_FIELDS[0], bulkFiles?.marshaller())
        }
    }

    /**
     * __typename is non-null and is read with !!, so a reply without it throws
     * NullPointerException while parsing. The same holds in every nested class below.
     */
    data class BulkFiles(val __typename: String, val bulkFile: BulkFile?) {
        companion object {
            /**
             * The bulkFile entry records its importId argument as a reference to the query
             * variable of that name, not as a literal value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("bulkFile", "bulkFile", mapOf(
                            "importId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "importId")), true, null)
            )

            fun fromResponse(responseReader: ResponseReader): BulkFiles = BulkFiles(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readObject(RESPONSE_FIELDS[1]) { reader -> BulkFile.fromResponse(reader) }
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], bulkFile?.marshaller())
        }
    }

    /**
     * lines and totalAmounts are nullable lists of nullable items, so a missing list and a missing
     * entry have to be handled separately.
     */
    data class BulkFile(val __typename: String, val lines: List<Line?>?, val totalAmounts: List<TotalAmount?>?, val canCancel: Boolean?) {
        companion object {
            /**
             * The lines entry has the response name "lines" and the schema field importFileLines;
             * all three of its arguments point to query variables.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("lines", "importFileLines", mapOf(
                            "first" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "first"),
                            "offset" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "offset"),
                            "errorOnly" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "errorOnly")
                    ), true, null),
                    ResponseField.forList("totalAmounts", "totalAmounts", null, true, null),
                    ResponseField.forBoolean("canCancel", "canCancel", null, true, null)
            )

            /**
             * Reads the entries in RESPONSE_FIELDS order, mapping each list item as an object
             * through the child class's fromResponse.
             */
            fun fromResponse(responseReader: ResponseReader): BulkFile = BulkFile(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { Line.fromResponse(it) } },
                    responseReader.readList(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readObject { TotalAmount.fromResponse(it) } },
                    responseReader.readBoolean(RESPONSE_FIELDS[3])
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // For a null list the forEach is skipped; a null entry is written as a null object,
            // which keeps list positions intact.
            it.writeList(RESPONSE_FIELDS[1], lines, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
            it.writeList(RESPONSE_FIELDS[2], totalAmounts, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
            it.writeBoolean(RESPONSE_FIELDS[3], canCancel)
        }
    }

    /**
     * amount is a Decimal custom type. Casting RESPONSE_FIELDS[1] to CustomTypeField holds because
     * that entry is built with forCustomType.
     */
    data class Line(val __typename: String, val amount: BigDecimal?, val docNo: String?, val fields: List<Field?>?) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                    ResponseField.forString("docNo", "docNo", null, true, null),
                    ResponseField.forList("fields", "sortedImportFileLineFields", null, true, null)
            )

            /**
             * The fields list is read from sortedImportFileLineFields under the response name
             * "fields".
             */
            fun fromResponse(responseReader: ResponseReader): Line = Line(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    responseReader.readString(RESPONSE_FIELDS[2]),
                    responseReader.readList(RESPONSE_FIELDS[3]) { listItemReader -> listItemReader.readObject { Field.fromResponse(it) } }
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, amount)
            it.writeString(RESPONSE_FIELDS[2], docNo)
            it.writeList(RESPONSE_FIELDS[3], fields, { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
        }
    }

    /**
     * A name and value pair on one line; both parts may be null.
     */
    data class Field(val __typename: String, val fieldName: String?, val fieldValue: String?) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("fieldName", "fieldName", null, true, null),
                    ResponseField.forString("fieldValue", "fieldValue", null, true, null)
            )

            fun fromResponse(responseReader: ResponseReader): Field = Field(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readString(RESPONSE_FIELDS[1]),
                    responseReader.readString(RESPONSE_FIELDS[2])
            )
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], fieldName)
            it.writeString(RESPONSE_FIELDS[2], fieldValue)
        }
    }

    /**
     * Pairs an amount with a currency string. Both are nullable, and amount goes through the
     * DECIMAL adapter as in Line.
     */
    data class TotalAmount(val __typename: String, val amount: BigDecimal?, val currency: String?) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
                    ResponseField.forString("currency", "currency", null, true, null)
            )

            fun fromResponse(responseReader: ResponseReader): TotalAmount = TotalAmount(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    responseReader.readString(RESPONSE_FIELDS[2])
            )
        }

        /**
         * Writes the same three entries that fromResponse reads, in the same order.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, amount)
            it.writeString(RESPONSE_FIELDS[2], currency)
        }
    }


}
