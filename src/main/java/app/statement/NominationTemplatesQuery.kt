/*
 * Defines a GraphQL query that asks the server for nomination templates matching a transfer type,
 * destination account number, currency and optional country code, and maps the JSON reply into
 * nested typed objects. Outbound, the variables marshaller writes the four constructor values into
 * the body that composeRequestBody builds around the minified QUERY_DOCUMENT. Inbound, parse hands
 * the bytes to SimpleOperationResponseParser, which calls responseFieldMapper; that reads Data,
 * then TransfersView, then each NominationTemplate through their fromResponse functions, each
 * walking its own FIELDS array by index. The marshaller methods reverse that path through the same
 * FIELDS. Content-based equals and hashCode let queries and results be compared by value.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.TransferType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation

/**
 * The four constructor values are the only per-query state and are read-only, so the variables
 * object built from them stays consistent with the instance.
 */
class NominationTemplatesQuery(
    val operationType: TransferType,
    val destinationAccountNumber: String,
    val ccy: String,
    val countryCode: Input<String>
) : Query<NominationTemplatesQuery.Data, NominationTemplatesQuery.Data, Operation.Variables> {
    /**
     * Every other parse overload ends up here, after wrapping bytes into a BufferedSource or
     * supplying default scalar adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<NominationTemplatesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies byteString into a new okio Buffer so it can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<NominationTemplatesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The adapter-less overloads fall back to ScalarTypeAdapters.DEFAULT, so custom scalar
     * mappings apply only when adapters are passed explicitly.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<NominationTemplatesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<NominationTemplatesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean no automatic persisted query and include the query document
     * text, the same pair used by the single-adapter overload further down.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Marked transient so it is skipped by Java serialization; the anonymous object captures the
     * enclosing query and reads its current properties each time it is asked.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The marshaller sends operationType as its rawValue string, whereas valueMap below
            // stores the enum value itself.
            return InputFieldMarshaller { writer ->
                writer.writeString("operationType", operationType.rawValue)
                writer.writeString("destinationAccountNumber", destinationAccountNumber)
                writer.writeString("ccy", ccy)
                // countryCode is only sent when the optional input was set
                if (this@NominationTemplatesQuery.countryCode.defined) {
                    writer.writeString("countryCode", countryCode.value)
                }
            }
        }

        // A LinkedHashMap keeps the keys in insertion order: operationType,
        // destinationAccountNumber, ccy, then countryCode. With an undefined countryCode the map
        // has three entries; a defined Input whose value is null still adds the fourth key, mapped
        // to null.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["operationType"] = operationType
            result["destinationAccountNumber"] = destinationAccountNumber
            result["ccy"] = ccy
            // countryCode is only included when the optional input was set
            if (countryCode.defined) {
                result["countryCode"] = countryCode.value
            }
            return result
        }
    }

    /**
     * Lets callers choose persisted-query and document-inclusion flags plus scalar adapters
     * instead of the fixed defaults.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )


    override fun name() = OPERATION_NAME

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Data serves as both type arguments of Query, so no wrapping is needed and the parsed value
     * is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this mapper with a reader positioned at the response's data object.
     */
    override fun responseFieldMapper() = ResponseFieldMapper<Data> { responseReader ->
        return@ResponseFieldMapper Data.fromResponse(responseReader)
    }

    override fun variables() = variables

    /**
     * A constant string, not derived at runtime from QUERY_DOCUMENT, so editing the document text
     * leaves this value unchanged.
     */
    override fun operationId() = "9270b4a24ed6e52af382757cf463e7e6c9bed4178aaec1a8a34a1a8e48d539a1"

    /**
     * countryCode is printed through Input's own toString rather than its raw value.
     */
    override fun toString() = "GetNominationTemplatesQuery(operationType=$operationType, destinationAccountNumber=$destinationAccountNumber" +
            ", ccy=$ccy, countryCode=$countryCode)"

    /**
     * Two queries are equal only when all four arguments match; countryCode is compared as an
     * Input, so its defined state and value both take part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NominationTemplatesQuery) {
            return false
        }
        if (this.operationType != other.operationType) {
            return false
        }
        if (this.destinationAccountNumber != other.destinationAccountNumber) {
            return false
        }
        if (this.ccy != other.ccy) {
            return false
        }
        if (this.countryCode != other.countryCode) {
            return false
        }
        return true
    }

    /**
     * Starting from 0, each step multiplies by 31 and adds the next hash, giving ((h1*31 + h2)*31
     * + h3)*31 + h4; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + this.operationType.hashCode()
        result = result * 31 + this.destinationAccountNumber.hashCode()
        result = result * 31 + this.ccy.hashCode()
        result = result * 31 + this.countryCode.hashCode()
        return result
    }

    /**
     * transfersView is nullable, matching the optional flag in FIELDS, so a response whose
     * transfersView is null still yields a Data.
     */
    class Data(val transfersView: TransfersView?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(FIELDS[0], transfersView?.marshaller())
        }

        companion object {
            /**
             * Positional arguments are response name, field name, arguments (none), optional
             * (true) and conditions (none).
             */
            val FIELDS = arrayOf(
                ResponseField.forObject(
                    "transfersView",
                    "transfersView", null, true, null
                )
            )

            /**
             * The lambda builds TransfersView from the nested reader positioned at that object.
             */
            fun fromResponse(reader: ResponseReader) = Data(
                reader.readObject<TransfersView>(FIELDS[0]) { reader -> TransfersView.fromResponse(reader) }
            )
        }

        override fun toString() = "Data(transfersView=$transfersView)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (this.transfersView != other.transfersView) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            // A null transfersView contributes 0 to the hash.
            result = result * 31 + (this.transfersView?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Both the list and its entries are nullable, so consumers must handle a null list and null
     * templates inside it.
     */
    class TransfersView(val __typename: String, val getNominationTemplates: List<NominationTemplate?>?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            // Null entries are written through item?.marshaller(), producing null objects in the
            // output list rather than being dropped.
            writer.writeList(FIELDS[1], getNominationTemplates) { list, listItemWriter ->
                list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * Each argument of getNominationTemplates refers by name to an operation variable, so
             * the argument names here must match the keys written by the variables marshaller.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "getNominationTemplates",
                    "getNominationTemplates",
                    mapOf(
                        "operationType" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "operationType"
                        ),
                        "destinationAccountNumber" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "destinationAccountNumber"
                        ),
                        "ccy" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "ccy"
                        ),
                        "countryCode" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "countryCode"
                        )
                    ),
                    true, null
                )
            )

            /**
             * __typename is declared non-optional, so a null value reaches the !! and throws a
             * NullPointerException while parsing.
             */
            fun fromResponse(reader: ResponseReader) = TransfersView(
                reader.readString(FIELDS[0])!!,
                reader.readList<NominationTemplate>(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject<NominationTemplate> { reader -> NominationTemplate.fromResponse(reader) }
                }
            )
        }

        override fun toString() = "TransfersView(__typename=$__typename, getNominationTemplates=$getNominationTemplates)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TransfersView) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.getNominationTemplates != other.getNominationTemplates) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + this.__typename.hashCode()
            result = result * 31 + (this.getNominationTemplates?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * nomination and nominationTags may be null, and tags inside the list may be null too.
     */
    class NominationTemplate(val __typename: String, val nomination: String?, val nominationTags: List<String?>?) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], nomination)
            writer.writeList(FIELDS[2], nominationTags) { list, listItemWriter ->
                list?.forEach { item -> listItemWriter.writeString(item) }
            }
        }

        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString("nomination", "nomination", null, true, null),
                ResponseField.forList(
                    "nominationTags",
                    "nominationTags", null, true, null
                )
            )

            /**
             * The FIELDS indexes here must stay aligned with the order used by marshaller: 0
             * typename, 1 nomination, 2 tags.
             */
            fun fromResponse(reader: ResponseReader) = NominationTemplate(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1]),
                reader.readList<String>(FIELDS[2]) { reader -> reader.readString() }
            )
        }

        /**
         * The printed prefix differs from the class name.
         */
        override fun toString() = "GetNominationTemplate(__typename=$__typename, nomination=$nomination, nominationTags=$nominationTags)"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is NominationTemplate) {
                return false
            }
            if (this.__typename != other.__typename) {
                return false
            }
            if (this.nomination != other.nomination) {
                return false
            }
            if (this.nominationTags != other.nominationTags) {
                return false
            }
            return true
        }

        /**
         * Null nomination or tags contribute 0 at their step, so a template with both null hashes
         * as __typename.hashCode() times 961.
         */
        override fun hashCode(): Int {
            var result = 0
            result = result * 31 + this.__typename.hashCode()
            result = result * 31 + (this.nomination?.hashCode() ?: 0)
            result = result * 31 + (this.nominationTags?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Both values are built once when the companion is initialised and shared by every query
     * instance.
     */
    companion object {
        /**
         * The trimMargin call strips everything up to and including "|" on each line before the
         * document is passed to QueryDocumentMinifier.minify. The ${'$'} escapes produce literal GraphQL variable signs.
         */
        private val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify(
                """
                   |query GetNominationTemplatesQuery(${'$'}operationType: TransferOperationType!, ${'$'}destinationAccountNumber: String!, ${'$'}ccy: String!, ${'$'}countryCode: String) {
                   |  transfersView {
                   |    __typename
                   |    getNominationTemplates(operationType: ${'$'}operationType, destinationAccountNumber: ${'$'}destinationAccountNumber, ccy: ${'$'}ccy, countryCode: ${'$'}countryCode) {
                   |      __typename
                   |      nomination
                   |      nominationTags
                   |    }
                   |  }
                   |}
                """.trimMargin()
            )

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "GetNominationTemplatesQuery"
        }
    }
}
