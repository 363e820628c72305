/*
 * Defines a GraphQL query with no variables that fetches a list of preference entries (id,
 * category description, status flag) nested under a cibQueryMobile object, together with the types
 * that read and write its response. Request bodies are built by OperationRequestBodyComposer from
 * the minified document held in the companion object. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to call Data.map, then
 * CibQueryMobile.map, then GetUserPushPreference.map for each list item. In each Mapper, map and
 * marshaller share one fields array and address it by index, so the order of its entries must not
 * change.
 */
package app.statement

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

class GetUserPushPreferencesQuery : Query<GetUserPushPreferencesQuery.Data, GetUserPushPreferencesQuery.Data, Operation.Variables> {
    /**
     * Delegates to SimpleOperationResponseParser and passes this operation so that its
     * responseFieldMapper drives reading; IOException is not caught here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetUserPushPreferencesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the byte path reuses the BufferedSource overload
     * instead of duplicating parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetUserPushPreferencesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetUserPushPreferencesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetUserPushPreferencesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, the same choices as the
     * single-argument overload below, so the full query text is sent.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * cibQueryMobile is nullable because its field is declared optional; a null object in the
     * response yields Data(null).
     */
    data class Data(val cibQueryMobile: CibQueryMobile?) : Operation.Data {

        @SuppressWarnings("unused")
        companion object Mapper {
            val fields = arrayOf(
                    ResponseField.forObject("cibQueryMobile", "cibQueryMobile", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                return Data(reader.readObject(fields[0]) {
                    CibQueryMobile.map(it)
                })
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes null when cibQueryMobile is absent, mirroring what map accepts.
                it.writeObject(fields[0], cibQueryMobile?.marshaller())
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
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("getUserPushPreferences", "getUserPushPreferences", null, true, null)
            )

            fun map(reader: ResponseReader): CibQueryMobile {
                // __typename is declared non-optional, so the !! throws NullPointerException if
                // the response omits it; the list and each of its items may still be null.
                return CibQueryMobile(reader.readString(fields[0])!!, reader.readList(fields[1]) {
                    it.readObject { GetUserPushPreference.map(it) }
                })
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], __typename)
                // A null list writes no items; null entries are written as null objects, so the
                // list keeps its length and positions.
                it.writeList(fields[1], getUserPushPreferences) { list, listItemWriter ->
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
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
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                    ResponseField.forString("categoryDesc", "categoryDesc", null, true, null),
                    ResponseField.forBoolean("status", "status", null, true, null)
            )

            fun map(reader: ResponseReader): GetUserPushPreference {
                // id is a custom scalar of GraphType.LONGGRAPHTYPE; the cast to Long? assumes the
                // scalar adapter in use yields a Long, and any other type throws
                // ClassCastException.
                return GetUserPushPreference(reader.readString(fields[0])!!, reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as Long?, reader.readString(fields[2]), reader.readBoolean(fields[3]))
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(fields[0], __typename)
                // The cast is needed because the fields array is typed as plain ResponseField, so
                // index 1 must remain the custom-type field.
                it.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
                it.writeString(fields[2], categoryDesc)
                it.writeBoolean(fields[3], status)
            }
        }
    }

    /**
     * Takes caller-supplied adapters but keeps the same body flags as the no-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String =
            "d7efd8882bb200321e8d6bf117fc347b1371c711fbe9ef83b00efb9ca0e6c34d"

    override fun queryDocument(): String = document

    override fun name(): OperationName = operationName

    /**
     * Data is both the parsed and the wrapped type, so wrapping returns its input unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.map(it) }
    }

    companion object {
        /**
         * Minified once, when the companion is initialised; the field names in this text must
         * match those in the Mapper fields arrays, or the readers will not find them.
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

        /**
         * Returns the same name that the document declares after "query".
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "GetUserPushPreferencesQuery"
            }

        }
    }
}
