/*
 * Defines a GraphQL query with no variables that fetches a list of document types, each with a
 * description and a value, nested under signableObjectsView and its aliased result field. The
 * query class supplies the minified document text, the operation name and a fixed operation id,
 * and hands request-body composition and response parsing to Apollo's helpers. Parsing runs
 * through DataResponseMapper into the Data, SignableObjectsView, Result and DocType companion
 * mappers, and each reads its fields array by index. Each class's marshaller writes the same
 * fields back in the same order.
 */
package app.belvivex

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class GetTransfersFilterPaymentTypesQuery : Query<GetTransfersFilterPaymentTypesQuery.Data, GetTransfersFilterPaymentTypesQuery.Data, Operation.Variables> {
    /**
     * All parse overloads meet here: the ByteString versions wrap the bytes in a Buffer, and the
     * versions without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument with the default
     * adapters, the same flags as the overload that takes adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun queryDocument(): String {
        return queryDocumentText
    }

    /**
     * Data is also the wrapped type, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return operationName
    }

    /**
     * A fixed constant that does not depend on the document text at runtime; it must change
     * together with that text.
     */
    override fun operationId(): String {
        return "b7d77be196a0fda013e6cef499c90a28c3452a6e1f8621fccceeb7e3465ec831"
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                false,
                true,
                scalarTypeAdapters
        )
    }

    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                this,
                autoPersistQueries,
                withQueryDocument,
                scalarTypeAdapters
        )
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return DataResponseMapper()
    }

    data class Data(
            val signableObjectsView: SignableObjectsView?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Reads the companion's private fields array; a null signableObjectsView is written as
            // a null object.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], signableObjectsView?.marshaller())
            }
        }

        companion object DataMapper {
            /**
             * The fourth argument marks the field optional, which matches the nullable constructor
             * property.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(DataMapper.fields[0]) { reader ->
                     SignableObjectsView(reader) })
            }
        }
    }

    data class SignableObjectsView(
            val __typename: String,
            val result: Result?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], result?.marshaller())
            }
        }

        companion object SignableObjectsViewMapper {
            /**
             * Here "result" is the response key and "signableTransfersFilterList" is the schema
             * field, matching the alias in the query text. Responses are read by the alias.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("result", "signableTransfersFilterList", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): SignableObjectsView {
                // __typename is declared non-optional, so a null read makes !! throw
                // NullPointerException instead of building the object.
                return SignableObjectsView(reader.readString(fields[0])!!,
                        reader.readObject(fields[1]) { reader -> Result(reader) })
            }
        }
    }

    data class Result(
            val __typename: String,
            val docTypes: List<DocType?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                // A null docTypes list is written as null. Null entries inside it are written as
                // null objects, in list order.
                writer.writeList(fields[1], docTypes) { value, listItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object FilterResultMapper {
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("docTypes", "docTypes", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Result {
                // Each list item is read as an object through DocTypeMapper, so the resulting list
                // keeps positions and may hold null entries.
                return Result(reader.readString(fields[0])!!, reader.readList(fields[1]) { reader ->
                    reader.readObject(DocType.DocTypeMapper::invoke) })
            }
        }
    }

    data class DocType(
            val __typename: String,
            val description: String?,
            val value: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], description)
                writer.writeString(fields[2], value)
            }
        }

        companion object DocTypeMapper {
            /**
             * Only __typename is required. The description and value fields are optional and may
             * come back null.
             */
            private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("description", "description", null, true, null),
                    ResponseField.forString("value", "value", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): DocType {
                // Arguments are read in fields order; for example, typename "X", description null
                // and value "a" produce DocType("X", null, "a").
                return DocType(reader.readString(fields[0])!!,
                        reader.readString(fields[1]),
                        reader.readString(fields[2]))
            }
        }
    }

    /**
     * Links Apollo's mapper interface to DataMapper.invoke; responseFieldMapper creates a new one
     * on each call.
     */
    private class DataResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper(responseReader)
        }
    }

    companion object QueryCompanion {
        /**
         * Returned by name() and matches the operation name in the query text.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String {
                return "GetTransfersFilterPaymentTypes"
            }
        }

        /**
         * Minified once, when the companion is initialized. The alias result and the nested
         * selections must match the response keys in the mapper field arrays, or reading will miss
         * them.
         */
        private val queryDocumentText: String = QueryDocumentMinifier.minify("""query GetTransfersFilterPaymentTypes {
  signableObjectsView {
    __typename
    result: signableTransfersFilterList {
      __typename
      docTypes {
        __typename
        description
        value
      }
    }
  }
}"""
        )
    }
}
