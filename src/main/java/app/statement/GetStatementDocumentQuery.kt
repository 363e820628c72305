/*
 * Fetches one statement document by account, document and posting details as a GraphQL query, and
 * turns the server's JSON reply into typed Kotlin objects. The eight constructor values become the
 * operation's variables through variablesObject, which both lists them for Apollo and writes them
 * into the request body, with the two Long keys and the date passed as custom scalar types.
 * Replies are parsed by handing this query to Apollo's response parser, which calls
 * responseFieldMapper and then walks Data, StatementView and Details in that order. Each class
 * reads and writes its fields by position in its own allFields array, and its marshaller writes
 * the same tree back out in the same order.
 */
package app.statement

import app.banking.input.GraphType
import app.fragment3.StatementDetailsResponse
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
import java.util.Date

/**
 * Holds the variables as immutable values, so a query's equality, hash and request body never
 * change after construction; the type arguments make the parsed data and the wrapped data the same
 * Data type.
 */
class GetStatementDocumentQuery(
    val accountKey: Long,
    val docKey: Long,
    val docNo: String,
    val ccy: String,
    val prodGroup: String,
    val entryType: String,
    val postDate: Date,
    val isCredit: Boolean
) : Query<GetStatementDocumentQuery.Data, GetStatementDocumentQuery.Data, Operation.Variables> {
    /**
     * Hands the raw reply and this operation to Apollo's simple parser, which uses
     * responseFieldMapper to build Data; the other three parse overloads all end up here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetStatementDocumentQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Okio buffer so the stream-based overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetStatementDocumentQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to Apollo's default scalar adapters, so custom scalars are decoded only as those
     * defaults allow.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetStatementDocumentQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetStatementDocumentQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Asks for the full query text and no persisted-query mode, encoding variables with the
     * default adapters; use the overloads below to supply other adapters or choose those flags.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Returns the fixed constant from the companion, the same for every instance whatever its
     * variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one object built at construction, so every call sees the same variables.
     */
    override fun variables(): Operation.Variables = variablesObject

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Lets the caller choose persisted-query mode and whether the document text is included; the
     * no-argument and adapter-only overloads fix these to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Passes the parsed data through unchanged, since this query's wrapped and raw data types are
     * both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Called by the parser with a reader positioned on the top-level data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    override fun name(): OperationName = OPERATION_NAME

    override fun toString(): String =
        "GetStatementDocumentQuery(accountKey=$accountKey, docKey=$docKey, docNo=$docNo, ccy=$ccy, prodGroup=$prodGroup, entryType=$entryType, postDate=$postDate, isCredit=$isCredit)"

    /**
     * Combines every variable with the multiply-by-31 scheme, in the same order equals checks
     * them; for example accountKey 5 and docKey 7 give 5 * 31 + 7 = 162 before the string fields
     * are folded in. Int arithmetic wraps on overflow, which changes the value but not its
     * agreement with equals.
     */
    override fun hashCode(): Int {
        var result = accountKey.hashCode()
        result = (result * 31) + docKey.hashCode()
        result = (result * 31) + docNo.hashCode()
        result = (result * 31) + ccy.hashCode()
        result = (result * 31) + prodGroup.hashCode()
        result = (result * 31) + entryType.hashCode()
        result = (result * 31) + postDate.hashCode()
        // A Boolean adds 1 for true and 0 for false.
        result = (result * 31) + (if (isCredit) 1 else 0)
        return result
    }

    /**
     * Two queries are equal exactly when all eight variables match, postDate by Date.equals, which
     * compares the instant in milliseconds.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetStatementDocumentQuery) return false

        val thisCast = this
        val otherCast = other
        if (thisCast.accountKey != otherCast.accountKey) return false
        if (thisCast.docKey != otherCast.docKey) return false
        if (thisCast.docNo != otherCast.docNo) return false
        if (thisCast.ccy != otherCast.ccy) return false
        if (thisCast.prodGroup != otherCast.prodGroup) return false
        if (thisCast.entryType != otherCast.entryType) return false
        if (thisCast.postDate != otherCast.postDate) return false
        if (thisCast.isCredit != otherCast.isCredit) return false

        return true
    }

    /**
     * Root of the reply; statementView may be null because its ResponseField is declared optional.
     */
    class Data(
        val statementView: StatementView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                // Writes null for the whole object when statementView is null, instead of calling
                // a marshaller.
                it.writeObject(allFields[0], statementView?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Data) return false
            val thisCast = this
            val otherCast = other
            if (thisCast.statementView != otherCast.statementView) return false

            return true
        }

        override fun hashCode(): Int {
            // A null statementView hashes to 0, agreeing with equals, where two nulls compare
            // equal.
            return statementView?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(statementView=$statementView)"

        companion object {
            /**
             * Reads the single field at index 0; the lambda builds StatementView from the nested
             * object's reader.
             */
            fun invoke(reader: ResponseReader): Data {
                val statementView = reader.readObject<StatementView>(allFields[0]) { reader1 -> StatementView.invoke(reader1) }
                return Data(statementView)
            }

            val allFields = arrayOf(
                ResponseField.forObject("statementView", "statementView", null, true, null)
            )
        }
    }

    /**
     * Carries the object's GraphQL type name, which must be present, and the document returned
     * under the alias details.
     */
    class StatementView(
        val __typename: String,
        val details: Details?
    ) {
        /**
         * Writes fields in allFields order: the type name first, then details or null.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(allFields[0], __typename)
                it.writeObject(allFields[1], details?.marshaller())
            }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is StatementView) return false
            val thisCast = this
            val otherCast = other
            if (thisCast.__typename != otherCast.__typename) return false
            if (thisCast.details != otherCast.details) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (result * 31) + (details?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "StatementView(__typename=$__typename, details=$details)"

        companion object {
            fun invoke(reader: ResponseReader): StatementView {
                // The !! throws NullPointerException if the reply has no type name, since the
                // field is declared non-optional and the property non-null.
                val __typename = reader.readString(allFields[0])!!
                // Reads under the response name details, the alias given to the server field
                // getStatementDocument in the query text.
                val details = reader.readObject<Details>(allFields[1]) { reader1 -> Details.invoke(reader1) }
                return StatementView(__typename, details)
            }

            /**
             * Indexes 0 and 1 here must stay in step with invoke and marshaller, which look fields
             * up by position.
             */
            val allFields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("details", "getStatementDocument", mapOf(
                    "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"),
                    "docKey" to mapOf("kind" to "Variable", "variableName" to "docKey"),
                    "docNo" to mapOf("kind" to "Variable", "variableName" to "docNo"),
                    "ccy" to mapOf("kind" to "Variable", "variableName" to "ccy"),
                    "prodGroup" to mapOf("kind" to "Variable", "variableName" to "prodGroup"),
                    "entryType" to mapOf("kind" to "Variable", "variableName" to "entryType"),
                    "postDate" to mapOf("kind" to "Variable", "variableName" to "postDate"),
                    "isCredit" to mapOf("kind" to "Variable", "variableName" to "isCredit")
                ), true, null)
            )
        }
    }

    /**
     * Holds the document returned for details; beyond the type name, its only content is the
     * StatementDetailsResponse fragment, whose fields sit beside __typename in the same JSON
     * object.
     */
    class Details(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                // Writes the type name, then lets the fragment's marshaller write into the same
                // writer, so its fields land flat inside the details object rather than in a
                // nested one.
                it.writeString(allFields[0], __typename)
                val fragments1 = fragments
                fragments1.marshaller().marshal(it)
            }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Details) return false
            val thisCast = this
            val otherCast = other
            if (thisCast.__typename != otherCast.__typename) return false
            // Fragments equality delegates to StatementDetailsResponse.equals, so two Details
            // match only if that class compares their documents as equal.
            if (fragments != other.fragments) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = (result * 31) + fragments.hashCode()
            return result
        }

        override fun toString(): String = "Details(__typename=$__typename, fragments=$fragments)"

        /**
         * Groups the fragment views of details; here only transactionDocument, named after the
         * fragment in the query text.
         */
        class Fragments(
            val transactionDocument: StatementDetailsResponse
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller {
                    // writeFragment merges the fragment's fields into the enclosing object instead
                    // of adding a named field.
                    it.writeFragment(transactionDocument.marshaller())
                }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Fragments) return false
                val thisCast = this
                val otherCast = other
                if (thisCast.transactionDocument != otherCast.transactionDocument) return false

                return true
            }

            override fun hashCode(): Int {
                return transactionDocument.hashCode()
            }

            override fun toString(): String = "Fragments(transactionDocument=$transactionDocument)"

            companion object {
                fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws NullPointerException when the reader returns no fragment, and
                    // that exception leaves this method and Details.invoke with it.
                    val transactionDocument = reader.readFragment<StatementDetailsResponse>(allFields[0]) { reader1 -> StatementDetailsResponse.invoke(reader1) }!!
                    return Fragments(transactionDocument)
                }

                // The transactionDocument fragment is read from the same object as its parent
                val allFields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            /**
             * Reads the type name first, then hands the same reader, not a child reader, to
             * Fragments.invoke.
             */
            fun invoke(reader: ResponseReader): Details {
                val __typename = reader.readString(allFields[0])!!
                val fragments = Fragments.invoke(reader)
                return Details(__typename, fragments)
            }

            val allFields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Returned by operationId() for every instance; the request body composer can include it
         * when autoPersistQueries is true.
         */
        val OPERATION_ID: String = "eb5cf603e08c0a3902827ef1d1ecb8f73e3206f43652fd05417ac405db413003"
        /**
         * Minified once when the companion is initialised. The declared variable types must agree
         * with what the marshaller writes; for example, postDate is DateTimeOffset! and goes
         * through GraphType.DATETIMEOFFSET. The fragment picks fields per concrete document type
         * through inline fragments such as NationalCurrencyDocIn and ConversionDoc.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getStatementDocument(\$accountKey: LongGraphType!, \$docKey: LongGraphType!, \$docNo: String!, \$ccy: String!, \$prodGroup: String!, \$entryType: String!, \$postDate: DateTimeOffset!, \$isCredit: Boolean!) {\n  statementView {\n    __typename\n    details : getStatementDocument(accountKey: \$accountKey, docKey: \$docKey, docNo: \$docNo, ccy: \$ccy, prodGroup: \$prodGroup, entryType: \$entryType, postDate: \$postDate, isCredit: \$isCredit) {\n      __typename\n      ...transactionDocument\n    }\n  }\n}\nfragment transactionDocument on ViewableDocument {\n  __typename\n  ... on NationalCurrencyDocIn {\n    docNo\n    docStatus\n    valueDate\n    amount\n    commissionAmount\n    ccy\n    nomination\n    benefName\n    benefInn\n    benefAcctNo\n    benefBankCode\n    benefBankName\n    senderName\n    senderInn\n    senderAcctNo\n    payerInn\n    payerName\n    senderBankCode\n    senderBankName\n    cibDocType\n    docKey\n    printUrl\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n  ... on NationalCurrencyDocOut {\n    docNo\n    docStatus\n    valueDate\n    amount\n    commissionAmount\n    ccy\n    nomination\n    benefName\n    benefInn\n    benefAcctNo\n    benefBankCode\n    benefBankName\n    senderName\n    senderInn\n    senderAcctNo\n    senderBankCode\n    senderBankName\n    departmentAddress\n    information\n    payerName\n    payerInn\n    cibDocType\n    docKey\n    printUrl\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n  ... on ForeignCurrencyDocIn {\n    docNo\n    docStatus\n    valueDate\n    amount\n    ccy\n    docKey\n    nomination\n    benefName\n    benefBankName\n    benefAcctNo\n    benefBic\n    benefInn\n    senderName\n    senderAcctNo\n    senderBic\n    senderBankName\n    senderRegCountryCode\n    senderAddress\n    senderCity\n    additionalInfo\n    cibDocType\n    printUrl\n    swiftUrl\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canTrackSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n  ... on ForeignCurrencyDocOut {\n    docNo\n    docStatus\n    docKey\n    valueDate\n    amount\n    ccy\n    nomination\n    benefName\n    benefAcctNo\n    benefRegCountryCode\n    benefAddress\n    benefCity\n    senderName\n    senderInn\n    additionalInfo\n    senderAcctNo\n    senderBankName\n    departmentAddress\n    benefBic\n    benefBankName\n    cibDocType\n    printUrl\n    swiftUrl\n    regReporting\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canTrackSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n  ... on ConversionDoc {\n    buyCcy\n    sellCcy\n    docNo\n    docStatus\n    docKey\n    conversDate\n    buyAmount\n    sellAmount\n    nomination\n    buyAcctNo\n    sellAcctNo\n    rate\n    printUrl\n    cibDocType\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n  ... on CashDoc {\n    docNo\n    docStatus\n    isOut\n    cashDate\n    valueDate\n    amount\n    comAmount\n    ccy\n    nomination\n    authPersonName\n    idDocInfo\n    idDocNo\n    benefName\n    benefInn\n    senderName\n    senderInn\n    acctNo\n    pin\n    idDocType\n    idDocSer\n    docKey\n    printUrl\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n  ... on CashInTransitDoc {\n    docNo\n    docStatus\n    valueDate\n    amount\n    comAmount\n    bankName\n    bic\n    ccy\n    nomination\n    authPersonName\n    idDocInfo\n    benefName\n    benefInn\n    acctNo\n    cashDate\n    docKey\n    permission {\n      __typename\n      canCancel\n      canCopy\n      canEdit\n      canPrint\n      canPrintSwift\n      canView\n    }\n    isTreasuryTransfer\n  }\n}")
        /**
         * Names the operation getStatementDocument, the same name given on the query line of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getStatementDocument"
        }
    }

    @Transient
    private val variablesObject: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh mutable map on each call with one entry per variable, none null because
        // every constructor parameter is non-null.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["docKey"] = docKey
            result["docNo"] = docNo
            result["ccy"] = ccy
            result["prodGroup"] = prodGroup
            result["entryType"] = entryType
            result["postDate"] = postDate
            result["isCredit"] = isCredit
            return result
        }

        // Writes the variables in declaration order; the Long keys and the date go through
        // writeCustom, so the adapter for their GraphType formats them, while the strings and the
        // Boolean use the plain writers.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // LONGGRAPHTYPE goes with the LongGraphType! declared for accountKey and docKey in
                // QUERY_DOCUMENT.
                writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE,
                    this@GetStatementDocumentQuery.accountKey)
                writer.writeCustom("docKey", GraphType.LONGGRAPHTYPE,
                    this@GetStatementDocumentQuery.docKey)
                writer.writeString("docNo", this@GetStatementDocumentQuery.docNo)
                writer.writeString("ccy", this@GetStatementDocumentQuery.ccy)
                writer.writeString("prodGroup", this@GetStatementDocumentQuery.prodGroup)
                writer.writeString("entryType", this@GetStatementDocumentQuery.entryType)
                writer.writeCustom("postDate", GraphType.DATETIMEOFFSET,
                    this@GetStatementDocumentQuery.postDate)
                // isCredit is written as a JSON boolean, matching Boolean! in the query.
                writer.writeBoolean("isCredit", this@GetStatementDocumentQuery.isCredit)
            }
        }
    }
}
