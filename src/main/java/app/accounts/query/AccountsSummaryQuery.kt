/*
 * Defines a GraphQL query with no variables that fetches an accounts view, its nullable accounts
 * summary and the summary fragment fields, and turns responses into typed objects and back.
 * Parsing runs top-down: Data.read reads accountsView, AccountsView.read reads its typename and
 * accountsSummary, and AccountsSummary.read reads its typename and hands the same reader to
 * Fragments.read, which maps the fragment through Summary.map. Each marshaller writes the same
 * fields in the same order its reader reads them, so a value can be written back into the response
 * shape. The request side pairs the minified query document with a fixed operation id and name.
 */
package app.accounts.query

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.Summary
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

class AccountsSummaryQuery : Query<AccountsSummaryQuery.Data, AccountsSummaryQuery.Data, Operation.Variables> {
    /**
     * Always includes the query document, never asks for automatic persisted queries, and uses the
     * default scalar adapters, the same flags as the one-argument overload further down.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * The query takes no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Data and wrapped data are the same type, so parsed data passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.read(responseReader)
    }

    data class AccountsSummary(
        val __typename: String,
        val fragments: Fragments
    ) {

        data class Fragments(
            val summary: Summary
        ) {

            /**
             * Writes the summary fragment's fields into the current writer rather than into a
             * nested object, mirroring how read pulls them from the same reader.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.summary.marshaller())
            }

            companion object {
                private val FRAGMENTS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun read(reader: ResponseReader): Fragments {
                    // The !! makes a null fragment result fail here with a NullPointerException
                    // instead of producing a Fragments with no summary.
                    val summary = reader.readFragment<Summary>(FRAGMENTS[0]) { fragmentReader ->
                        Summary.map(fragmentReader)
                    }!!
                    return Fragments(
                        summary = summary
                    )
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(TYPENAME[0], this@AccountsSummary.__typename)
            // Fragment fields go into the same writer after __typename, the order that read uses.
            this@AccountsSummary.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val TYPENAME = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun read(reader: ResponseReader): AccountsSummary {
                // __typename is declared non-null, so a missing value throws a
                // NullPointerException here.
                val typename = reader.readString(TYPENAME[0])!!
                // Fragments reads from this same object reader, because the fragment's fields sit
                // beside __typename rather than under a key of their own.
                val fragments = Fragments.read(reader)
                return AccountsSummary(
                    __typename = typename,
                    fragments = fragments
                )
            }
        }
    }

    data class AccountsView(
        val __typename: String,
        val accountsSummary: AccountsSummary?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(TYPENAME[0], this@AccountsView.__typename)
            // When accountsSummary is null, writeObject receives a null marshaller for that field.
            writer.writeObject(TYPENAME[1], this@AccountsView.accountsSummary?.marshaller())
        }

        companion object {
            private val TYPENAME = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("accountsSummary", "accountsSummary", null, true, null)
            )

            fun read(reader: ResponseReader): AccountsView {
                val typename = reader.readString(TYPENAME[0])!!
                // accountsSummary is declared nullable, so there is no !! here and a null value
                // leaves the property null.
                val accountsSummary = reader.readObject<AccountsSummary>(TYPENAME[1]) { objectReader ->
                    AccountsSummary.read(objectReader)
                }
                return AccountsView(
                    __typename = typename,
                    accountsSummary = accountsSummary
                )
            }
        }
    }

    data class Data(val accountsView: AccountsView?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(TYPENAME[0], this@Data.accountsView?.marshaller())
        }

        companion object {
            private val TYPENAME = arrayOf(
                ResponseField.forObject("accountsView", "accountsView", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                // accountsView is nullable in the same way, so a response without it still yields
                // a Data with a null field.
                val accountsView = reader.readObject<AccountsView>(TYPENAME[0]) { objectReader ->
                    AccountsView.read(objectReader)
                }
                return Data(
                    accountsView = accountsView
                )
            }
        }
    }


    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsSummaryQuery.Data> =

        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Wraps the bytes in a new okio Buffer, so every parse overload ends in the BufferedSource
     * version and SimpleOperationResponseParser.
     */
    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AccountsSummaryQuery.Data> =

        parse(okio.Buffer().write(byteString), scalarTypeAdapters)


    /**
     * Falls back to the default scalar adapters; callers needing custom scalar handling must use
     * the two-argument overload.
     */
    @Throws(java.io.IOException::class)

    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AccountsSummaryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Throws(java.io.IOException::class)

    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AccountsSummaryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun name(): OperationName = OPERATION_NAME

    /**
     * Returns a constant; nothing in this class derives it at runtime.
     */
    override fun operationId(): String = "b775b263cd66d8b66fb24a846912a9f860a26c736dfbde710f5c029208981434"

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Uses the same flags as the no-argument overload, but with the caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun queryDocument(): String = QUERY_DOCUMENT

    companion object {
        /**
         * Minified once when the companion object is initialised, so queryDocument returns this
         * same string on every call.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetAccountSummaryQuery {\n  accountsView {\n    __typename\n    accountsSummary {\n      __typename\n      ...summary\n    }\n  }\n}\nfragment summary on ProductSummary {\n  __typename\n  count\n  total\n}")

        /**
         * The name matches the operation name inside the document, not the class name.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetAccountSummaryQuery"
        }
    }
}
