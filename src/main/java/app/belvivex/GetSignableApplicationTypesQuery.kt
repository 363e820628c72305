package app.belvivex

import a3.k_2
import a3.m_2
import a3.n_2
import t70.h_2
import y2.o
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

// Query for the application types that are offered in the signable applications filter.
class GetSignableApplicationTypesQuery : q_2<GetSignableApplicationTypesQuery.Data, GetSignableApplicationTypesQuery.Data, o.c_2> {
    /**
     * This fixed id is returned as is and is not derived from the document at runtime.
     */
    override fun operationId(): String {
        return "04da26d0d035596b9bacc5f35fcd15bae442a2fca62e2f9727e8ce8f4cd7ac6c"
    }

    override fun queryDocument(): String {
        return document
    }

    override fun name(): p_2 {
        return operationName
    }

    override fun responseFieldMapper(): m_2<Data> {
        return object : m_2<Data> {
            override fun map(responseReader: a3.o): Data {
                return Data.fromReader(responseReader)
            }
        }
    }

    override fun variables(): o.c_2 {
        // The query takes no arguments, so the shared empty variables value is returned.
        return o.a_5
    }

    // Default body: no persisted query, full query document included.
    override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 {
        return a3.h_2.a(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: u_2
    ): h_2 {
        return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data is already the result type, so it passes through unchanged, including null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    data class Data(val signableObjectsView: SignableObjectsView?) : o.b_2 {
        override fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    // The field is nullable, so a null view is written as null.
                    writer.c(fields[0], signableObjectsView?.marshaller())
                }
            }
        }

        companion object {
            private val fields: Array<s_2> = arrayOf(
                s_2.g.g("signableObjectsView", "signableObjectsView", null, true, null)
            )

            fun fromReader(reader: a3.o): Data {
                // A null signableObjectsView yields Data with a null view rather than failing.
                return Data(
                    reader.f<SignableObjectsView>(
                        fields[0]
                    ) { reader -> SignableObjectsView.fromReader(reader) }
                )
            }
        }
    }

    data class SignableObjectsView(val __typename: String, val result: Result?) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(fields[0], __typename)
                    writer.c(fields[1], result?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Fields are read and written by array index, so this order must match the indices
             * used in fromReader and marshal. "result" is the response key;
             * signableApplicationsFilterList is the schema field it aliases, matching the
             * document.
             */
            private val fields: Array<s_2> = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.g("result", "signableApplicationsFilterList", null, true, null)
            )

            fun fromReader(reader: a3.o): SignableObjectsView {
                // The __typename field is declared non-null, so a missing value throws
                // NullPointerException here instead of producing a partial object.
                return SignableObjectsView(
                    reader.j(fields[0])!!,
                    reader.f<Result>(fields[1]) { reader ->
                        Result.fromReader(
                            reader
                        )
                    }
                )
            }
        }
    }

    data class Result(val __typename: String, val appTypes: List<AppType?>?) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(fields[0], __typename)
                    // Writes a null list as null and each null item as null, mirroring what
                    // fromReader accepts.
                    writer.d(
                        fields[1],
                        appTypes
                    ) { value, listItemWriter -> value?.forEach { item -> listItemWriter.c(item?.marshaller()) } }
                }
            }
        }

        companion object {
            private val fields: Array<s_2> = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.f("appTypes", "appTypes", null, true, null)
            )

            fun fromReader(reader: a3.o): Result {
                // A null appTypes list stays null, and null entries inside the list stay null
                // rather than being dropped.
                return Result(
                    reader.j(fields[0])!!,
                    reader.h<AppType>(fields[1]) { listItemReader -> listItemReader.c<AppType> { reader -> AppType.fromReader(reader) } }
                )
            }
        }
    }

    data class AppType(val __typename: String, val appTypeName: String?, val descriptionKey: String?) {
        fun marshaller(): n_2 {
            return object : n_2 {
                override fun marshal(writer: a3.p_2) {
                    writer.f(fields[0], __typename)
                    writer.f(fields[1], appTypeName)
                    writer.f(fields[2], descriptionKey)
                }
            }
        }

        companion object {
            private val fields: Array<s_2> = arrayOf(
                s_2.g.h("__typename", "__typename", null, false, null),
                s_2.g.h("appTypeName", "appTypeName", null, true, null),
                s_2.g.h("descriptionKey", "descriptionKey", null, true, null)
            )

            fun fromReader(reader: a3.o): AppType {
                // Only __typename is required; appTypeName and descriptionKey may be null.
                return AppType(
                    reader.j(fields[0])!!,
                    reader.j(fields[1]),
                    reader.j(fields[2])
                )
            }
        }
    }

    companion object {
        /**
         * The query text must keep the field names and the result alias in step with the field
         * arrays above, or reading by response key fails.
         */
        private val document = k_2.a(
            "query GetSignableApplicationTypes {\n" +
                    "  signableObjectsView {\n" +
                    "    __typename\n" +
                    "    result: signableApplicationsFilterList {\n" +
                    "      __typename\n" +
                    "      appTypes {\n" +
                    "        __typename\n" +
                    "        appTypeName\n" +
                    "        descriptionKey\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * Created once and shared by every instance, since the name never changes.
         */
        private val operationName = object : p_2 {
            override fun name(): String {
                return "GetSignableApplicationTypes"
            }
        }
    }
}
