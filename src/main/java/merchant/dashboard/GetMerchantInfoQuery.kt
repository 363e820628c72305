package merchant.dashboard

import a3.k_2
import a3.m_2
import a3.n_2
import y2.o
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

class GetMerchantInfoQuery : q_2<GetMerchantInfoQuery.Data, GetMerchantInfoQuery.Data, o.c_2> {
    override fun operationId(): String {
        // Fixed hash that identifies this operation; it must change whenever QUERY_DOCUMENT
        // changes, or a request sent by id alone would name a different document.
        return "203944c7a3df774808b9010a01576eb77b6b7dd56f93bf048bd5cc7ab7fb7b0b"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data): Data {
        // Data needs no wrapping, so the parsed value is returned as it is.
        return data
    }

    override fun variables(): o.c_2 {
        // The query takes no arguments, so it always sends the shared empty variables value.
        return o.a_5
    }

    override fun responseFieldMapper(): m_2<Data> {
        return object : m_2<Data> {
            override fun map(responseReader: a3.o): Data {
                return Data.read(responseReader)
            }
        }
    }

    override fun composeRequestBody(scalarTypeAdapters: u_2): t70.h_2 {
        // Default body sends the full query document and does not ask for persisted-query lookup
        // by id.
        return a3.h_2.a(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: u_2): t70.h_2 {
        return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): p_2 {
        return OPERATION_NAME
    }

    data class Data(
        val merchantDashboardViewV2: MerchantDashboardViewV2?
    ) : o.b_2 {
        override fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    // A null view is written as a null field, so marshalling Data and reading it
                    // back gives an equal value.
                    writer.c(FIELDS[0], merchantDashboardViewV2?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Each read and marshal indexes FIELDS by position, so the order here must match the
             * order of the reads, the writes and the constructor arguments.
             */
            private val FIELDS = arrayOf(
                s_2.g.g("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null))

            fun read(reader: a3.o): Data {
                // The field is declared nullable, so a missing or null merchantDashboardViewV2
                // gives Data with a null view, not an error.
                return Data(reader.f<MerchantDashboardViewV2>(FIELDS[0]) { reader1: a3.o -> MerchantDashboardViewV2.read(reader1) })
            }
        }
    }

    data class MerchantDashboardViewV2(
        val __typename: String,
        val merchantInfo: MerchantInfo?
    ) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(FIELDS[0], __typename)
                    writer.c(FIELDS[1], merchantInfo?.marshaller())
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.g("merchantInfo", "merchantInfo", null, true, null))

            fun read(reader: a3.o): MerchantDashboardViewV2 {
                // __typename is read with !!, so a response where it is missing or null throws
                // here instead of building a view; merchantInfo may be absent and becomes null.
                return MerchantDashboardViewV2(
                    reader.j(FIELDS[0])!!,
                    reader.f<MerchantInfo>(FIELDS[1]) { reader1: a3.o -> MerchantInfo.read(reader1) })
            }
        }
    }

    data class MerchantInfo(
        val __typename: String,
        val hasPos: Boolean?,
        val hasECommerce: Boolean?,
        val permissions: Permissions?
    ) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(FIELDS[0], __typename)
                    writer.b(FIELDS[1], hasPos)
                    writer.b(FIELDS[2], hasECommerce)
                    writer.c(FIELDS[3], permissions?.marshaller())
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.a("hasPos", "hasPos", null, true, null),
                s_2.g.a("hasECommerce", "hasECommerce", null, true, null),
                s_2.g.g("permissions", "permissions", null, true, null))

            fun read(reader: a3.o): MerchantInfo {
                // hasPos and hasECommerce stay nullable: a null here means the server sent no
                // value, which callers must not treat the same as false.
                return MerchantInfo(
                    reader.j(FIELDS[0])!!,
                    reader.b(FIELDS[1]),
                    reader.b(FIELDS[2]),
                    reader.f<Permissions>(FIELDS[3]) { reader1: a3.o -> Permissions.read(reader1) })
            }
        }
    }

    data class Permissions(
        val __typename: String,
        val merchantCharts: Boolean?,
        val merchantTransactions: Boolean?
    ) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(FIELDS[0], __typename)
                    writer.b(FIELDS[1], merchantCharts)
                    writer.b(FIELDS[2], merchantTransactions)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.a("merchantCharts", "merchantCharts", null, true, null),
                s_2.g.a("merchantTransactions", "merchantTransactions", null, true, null))

            fun read(reader: a3.o): Permissions {
                // Fields are read in FIELDS order, typename first, matching the marshaller.
                return Permissions(
                    reader.j(FIELDS[0])!!,
                    reader.b(FIELDS[1]),
                    reader.b(FIELDS[2]))
            }
        }
    }

    companion object {
        /**
         * Every field selected here needs a matching entry in FIELDS; a field added only to the
         * document is fetched but never read into the data classes.
         */
        private val QUERY_DOCUMENT = k_2.a(
            "query GetMerchantInfoQuery {\n" +
            "  merchantDashboardViewV2 {\n" +
            "    __typename\n" +
            "    merchantInfo {\n" +
            "      __typename\n" +
            "      hasPos\n" +
            "      hasECommerce\n" +
            "      permissions {\n" +
            "        __typename\n" +
            "        merchantCharts\n" +
            "        merchantTransactions\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}")

        private val OPERATION_NAME = object : p_2 {
            override fun name(): String {
                return "GetMerchantInfoQuery"
            }
        }
    }
}
