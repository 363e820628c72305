package transfers.sourceaccounts

import a3.k_2
import a3.m_2
import a3.n_2
import app.fragment3.TransferAccount
import t70.h_2
import y2.o
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

class CommisAccountsForDomesticQuery : q_2<CommisAccountsForDomesticQuery.Data, CommisAccountsForDomesticQuery.Data, o.c_2> {

    override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 {
        // This overload sends no automatic persisted-query hash but always includes the query
        // document.
        return a3.h_2.a(this, false, true, scalarTypeAdapters)
    }

    override fun name(): p_2 {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): o.c_2 {
        // The query takes no arguments, so a shared empty variables object is returned.
        return o.a_5
    }

    override fun wrapData(data: Data): Data {
        return data
    }

    override fun responseFieldMapper(): m_2<Data> {
        return object : m_2<Data> {
            override fun map(responseReader: a3.o): Data {
                return Data.read(responseReader)
            }
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u_2
    ): h_2 {
        return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class CommisAccountsForDomestic(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    fragments.marshaller().marshal(writer)
                }
            }
        }

        companion object {
            /**
             * Both entries describe __typename; read and marshal use only the first, and the
             * fragment fields are read from the same object level.
             */
            private val RESPONSE_FIELDS = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.h("__typename", "__typename", null, false, null)
            )

            fun read(reader: a3.o): CommisAccountsForDomestic {
                // The non-null assertion throws if the response lacks __typename, which is
                // declared non-nullable here.
                val __typename = reader.j(RESPONSE_FIELDS[0])!!
                // The fragment is read from the same reader as __typename, not from a nested
                // object, because GraphQL fragment fields are spread inline.
                val fragments = Fragments.read(reader)
                return (CommisAccountsForDomestic(
                    __typename,
                    fragments))
            }
        }
    }

    data class Fragments(val transferAccount: TransferAccount) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    // Fragment fields are written straight into this object's writer, mirroring
                    // how they were read.
                    writer.g(transferAccount.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                s_2.g.d("__typename", "__typename", null)
            )

            fun read(reader: a3.o): Fragments {
                // The non-null assertion throws when the fragment reader yields null for an item.
                val transferAccount = reader.e(RESPONSE_FIELDS[0]) { fragmentsReader: a3.o ->
                    TransferAccount.invoke(fragmentsReader)
                }!!
                return (Fragments(transferAccount))
            }
        }
    }

    data class TransfersView(
        val __typename: String,
        val commisAccountsForDomestic: List<CommisAccountsForDomestic?>?
    ) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    // Null items are kept as null entries, so list positions survive a round trip.
                    writer.d(RESPONSE_FIELDS[1], commisAccountsForDomestic) { value, listItemWriter ->
                        value?.forEach { value ->
                            listItemWriter.c(value?.marshaller())
                        }
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.f("commisAccountsForDomestic", "commisAccountsForDomestic", null, true, null)
            )

            fun read(reader: a3.o): TransfersView {
                val __typename = reader.j(RESPONSE_FIELDS[0])!!
                // The list and its items are both nullable; a missing list stays null and is not
                // turned into an empty list.
                val commisAccountsForDomestic = reader.h(RESPONSE_FIELDS[1]) { listReader ->
                    listReader.c { reader ->
                        CommisAccountsForDomestic.read(reader)
                    }
                }
                return (TransfersView(
                    __typename,
                    commisAccountsForDomestic))
            }
        }
    }

    data class Data(val transfersView: TransfersView?) : o.b_2 {
        override fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.c(RESPONSE_FIELDS[0], transfersView?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                s_2.g.g("transfersView", "transfersView", null, true, null)
            )

            fun read(reader: a3.o): Data {
                // A null transfersView is allowed because the field is declared nullable; callers
                // must handle a null view.
                val transfersView = reader.f<TransfersView>(RESPONSE_FIELDS[0]) { reader ->
                    TransfersView.read(reader)
                }
                return (Data(transfersView))
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    companion object {
        /**
         * This hash identifies the operation for persisted queries and must change whenever
         * QUERY_DOCUMENT changes.
         */
        private const val OPERATION_ID = "ebeda4c1e3c74885a1e54c256b97a30ffdebaf119fe5b1928f3e3ef9fbba1983"

        /**
         * The document must select every field that TransferAccount and its nested fragments read,
         * or parsing will fail.
         */
        private val QUERY_DOCUMENT = k_2.a (
            "query commisAccountsForDomestic {\n  transfersView {\n    __typename\n    commisAccountsForDomestic {\n      __typename\n      ...transferAccount\n    }\n  }\n}\nfragment transferAccount on TransfersAccount {\n  __typename\n  availableAmount\n  ccy\n  accountName\n  accountNameShort\n  accountDescription\n  accountNumber\n  mainAccountKey\n  printAccountNumber\n  isAccountDefault\n  isBlocked\n  isDeposit\n  currencyAmounts {\n    __typename\n    ...accountsCurrencyAmount\n  }\n  background {\n    __typename\n    ...FileBackground\n  }\n}\nfragment accountsCurrencyAmount on CurrencyAmount {\n  __typename\n  currency\n  amount\n  accountKey\n  accountNumber\n  availableAmount\n  isBlocked\n}\nfragment FileBackground on BackgroundSettingItem {\n  __typename\n  userFile\n  defaultFile\n  themeTypeEnum\n}"
        )

        private val OPERATION_NAME = object : p_2 {
            override fun name(): String {
                // This name must match the operation name inside QUERY_DOCUMENT.
                return "commisAccountsForDomestic"
            }
        }
    }
}
