package app.statement

import app.banking.input.GraphType

data class GetAmmPhonesQuery(val resClientKey: Long) : y2.q_2<GetAmmPhonesQuery.Data, GetAmmPhonesQuery.Data, y2.o.c_2> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun name(): y2.p_2 {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is returned unchanged, so the wrapped type and the parsed type are the same.
     */
    override fun wrapData(data: Data?): GetAmmPhonesQuery.Data? {
        return data
    }

    override fun variables(): y2.o.c_2 {
        return variablesHolder
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: y2.u_2): t70.h_2 {
        return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 {
        // This overload never auto-persists and always includes the query document.
        return a3.h_2.a(this, false, true, scalarTypeAdapters)
    }

    override fun responseFieldMapper(): a3.m_2<Data> {
        return object : a3.m_2<Data> {
            override fun map(responseReader: a3.o): Data {
                return Data(responseReader)
            }
        }
    }

    @Transient
    private val variablesHolder: y2.o.c_2 = object : y2.o.c_2() {

        override fun valueMap(): MutableMap<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            valueMap["resClientKey"] = this@GetAmmPhonesQuery.resClientKey
            return valueMap
        }

        override fun marshaller(): a3.f_2 {
            return object : a3.f_2 {
                override fun marshal(writer: a3.g_2) {
                    writer.c("resClientKey", GraphType.LONGGRAPHTYPE, this@GetAmmPhonesQuery.resClientKey)
                }
            }
        }
    }

    data class Data(val applicationsView: ApplicationsView?) : y2.o.b_2 {

        override fun marshaller(): a3.n_2 {
            return object : a3.n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.c(FIELDS[0], applicationsView?.marshaller())
                }
            }
        }

        companion object {

            private val FIELDS: Array<y2.s_2> = arrayOf(
                y2.s_2.g("applicationsView", "applicationsView", null, true, null)
            )
            operator fun invoke(reader: a3.o): Data {
                return Data(
                    reader.f<ApplicationsView>(FIELDS[0]) { ApplicationsView(it) }
                )
            }
        }
    }

    data class ApplicationsView(val __typename: String, val phones: List<Phone?>?) {

        fun marshaller(): a3.n_2 {
            return object : a3.n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(FIELDS[0], this@ApplicationsView.__typename)
                    // Null list items are written as null entries, so the list keeps its length
                    // and positions.
                    writer.d(FIELDS[1], this@ApplicationsView.phones) { value, listItemWriter -> value?.forEach { listItemWriter.c(it?.marshaller()) } }
                }
            }
        }

        companion object {

            /**
             * The marshaller and invoke read these entries by index, so reordering this array
             * without updating both mismatches the fields.
             */
            private val FIELDS: Array<y2.s_2> = arrayOf(
                y2.s_2.h("__typename", "__typename", null, false, null),
                y2.s_2.f("phones", "getAmmPhonesNew", mapOf<String, Any>("resClientKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "resClientKey")), true, null)
            )
            operator fun invoke(reader: a3.o): ApplicationsView {
                return ApplicationsView(
                    reader.j(FIELDS[0])!!,
                    reader.h(FIELDS[1]) { it.c { Phone(it) } }
                )
            }
        }
    }

    data class Phone(val __typename: String, val id: Long?, val contactValue: String?) {

        fun marshaller(): a3.n_2 {
            return object : a3.n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(FIELDS[0], this@Phone.__typename)
                    writer.e(FIELDS[1] as y2.s_2.d_2, this@Phone.id)
                    writer.f(FIELDS[2], this@Phone.contactValue)
                }
            }
        }

        companion object {

            /**
             * Entry order is relied on by index in marshal and invoke, and entry 1 is cast to
             * y2.s_2.d_2 there, so it must stay the LONGGRAPHTYPE entry built with y2.s_2.b.
             */
            private val FIELDS: Array<y2.s_2> = arrayOf(
                y2.s_2.h("__typename", "__typename", null, false, null),
                y2.s_2.b("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                y2.s_2.h("contactValue", "contactValue", null, true, null)
            )
            operator fun invoke(reader: a3.o): Phone {
                return Phone(
                    reader.j(FIELDS[0])!!,
                    reader.c(FIELDS[1] as y2.s_2.d_2) as Long?,
                    reader.j(FIELDS[2])
                )
            }
        }
    }

    companion object {

        /**
         * This fixed string must change together with QUERY_DOCUMENT if the query text is edited.
         */
        private val OPERATION_ID: String = "f53c2bf85ed147bf972692a1de39a4caa6f0a27e7fdc7bbf74c74f74981c7e3f"

        private val QUERY_DOCUMENT: String = a3.k_2.a("query GetAmmPhonesQuery(\$resClientKey: LongGraphType!) {\n" + "  applicationsView {\n" + "    __typename\n" + "    phones: getAmmPhonesNew(resClientKey: \$resClientKey) {\n" + "      __typename\n" + "      id\n" + "      contactValue\n" + "    }\n" + "  }\n" + "}")

        private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
            override fun name(): String {
                return "GetAmmPhonesQuery"
            }
        }
    }
}
