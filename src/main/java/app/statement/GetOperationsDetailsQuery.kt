/*
 * Defines a GraphQL query, in the Apollo runtime's generated-operation shape, that fetches the
 * details of one document identified by a document key and a transaction source. A caller builds
 * the query from the two inputs, and variables() exposes them through a cached Variables object
 * that writes docKey as a custom LongGraphType scalar and operationSource as its raw string.
 * composeRequestBody sends the minified QUERY_DOCUMENT. parse hands the response to the library
 * parser, which reaches responseFieldMapper and walks down through Data, OperationsView, Details
 * and Fragments. The innermost level delegates the whole transactionDocument fragment to
 * StatementDetailsResponse, so the per-type document fields listed in the query are read there
 * rather than in this class.
 */
package app.statement

import app.banking.input.GraphType
import app.banking.input.TransactionType
import app.fragment3.StatementDetailsResponse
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
import okio.ByteString

/**
 * Equality, hashing and toString depend only on docKey and operationSource, so two instances built
 * with the same inputs compare equal and hash alike.
 */
class GetOperationsDetailsQuery(
    val docKey: Long,
    val operationSource: TransactionType
) : Query<GetOperationsDetailsQuery.Data, GetOperationsDetailsQuery.Data, Operation.Variables> {
    /**
     * Parses a raw response by passing this operation and the adapters to the library's simple
     * parser; each of the other parse overloads ends up calling this one.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOperationsDetailsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the overload above can read them as a
     * BufferedSource.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOperationsDetailsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars such as LongGraphType are
     * handled only by the default adapters; pass adapters explicitly when a custom mapping is
     * needed.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOperationsDetailsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Goes through the ByteString overload with default adapters, which in turn buffers the bytes
     * and reaches the BufferedSource parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOperationsDetailsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses autoPersistQueries false and withQueryDocument true, so the full query text goes into
     * the body, together with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Same request shape as the no-argument overload, but the caller's scalar adapters decide how
     * the docKey custom scalar is serialized.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Returns the shared companion instance, whose name matches the operation name declared inside
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Fixed identifier returned as-is; nothing in this class recomputes it from QUERY_DOCUMENT, so
     * editing the query text leaves this value unchanged.
     */
    override fun operationId(): String =
        "11f4258169712332d85f2a82e0d2602fec170c46560facbacd867dd4dcb73c43"

    /**
     * Returns the already minified text, so minification runs once per class load and not on every
     * request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is already the response type, so nothing is wrapped, and a null data passes through as
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Each call returns a new anonymous mapper, and parsing of the root object is entirely
     * delegated to Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
        ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
    }

    /**
     * Returns the same Variables instance on every call; its values are read from the constructor
     * properties each time valueMap or marshaller runs.
     */
    override fun variables(): Operation.Variables = variablesCache

    /**
     * Lets the caller choose both flags. For example, withQueryDocument false leaves the query
     * text out of the body, which then depends on operationId being known to the server.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Compares only the two inputs; variablesCache is left out because it is derived entirely from
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOperationsDetailsQuery) return false

        return docKey == other.docKey && operationSource == other.operationSource
    }

    override fun hashCode(): Int {
        // Example: docKey 5 and an operationSource whose hashCode is 7 give 5 * 31 + 7 = 162.
        return (docKey.hashCode() * 31) + operationSource.hashCode()
    }

    override fun toString(): String =
        "GetOperationsDetailsQuery(docKey=$docKey, operationSource=$operationSource)"

    /**
     * Transient keeps this derived object out of Java serialization of the query. It holds no
     * values of its own and reads docKey and operationSource from the enclosing instance, and it
     * is initialized during construction, before any method can read it.
     */
    @Transient
    private val variablesCache = object : Operation.Variables() {
        // Builds a new map on each call, keyed by the variable names used in QUERY_DOCUMENT, so
        // renaming a variable there requires renaming the key here.
        override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                put("docKey", docKey)
                put("operationSource", operationSource)
            }

        // docKey goes through the LongGraphType custom scalar, so the configured adapter decides
        // its wire form, instead of being written as a plain number.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE, docKey)
                // The enum's rawValue, not its Kotlin name, is what is sent, and it must be a
                // value the OperationSource input type accepts.
                writer.writeString("operationSource", operationSource.rawValue)
            }
    }

    companion object {
        /**
         * Anonymous implementation created once in the companion, so every query instance shares
         * it.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetOperationsDetailsQuery"
        }

        /**
         * Minified once when the companion initializes. Inside the raw string, ${'$'} produces a
         * literal dollar sign, so the GraphQL variables are not taken as Kotlin templates. The
         * details alias must match the response name in OperationsView's FIELDS, and the
         * transactionDocument fragment selects a different field set for each document type it
         * covers.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query GetOperationsDetailsQuery(${'$'}docKey: LongGraphType!, ${'$'}operationSource: OperationSource!) {
              operationsView {
                __typename
                details: getOperationsDetails(docKey: ${'$'}docKey, operationSource: ${'$'}operationSource) {
                  __typename
                  ...transactionDocument
                }
              }
            }
            fragment transactionDocument on ViewableDocument {
              __typename
              ... on NationalCurrencyDocIn {
                docNo
                docStatus
                valueDate
                amount
                commissionAmount
                ccy
                nomination
                benefName
                benefInn
                benefAcctNo
                benefBankCode
                benefBankName
                senderName
                senderInn
                senderAcctNo
                payerInn
                payerName
                senderBankCode
                senderBankName
                cibDocType
                docKey
                printUrl
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canView
                }
                isTreasuryTransfer
              }
              ... on NationalCurrencyDocOut {
                docNo
                docStatus
                valueDate
                amount
                commissionAmount
                ccy
                nomination
                benefName
                benefInn
                benefAcctNo
                benefBankCode
                benefBankName
                senderName
                senderInn
                senderAcctNo
                senderBankCode
                senderBankName
                departmentAddress
                information
                payerName
                payerInn
                cibDocType
                docKey
                printUrl
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canView
                }
                isTreasuryTransfer
              }
              ... on ForeignCurrencyDocIn {
                docNo
                docStatus
                valueDate
                amount
                ccy
                docKey
                nomination
                benefName
                benefBankName
                benefAcctNo
                benefBic
                benefInn
                senderName
                senderAcctNo
                senderBic
                senderBankName
                senderRegCountryCode
                senderAddress
                senderCity
                additionalInfo
                cibDocType
                printUrl
                swiftUrl
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canTrackSwift
                  canView
                }
                isTreasuryTransfer
              }
              ... on ForeignCurrencyDocOut {
                docNo
                docStatus
                docKey
                valueDate
                amount
                ccy
                nomination
                benefName
                benefAcctNo
                benefRegCountryCode
                benefAddress
                benefCity
                senderName
                senderInn
                additionalInfo
                senderAcctNo
                senderBankName
                departmentAddress
                benefBic
                benefBankName
                cibDocType
                printUrl
                swiftUrl
                regReporting
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canTrackSwift
                  canView
                }
                isTreasuryTransfer
              }
              ... on ConversionDoc {
                buyCcy
                sellCcy
                docNo
                docStatus
                docKey
                conversDate
                buyAmount
                sellAmount
                nomination
                buyAcctNo
                sellAcctNo
                rate
                printUrl
                cibDocType
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canView
                }
                isTreasuryTransfer
              }
              ... on CashDoc {
                docNo
                docStatus
                isOut
                cashDate
                valueDate
                amount
                comAmount
                ccy
                nomination
                authPersonName
                idDocInfo
                idDocNo
                benefName
                benefInn
                senderName
                senderInn
                acctNo
                pin
                idDocType
                idDocSer
                docKey
                printUrl
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canView
                }
                isTreasuryTransfer
              }
              ... on CashInTransitDoc {
                docNo
                docStatus
                valueDate
                amount
                comAmount
                bankName
                bic
                ccy
                nomination
                authPersonName
                idDocInfo
                benefName
                benefInn
                acctNo
                cashDate
                docKey
                permission {
                  __typename
                  canCancel
                  canCopy
                  canEdit
                  canPrint
                  canPrintSwift
                  canView
                }
                isTreasuryTransfer
              }
            }
            """.trimIndent()
        )
    }

    /**
     * Root of the parsed response. operationsView is nullable because its field definition below
     * marks it optional.
     */
    class Data(
        val operationsView: OperationsView?,
    ) : Operation.Data {
        /**
         * Writes the root back through the same field definition used for reading, passing a null
         * marshaller when operationsView is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], operationsView?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (operationsView != other.operationsView) return false

            return true
        }

        /**
         * The nullable hashCode extension gives 0 when operationsView is null.
         */
        override fun hashCode(): Int = operationsView.hashCode()

        override fun toString(): String =
            "Data(operationsView=$operationsView)"

        companion object {
            /**
             * Response name and field name are both operationsView, with no arguments and with the
             * optional flag set to true.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("operationsView", "operationsView", null, true, null)
            )

            /**
             * readObject calls the lambda only when the object is present, so a null field yields
             * a Data whose operationsView is null.
             */
            fun read(reader: ResponseReader): Data = reader.run {
                val operationsView = readObject<OperationsView>(FIELDS[0]) { reader1 ->
                    OperationsView.read(reader1)
                }
                Data(operationsView = operationsView)
            }
        }
    }

    /**
     * Holds the aliased details result together with the type name the server reports for the
     * operationsView object.
     */
    class OperationsView(
        val typename: String,
        val details: Details?,
    ) {
        /**
         * Writes fields in FIELDS order; absent details is written as null rather than skipped.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], details?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OperationsView) return false

            if (typename != other.typename) return false
            if (details != other.details) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A null details contributes 0. For example, a typename hash h with null details gives
            // 31 * h.
            result = 31 * result + (details?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "OperationsView(__typename=$typename, details=$details)"

        companion object {
            /**
             * details is the alias the response uses, and getOperationsDetails is the server
             * field. Its arguments are references to the docKey and operationSource query
             * variables rather than literal values, so they take whatever values variables()
             * holds.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "details",
                    "getOperationsDetails",
                    mapOf(
                        "docKey" to mapOf("kind" to "Variable", "variableName" to "docKey"),
                        "operationSource" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "operationSource"
                        )
                    ),
                    true,
                    null
                )
            )

            fun read(reader: ResponseReader): OperationsView = reader.run {
                // The !! throws NullPointerException if __typename comes back null, since the
                // field is declared non-null.
                val typename = readString(FIELDS[0])!!
                // A missing or null details object leaves details null rather than failing.
                val details = readObject<Details>(FIELDS[1]) { reader1 ->
                    Details.read(reader1)
                }
                OperationsView(typename = typename, details = details)
            }
        }
    }

    /**
     * Pairs the concrete type name of the details object with the fragment data read from that
     * same object.
     */
    class Details(
        val typename: String,
        val fragments: Fragments,
    ) {
        /**
         * Writes typename and then the fragment's fields into the same writer, flat, mirroring how
         * read takes both from one reader.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], typename)
                fragments.marshaller().marshal(writer)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Details) return false

            if (typename != other.typename) return false
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Fragments is non-null, so its hash is always included. For example, hashes h and f
            // combine to 31 * h + f.
            result = 31 * result + fragments.hashCode()
            return result
        }

        override fun toString(): String =
            "Details(__typename=$typename, fragments=$fragments)"

        companion object {
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and the fragment from the same reader, because the fragment's
             * fields sit directly on the details object and not under a nested key.
             */
            fun read(reader: ResponseReader): Details = reader.run {
                // The !! throws NullPointerException when the server omits the type name.
                val typename = readString(FIELDS[0])!!
                val fragments = Fragments.read(reader)
                Details(typename = typename, fragments = fragments)
            }
        }
    }

    /**
     * Wraps the single transactionDocument fragment, so the fields selected for every document
     * type are held in one StatementDetailsResponse value.
     */
    class Fragments(
        val transactionDocument: StatementDetailsResponse,
    ) {
        /**
         * writeFragment hands the writer to the fragment's own marshaller, which emits its fields
         * at the current level.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeFragment(transactionDocument.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fragments) return false

            if (transactionDocument != other.transactionDocument) return false

            return true
        }

        override fun hashCode(): Int = transactionDocument.hashCode()

        override fun toString(): String =
            "Fragments(transactionDocument=$transactionDocument)"

        companion object {
            /**
             * The fragment field is keyed on __typename and has no type conditions.
             */
            private val FIELDS = arrayOf<ResponseField>(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * Parsing of the document fields is left entirely to the StatementDetailsResponse
             * constructor, which receives the fragment reader.
             */
            fun read(reader: ResponseReader): Fragments = reader.run {
                // The !! turns an unreadable fragment into a NullPointerException instead of
                // producing a Fragments without a document.
                val transactionDocument = readFragment<StatementDetailsResponse>(FIELDS[0]) { reader1 ->
                    StatementDetailsResponse(reader1)
                }!!
                Fragments(transactionDocument = transactionDocument)
            }
        }
    }
}
