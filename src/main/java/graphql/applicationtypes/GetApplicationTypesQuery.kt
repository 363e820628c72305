package graphql.applicationtypes

import a3.k_2
import a3.m_2
import a3.n_2
import t70.h_2
import y2.o
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

/**
 * Query with no variables; the response is returned unchanged by wrapData.
 */
class GetApplicationTypesQuery : q_2<GetApplicationTypesQuery.Data, GetApplicationTypesQuery.Data, o.c_2> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is already the wrapped type, so the parsed value passes through as is.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): o.c_2 {
        // No variables, so the shared empty variables object is returned.
        return o.a_5
    }

    override fun responseFieldMapper(): m_2<Data> {
        return ApplicationTypesResponseMapper()
    }

    /**
     * Shorthand for the three-argument overload with autoPersistQueries false and
     * withQueryDocument true, so the full document text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 {
        return a3.h_2.a(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u_2
    ): h_2 {
        return a3.h_2.a(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    override fun name(): p_2 {
        return OPERATION_NAME
    }

    class ApplicationTypesResponseMapper : m_2<Data> {
        override fun map(responseReader: a3.o): Data {
            return Data.read(responseReader)
        }
    }

    data class Data(
        val applicationsView: ApplicationsView?
    ) : o.b_2 {
        companion object {
            /**
             * Each entry pairs the response name with the field name; the fourth argument marks
             * the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.g(
                    "applicationsView",
                    "applicationsView",
                    null,
                    true,
                    null
                )
            )

            /**
             * A missing or null applicationsView yields Data with a null field rather than an
             * error.
             */
            fun read(reader: a3.o): Data {
                return Data(
                    applicationsView = reader.f<ApplicationsView>(RESPONSE_FIELDS[0]) { res ->
                        ApplicationsView.read(res)
                    }
                )
            }
        }

        override fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    // A null applicationsView is written as null because the safe call skips its
                    // marshaller.
                    writer.c(RESPONSE_FIELDS[0], applicationsView?.marshaller())
                }
            }
        }
    }

    data class ApplicationsView(
        val __typename: String,
        val applicationTypes: List<ApplicationType?>?
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.h("__typename", "__typename", null, false, null),
                s_2.f(
                    "applicationTypes",
                    "applicationTypes",
                    null,
                    true,
                    null
                )
            )

            fun read(reader: a3.o): ApplicationsView {
                return ApplicationsView(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    applicationTypes = reader.h<ApplicationType>(RESPONSE_FIELDS[1]) { res ->
                        res.c<ApplicationType> {
                            ApplicationType.read(it)
                        }
                    }
                )
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.d(
                        RESPONSE_FIELDS[1],
                        applicationTypes
                    ) { value: List<ApplicationType?>?, listItemWriter: a3.p_2.b_2 ->
                        value?.forEach { listItemWriter.c(it?.marshaller()) }
                    }
                }
            }
        }
    }

    data class ApplicationType(
        val __typename: String,
        val appTypeName: String?,
        val descriptionKey: String?,
        val icon: String?,
        val iconName: String?,
        val isAllowed: Boolean?,
        val operationCode: String?,
        val isSignRequired: Boolean?,
        val status: String?,
        val subProductCode: String?
    ) {
        companion object {
            /**
             * Read and marshal both index this array by position, so its order must match the
             * constructor arguments in read and the writes in marshaller; inserting a field means
             * renumbering every index after it.
             */
            private val RESPONSE_FIELDS: Array<s_2> = arrayOf(
                s_2.h("__typename", "__typename", null, false, null),
                s_2.h("appTypeName", "appTypeName", null, true, null),
                s_2.h("descriptionKey", "descriptionKey", null, true, null),
                s_2.h("icon", "icon", null, true, null),
                s_2.h("iconName", "iconName", null, true, null),
                s_2.a("isAllowed", "isAllowed", null, true, null),
                s_2.h("operationCode", "operationCode", null, true, null),
                s_2.a("isSignRequired", "isSignRequired", null, true, null),
                s_2.h("status", "status", null, true, null),
                s_2.h("subProductCode", "subProductCode", null, true, null)
            )

            /**
             * Only __typename is required; every other field may be absent and becomes null.
             */
            fun read(reader: a3.o): ApplicationType {
                return ApplicationType(
                    __typename = reader.j(RESPONSE_FIELDS[0])!!,
                    appTypeName = reader.j(RESPONSE_FIELDS[1]),
                    descriptionKey = reader.j(RESPONSE_FIELDS[2]),
                    icon = reader.j(RESPONSE_FIELDS[3]),
                    iconName = reader.j(RESPONSE_FIELDS[4]),
                    isAllowed = reader.b(RESPONSE_FIELDS[5]),
                    operationCode = reader.j(RESPONSE_FIELDS[6]),
                    isSignRequired = reader.b(RESPONSE_FIELDS[7]),
                    status = reader.j(RESPONSE_FIELDS[8]),
                    subProductCode = reader.j(RESPONSE_FIELDS[9])
                )
            }
        }

        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(RESPONSE_FIELDS[0], __typename)
                    writer.f(RESPONSE_FIELDS[1], appTypeName)
                    writer.f(RESPONSE_FIELDS[2], descriptionKey)
                    writer.f(RESPONSE_FIELDS[3], icon)
                    writer.f(RESPONSE_FIELDS[4], iconName)
                    writer.b(RESPONSE_FIELDS[5], isAllowed)
                    writer.f(RESPONSE_FIELDS[6], operationCode)
                    writer.b(RESPONSE_FIELDS[7], isSignRequired)
                    writer.f(RESPONSE_FIELDS[8], status)
                    writer.f(RESPONSE_FIELDS[9], subProductCode)
                }
            }
        }
    }

    companion object {
        /**
         * Identifies the stored query when it is sent as a persisted query; if the query document
         * changes, this value must change with it.
         */
        private const val OPERATION_ID: String = "9c43e409ca676c67ca6ee5335558bdf0c23300ead683d5e684b335bd102122ab"

        // Minified before it is sent
        private val QUERY_DOCUMENT: String = k_2.a("query getApplicationTypes {\n  applicationsView {\n    __typename\n    applicationTypes {\n      __typename\n      appTypeName\n      descriptionKey\n      icon\n      iconName\n      isAllowed\n      operationCode\n      isSignRequired\n      status\n      subProductCode\n    }\n  }\n}")

        /**
         * Must match the operation name in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: p_2 = object : p_2 {
            override fun name(): String {
                return "getApplicationTypes"
            }
        }
    }
}
