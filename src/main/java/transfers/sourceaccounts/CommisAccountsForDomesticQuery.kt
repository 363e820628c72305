/*
 * Defines a GraphQL query with no variables that fetches a transfers view, which holds a nullable
 * list of accounts, each carrying a TransferAccount fragment. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper. That mapper starts the read
 * chain: Data.read, then TransfersView.read, then CommisAccountsForDomestic.read for each list
 * item, then Fragments.read. Marshalling walks the same nesting through each type's marshaller.
 * Request bodies are built from the minified query document and the fixed operation ID, and the
 * overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
 */
package transfers.sourceaccounts

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import app.fragment3.TransferAccount
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class CommisAccountsForDomesticQuery : Query<CommisAccountsForDomesticQuery.Data, CommisAccountsForDomesticQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CommisAccountsForDomesticQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new Buffer so this overload reuses the BufferedSource path instead of
     * parsing separately.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CommisAccountsForDomesticQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument parse overloads use the default adapters, so custom scalars get only
     * the built-in mappings.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CommisAccountsForDomesticQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CommisAccountsForDomesticQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the body with automatic persisted queries off and the query document included, using
     * default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * Uses the same flags as the no-argument overload, but with adapters supplied by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * The raw and wrapped data types are the same class, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Each call returns a new mapper that delegates to Data.read, the root of the nested read
     * chain.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.read(responseReader)
            }
        }
    }

    /**
     * Both flags pass straight to the composer, so callers decide whether to use persisted queries
     * and whether to include the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class CommisAccountsForDomestic(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then the fragment's fields into the same writer, in the same
         * order that read consumes them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * __typename is declared non-nullable, so the !! throws if the response lacks it. The
             * fragments are then read from this same reader, not from a nested object.
             */
            fun read(reader: ResponseReader): CommisAccountsForDomestic {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.read(reader)
                return (CommisAccountsForDomestic(
                    __typename,
                    fragments))
            }
        }
    }

    data class Fragments(val transferAccount: TransferAccount) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The fragment's fields are written into the current account object rather
                    // than under a separate key.
                    writer.writeFragment(transferAccount.marshaller)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
            )

            /**
             * readFragment hands the lambda a reader for the same object. The !! turns a missing
             * fragment into an exception, because transferAccount is non-null.
             */
            fun read(reader: ResponseReader): Fragments {
                val transferAccount = reader.readFragment(RESPONSE_FIELDS[0]) { fragmentsReader: ResponseReader ->
                    TransferAccount.invoke(fragmentsReader)
                }!!
                return (Fragments(transferAccount))
            }
        }
    }

    /**
     * Both the list and its items are nullable, so a missing field and missing individual accounts
     * both survive a round trip as null.
     */
    data class TransfersView(
        val __typename: String,
        val commisAccountsForDomestic: List<CommisAccountsForDomestic?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    // A null list reaches writeList as null. A null item inside the list is
                    // written as a null object, because value?.marshaller() yields null.
                    writer.writeList(RESPONSE_FIELDS[1], commisAccountsForDomestic) { value, listItemWriter ->
                        value?.forEach { value ->
                            listItemWriter.writeObject(value?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("commisAccountsForDomestic", "commisAccountsForDomestic", null, true, null)
            )

            fun read(reader: ResponseReader): TransfersView {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each element is read as an object through CommisAccountsForDomestic.read. The
                // result is null when the list field itself is null.
                val commisAccountsForDomestic = reader.readList(RESPONSE_FIELDS[1]) { listReader ->
                    listReader.readObject { reader ->
                        CommisAccountsForDomestic.read(reader)
                    }
                }
                return (TransfersView(
                    __typename,
                    commisAccountsForDomestic))
            }
        }
    }

    data class Data(val transfersView: TransfersView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null transfersView is written as a null object, which matches the nullable
                    // field declaration.
                    writer.writeObject(RESPONSE_FIELDS[0], transfersView?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("transfersView", "transfersView", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                // The field is declared nullable, so Data can hold a null transfersView, and every
                // nested read is skipped in that case.
                val transfersView = reader.readObject<TransfersView>(RESPONSE_FIELDS[0]) { reader ->
                    TransfersView.read(reader)
                }
                return (Data(transfersView))
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    companion object {
        /**
         * Fixed identifier returned by operationId() and passed to the request body composer.
         */
        private const val OPERATION_ID = "ebeda4c1e3c74885a1e54c256b97a30ffdebaf119fe5b1928f3e3ef9fbba1983"

        /**
         * Minified once when the companion initialises. Besides the query, it carries the three
         * fragment definitions that the TransferAccount parsing relies on.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query commisAccountsForDomestic {\n  transfersView {\n    __typename\n    commisAccountsForDomestic {\n      __typename\n      ...transferAccount\n    }\n  }\n}\nfragment transferAccount on TransfersAccount {\n  __typename\n  availableAmount\n  ccy\n  accountName\n  accountNameShort\n  accountDescription\n  accountNumber\n  mainAccountKey\n  printAccountNumber\n  isAccountDefault\n  isBlocked\n  isDeposit\n  currencyAmounts {\n    __typename\n    ...accountsCurrencyAmount\n  }\n  background {\n    __typename\n    ...FileBackground\n  }\n}\nfragment accountsCurrencyAmount on CurrencyAmount {\n  __typename\n  currency\n  amount\n  accountKey\n  accountNumber\n  availableAmount\n  isBlocked\n}\nfragment FileBackground on BackgroundSettingItem {\n  __typename\n  userFile\n  defaultFile\n  themeTypeEnum\n}"
        )

        /**
         * Returned by name(), and it matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "commisAccountsForDomestic"
            }
        }
    }
}
