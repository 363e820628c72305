/*
 * Defines a GraphQL query that fetches transfer purpose codes for one currency string and turns
 * the response into nested Kotlin objects. The single ccy argument is written into the request by
 * the variables object, and the purposeCodes field binds it by variable name. Parsing goes from
 * parse through SimpleOperationResponseParser into responseFieldMapper, which builds Data, then
 * TransfersView, then a list of PurposeCode. Each class reads its fields by index into its own
 * FIELDS array. Each class's marshaller writes the same fields back in that same order.
 */
package app.statement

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
import okio.ByteString

/**
 * ccy is the only input. It drives the variables, equals, hashCode and toString, so two queries
 * built with the same ccy compare equal.
 */
class TransferPurposeCodesQuery(val ccy: String) : Query<TransferPurposeCodesQuery.Data, TransferPurposeCodesQuery.Data, Operation.Variables> {
    /**
     * Delegates to the shared parser, which calls back into this query's responseFieldMapper to
     * build Data.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferPurposeCodesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so the BufferedSource overload does the actual work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<TransferPurposeCodesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters pass ScalarTypeAdapters.DEFAULT. Every scalar in this query
     * is a plain String.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<TransferPurposeCodesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<TransferPurposeCodesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * autoPersistQueries is false and withQueryDocument is true, so the full document text goes
     * into the body. These are the same flags as the one-argument overload further down.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variables: Operation.Variables = object: Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = object: InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The key "ccy" must match the $ccy variable declared in QUERY_DOCUMENT, or the
                // server will not receive the argument.
                writer.writeString("ccy", this@TransferPurposeCodesQuery.ccy)
            }
        }

        // Builds a new map on each call with the same single key the marshaller writes. For
        // example, ccy "EUR" gives {ccy=EUR}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["ccy"] = ccy
            return result
        }
    }

    companion object {
        const val OPERATION_ID: String = "1e3f19d3b10da5ea3540459144f158a071118c583c50ea366ebc3275b8696205"

        /**
         * Minified once, when the companion is initialised. __typename is requested at every
         * object level because the readers below treat it as non-null.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query getTransferPurposeCodes(\$ccy: String!) {\n"
                + "  transfersView {\n"
                + "    __typename\n"
                + "    purposeCodes(ccy: \$ccy) {\n"
                + "      __typename\n"
                + "      code\n"
                + "      description\n"
                + "    }\n"
                + "  }\n"
                + "}"
        )

        /**
         * Must equal the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object: OperationName {
            override fun name(): String = "getTransferPurposeCodes"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response data type and the wrapped type are the same Data class, so nothing is
     * converted.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun toString(): String {
        return "GetTransferPurposeCodesQuery(ccy=$ccy)"
    }

    /**
     * Hashes only ccy, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = ccy.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransferPurposeCodesQuery) return false
        if (ccy != other.ccy) return false
        return true
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for response parsing: the root reader is handed to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes the caller's flags straight through, unlike the two fixed-flag overloads.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * transfersView is declared optional in FIELDS, so a null root field yields Data(null) instead
     * of failing.
     */
    class Data(
        val transfersView: TransfersView?
    ) : Operation.Data {
        // When transfersView is null, a null object is written for FIELDS[0].
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], this@Data.transfersView?.marshaller())
        }

        override fun toString(): String {
            return "Data(transfersView=$transfersView)"
        }

        // Kotlin's nullable hashCode returns 0 for a null transfersView.
        override fun hashCode(): Int = transfersView.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (transfersView != other.transfersView) return false
            return true
        }

        companion object {
            /**
             * invoke and marshaller both use index 0, so this array and those calls must stay in
             * step.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("transfersView", "transfersView", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject(FIELDS[0]) { reader ->
                    TransfersView.invoke(reader)
                })
        }
    }

    class TransfersView(
        val __typename: String,
        val purposeCodes: List<PurposeCode?>?
    ) {
        /**
         * A null list, or a null element within it, is written as null rather than skipped.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@TransfersView.__typename)
            writer.writeList(FIELDS[1], this@TransfersView.purposeCodes) { list, listItemWriter ->
                list?.forEach { purposeCode ->
                    listItemWriter.writeObject(purposeCode?.marshaller())
                }
            }
        }

        override fun toString(): String {
            return "TransfersView(__typename=$__typename, purposeCodes=$purposeCodes)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (purposeCodes?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TransfersView) return false
            if (__typename != other.__typename) return false
            if (purposeCodes != other.purposeCodes) return false
            return true
        }

        companion object {
            /**
             * The arguments map declares that purposeCodes takes its ccy argument from the
             * variable named ccy. This mirrors the query document.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "purposeCodes", "purposeCodes",
                    mapOf(
                        "ccy" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "ccy"
                        )
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): TransfersView {
                // __typename is marked non-null in FIELDS. If the value is missing, !! throws
                // NullPointerException and no partial object is returned.
                val __typename = reader.readString(FIELDS[0])!!
                // Each list item is read as an object. A null list or a null item stays null,
                // which is why the type is List<PurposeCode?>?.
                val purposeCodes = reader.readList(
                    FIELDS[1]
                ) { listItemReader ->
                    listItemReader.readObject { reader ->
                        PurposeCode.invoke(reader)
                    }
                }
                return TransfersView(__typename, purposeCodes)
            }
        }
    }

    class PurposeCode(
        val __typename: String,
        val code: String?,
        val description: String?
    ) {
        /**
         * Fields are written in FIELDS order: __typename, code, description.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], this@PurposeCode.__typename)
            writer.writeString(FIELDS[1], this@PurposeCode.code)
            writer.writeString(FIELDS[2], this@PurposeCode.description)
        }

        override fun toString(): String {
            return "PurposeCode(__typename=$__typename, code=$code, description=$description)"
        }

        /**
         * Null fields contribute 0 to the hash. For example, with both code and description null,
         * the result is 31*31*__typename.hashCode().
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurposeCode) return false
            if (__typename != other.__typename) return false
            if (code != other.code) return false
            if (description != other.description) return false
            return true
        }

        companion object {
            /**
             * code and description are optional, so the server may return null for either one.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("description", "description", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PurposeCode {
                // __typename is read first and forced non-null. The two optional strings pass
                // through as they are.
                val __typename = reader.readString(FIELDS[0])!!
                return PurposeCode(
                    __typename,
                    reader.readString(FIELDS[1]),
                    reader.readString(FIELDS[2])
                )
            }
        }
    }

}
