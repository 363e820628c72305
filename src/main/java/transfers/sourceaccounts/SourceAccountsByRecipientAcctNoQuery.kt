/*
 * Defines a GraphQL query that, for a recipient account number and a currency, fetches the list of
 * source accounts under transfersView and maps the response into nested data classes. The two
 * constructor values feed the variables object, which writes them under the names that the query
 * document and the list field's argument map refer to. A response enters through parse, which uses
 * responseFieldMapper to build Data, then TransfersView, then each list item with its
 * TransferAccount fragment. Each class's marshaller walks the same fields to write the object back
 * out. Request bodies come from OperationRequestBodyComposer, which by default includes the query
 * document and leaves persisted queries off.
 */
package transfers.sourceaccounts

import app.fragment3.TransferAccount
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
import okio.ByteString

/**
 * Only the two constructor values take part in equals and hashCode, so two queries with the same
 * account number and currency compare equal even though each builds its own variablesHolder.
 */
data class SourceAccountsByRecipientAcctNoQuery(
    val recipientAcctNo: String,
    val ccy: String
) : Query<SourceAccountsByRecipientAcctNoQuery.Data, SourceAccountsByRecipientAcctNoQuery.Data,
        Operation.Variables> {
    /**
     * All four parse overloads end here, and the response parser reads the data through this
     * operation's responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SourceAccountsByRecipientAcctNoQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SourceAccountsByRecipientAcctNoQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so this overload and the one below need no adapters from
     * the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SourceAccountsByRecipientAcctNoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SourceAccountsByRecipientAcctNoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text; composeRequestBody(scalarTypeAdapters) uses the same flags with the
     * caller's adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Returns the data unchanged because the wrapped and unwrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The mapper is handed the reader positioned at the response's data object and delegates all
     * field reading to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variablesHolder
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * Each query instance builds this object once at construction; the JVM marks the field
     * transient.
     */
    @Transient
    private val variablesHolder: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * The names written here must match the variable names in QUERY_DOCUMENT and in
                 * the argument map of TransfersView's list field, or the server sees unbound
                 * variables.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeString("recipientAcctNo", recipientAcctNo)
                    writer.writeString("ccy", ccy)
                }
            }
        }

        // Holds the same two entries as the marshaller, in insertion order, as non-null strings
        // because both constructor values are non-null.
        override fun valueMap(): Map<String, Any> {
            val valueMap: MutableMap<String, Any> = mutableMapOf()
            valueMap["recipientAcctNo"] = recipientAcctNo
            valueMap["ccy"] = ccy
            return valueMap
        }
    }

    data class Data(
        val transfersView: TransfersView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // FIELDS[0] is declared optional, so a null transfersView is written as a null
                    // object instead of failing.
                    writer.writeObject(FIELDS.get(0)!!, if (transfersView != null) transfersView.marshaller() else null)
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("transfersView", "transfersView", null, true, null)
            )

            /**
             * readObject yields null when the response has no transfersView object, and Data then
             * holds null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val transfersView = reader.readObject(FIELDS[0]) { objectReader ->
                    TransfersView.invoke(objectReader)
                }
                return Data(transfersView)
            }
        }
    }


    /**
     * Represents one source account entry. The account's own fields live in the TransferAccount
     * fragment, and this class keeps only the type name.
     */
    data class SourceAccountsByRecipientAcctNo(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS.get(0)!!, __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The type name and the fragment are read from the same reader, so both come from the
             * same JSON object for this list item.
             */
            operator fun invoke(reader: ResponseReader): SourceAccountsByRecipientAcctNo {
                val __typename = reader.readString(FIELDS[0])!!
                // Only FIELDS[0] is read here; the fragment's fields are read by Fragments.invoke.
                val fragments = Fragments.invoke(reader)
                return SourceAccountsByRecipientAcctNo(__typename, fragments)
            }
        }

        data class Fragments(
            val transferAccount: TransferAccount
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return object : ResponseFieldMarshaller {
                    override fun marshal(writer: ResponseWriter) {
                        // The fragment writes its fields into the same writer as the enclosing
                        // object, so they appear flat next to __typename.
                        writer.writeFragment(transferAccount.marshaller)
                    }
                }
            }

            companion object {
                private val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The not-null assertion turns a missing fragment into a NullPointerException, so
                 * every list item must contain the TransferAccount fields.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val transferAccount = reader.readFragment(FIELDS[0]) { fragmentReader ->
                        TransferAccount.invoke(fragmentReader)
                    }!!
                    return Fragments(transferAccount)
                }
            }
        }
    }

    /**
     * The list and its items are nullable on their own. A null list and a list such as [acct,
     * null] are both kept as they come.
     */
    data class TransfersView(
        val __typename: String,
        val sourceAccountsByRecipientAcctNo: List<SourceAccountsByRecipientAcctNo?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS.get(0)!!, __typename)
                    // When the list is null the lambda writes nothing. When it is non-null, each
                    // null item is written as a null object, so positions are kept: two items with
                    // the second null write one object and one null.
                    writer.writeList(
                        FIELDS.get(1)!!, sourceAccountsByRecipientAcctNo
                    ) { value, listItemWriter ->
                        if (value != null) {
                            for (item in value) {
                                listItemWriter.writeObject(if (item != null) item.marshaller() else null)
                            }
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * The argument map ties recipientAcctNo and ccy to the query variables of the same
             * names, and the final true marks the list as optional.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "sourceAccountsByRecipientAcctNo",
                    "sourceAccountsByRecipientAcctNo",
                    mapOf(
                        "recipientAcctNo" to mapOf("kind" to "Variable", "variableName" to "recipientAcctNo"),
                        "ccy" to mapOf("kind" to "Variable", "variableName" to "ccy")
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): TransfersView {
                val __typename = reader.readString(FIELDS[0])!!
                // Each item is mapped through SourceAccountsByRecipientAcctNo.invoke. The list's
                // nullability follows FIELDS[1] being optional.
                val sourceAccountsByRecipientAcctNo = reader.readList(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { objectReader ->
                        SourceAccountsByRecipientAcctNo.invoke(objectReader)
                    }
                }
                return TransfersView(__typename, sourceAccountsByRecipientAcctNo)
            }
        }
    }


    companion object {
        const val OPERATION_ID: String =
            "0ef5330c5d2fc7cdd91b90b99e0ce173e081d9e6d9ca84669539afa1e9bd48dc"
        /**
         * Minified once, when the companion is initialised. The transferAccount fragment's fields
         * are read by TransferAccount.invoke, and that fragment pulls in the
         * accountsCurrencyAmount and FileBackground fragments.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query sourceAccountsByRecipientAcctNo(\$recipientAcctNo: String!, \$ccy: String!) {\n" +
                    "  transfersView {\n" +
                    "    __typename\n" +
                    "    sourceAccountsByRecipientAcctNo(recipientAcctNo: \$recipientAcctNo, ccy: \$ccy) {\n" +
                    "      __typename\n" +
                    "      ...transferAccount\n" +
                    "    }\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment transferAccount on TransfersAccount {\n" +
                    "  __typename\n" +
                    "  availableAmount\n" +
                    "  ccy\n" +
                    "  accountName\n" +
                    "  accountNameShort\n" +
                    "  accountDescription\n" +
                    "  accountNumber\n" +
                    "  mainAccountKey\n" +
                    "  printAccountNumber\n" +
                    "  isAccountDefault\n" +
                    "  isBlocked\n" +
                    "  isDeposit\n" +
                    "  currencyAmounts {\n" +
                    "    __typename\n" +
                    "    ...accountsCurrencyAmount\n" +
                    "  }\n" +
                    "  background {\n" +
                    "    __typename\n" +
                    "    ...FileBackground\n" +
                    "  }\n" +
                    "}\n" +
                    "fragment accountsCurrencyAmount on CurrencyAmount {\n" +
                    "  __typename\n" +
                    "  currency\n" +
                    "  amount\n" +
                    "  accountKey\n" +
                    "  accountNumber\n" +
                    "  availableAmount\n" +
                    "  isBlocked\n" +
                    "}\n" + "fragment FileBackground on BackgroundSettingItem {\n" +
                    "  __typename\n" +
                    "  userFile\n" +
                    "  defaultFile\n" +
                    "  themeTypeEnum\n" +
                    "}"
        )
        /**
         * Returns the same name as the operation declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "sourceAccountsByRecipientAcctNo"
            }
        }
    }
}
