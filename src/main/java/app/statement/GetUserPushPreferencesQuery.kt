package app.statement

import a3.OperationRequestBodyComposer
import a3.QueryDocumentMinifier
import a3.ResponseFieldMapper
import a3.ResponseFieldMarshaller
import a3.ResponseReader
import app.banking.input.GraphType
import t70.ByteString
import y2.Operation
import y2.OperationName
import y2.Query
import y2.ResponseField
import y2.ScalarTypeAdapters

class GetUserPushPreferencesQuery : Query<GetUserPushPreferencesQuery.Data, GetUserPushPreferencesQuery.Data, Operation.Variables> {

    data class Data(val cibQueryMobile: CibQueryMobile?) : Operation.Data {

        @SuppressWarnings("unused")
        companion object Mapper {
            /**
             * Order matters: map and marshaller address fields by index, so reordering this array
             * breaks both sides.
             */
            val fields = arrayOf(
                    ResponseField.g("cibQueryMobile", "cibQueryMobile", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                return Data(reader.f(fields[0]) {
                    CibQueryMobile.map(it)
                })
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.c(fields[0], cibQueryMobile?.marshaller())
            }
        }

    }

    data class CibQueryMobile(
            val __typename: String,
            val getUserPushPreferences: List<GetUserPushPreference?>?
    ) {
        @SuppressWarnings("unused")
        companion object Mapper {
            val fields = arrayOf(
                    ResponseField.h("__typename", "__typename", null, false, null),
                    ResponseField.f("getUserPushPreferences", "getUserPushPreferences", null, true, null)
            )

            fun map(reader: ResponseReader): CibQueryMobile {
                // __typename is declared non-null in fields, so the !! only throws on a malformed
                // response; the list and each of its items may be null and stay null.
                return CibQueryMobile(reader.j(fields[0])!!, reader.h(fields[1]) {
                    it.c { GetUserPushPreference.map(it) }
                })
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.f(fields[0], __typename)
                // A null list is written as null; null items inside it are written as null
                // entries, which keeps the list length.
                it.d(fields[1], getUserPushPreferences) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.c(it?.marshaller())
                    }
                }
            }
        }
    }

    data class GetUserPushPreference(
            val __typename: String,
            val id: Long?,
            val categoryDesc: String?,
            val status: Boolean?
    ) {
        @SuppressWarnings("unused")
        companion object Mapper {
            val fields = arrayOf(
                    ResponseField.h("__typename", "__typename", null, false, null),
                    ResponseField.b("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                    ResponseField.h("categoryDesc", "categoryDesc", null, true, null),
                    ResponseField.a("status", "status", null, true, null)
            )

            fun map(reader: ResponseReader): GetUserPushPreference {
                // The field at index 1 is declared as a custom LONGGRAPHTYPE field, so the cast to
                // CustomTypeField holds; the scalar adapter decides the runtime type, and the
                // Long? cast fails if that adapter yields anything else.
                return GetUserPushPreference(reader.j(fields[0])!!, reader.c(fields[1] as ResponseField.CustomTypeField) as Long?, reader.j(fields[2]), reader.b(fields[3]))
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.f(fields[0], __typename)
                it.e(fields[1] as ResponseField.CustomTypeField, id)
                it.f(fields[2], categoryDesc)
                it.b(fields[3], status)
            }
        }
    }

    /**
     * Defaults to sending the full query document without auto-persisting, so the operationId hash
     * is not used on this path.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Fixed hash sent in place of the query text when persisted queries are on; it must change
     * whenever the document below changes, or the server will resolve a different query.
     */
    override fun operationId(): String =
            "d7efd8882bb200321e8d6bf117fc347b1371c711fbe9ef83b00efb9ca0e6c34d"

    override fun queryDocument(): String = document

    override fun name(): OperationName = operationName

    override fun wrapData(data: Data?): Data? = data

    /**
     * This query takes no arguments, so the shared empty variables are sent.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.map(it) }
    }

    companion object {
        /**
         * Field selection must match the response fields declared in each Mapper, including
         * __typename at every object level, or reads will miss fields.
         */
        private val document: String = QueryDocumentMinifier.minify("query GetUserPushPreferencesQuery {\n" +
                "  cibQueryMobile {\n" +
                "    __typename\n" +
                "    getUserPushPreferences {\n" +
                "      __typename\n" +
                "      id\n" +
                "      categoryDesc\n" +
                "      status\n" +
                "    }\n" +
                "  }\n" +
                "}")

        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "GetUserPushPreferencesQuery"
            }

        }
    }
}
