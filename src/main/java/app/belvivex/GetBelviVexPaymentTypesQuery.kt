/*
 * Defines a GraphQL query operation with no variables that fetches signableObjectsView, its
 * signableBulkFilesFilterList under the alias result, and the value and description of each file
 * type, then turns the JSON response into nested data classes. Every parse overload ends in the
 * BufferedSource version, which uses responseFieldMapper. That calls Data.read, which reads
 * downward through SignableObjectsView.read, Result.read and FileType.read. Each class keeps a
 * companion fields array whose indexes must stay in step with both its read and its marshaller,
 * and marshaller writes the same tree back in the same field order.
 */
package app.belvivex

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Data serves as both the raw and the wrapped response type, which is why wrapData can hand its
 * argument straight back.
 */
class GetBelviVexPaymentTypesQuery : Query<GetBelviVexPaymentTypesQuery.Data, GetBelviVexPaymentTypesQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so this overload reuses the BufferedSource
     * parser with the same adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Passes ScalarTypeAdapters.DEFAULT, because the query declares no custom scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means the request body is built without automatic persisted queries
     * and with the full query text, as the single-argument overload at the bottom also does.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    companion object {
        // Minified once when the companion is initialised, and the same string is then returned by
        // every queryDocument call.
        private val queryDocumentText = QueryDocumentMinifier.minify(
            """
            query GetBelviVexPaymentTypes {
              signableObjectsView {
                __typename
                result: signableBulkFilesFilterList {
                  __typename
                  fileTypes {
                    __typename
                    value
                    description
                  }
                }
              }
            }
            """.trimIndent()
        )
        private val operationName = object : OperationName {
            override fun name(): String = "GetBelviVexPaymentTypes"
        }
    }

    override fun operationId(): String = "d25fbabe5f65159193f31c5c033f8bafc08598da5aeb727bc2c9761a8d93436f"

    override fun queryDocument(): String = queryDocumentText

    /**
     * Identity mapping, so a null data value stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query text declares no arguments, so the shared empty variables object is enough.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.read(responseReader)
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName = operationName

    data class Data (
        val signableObjectsView: SignableObjectsView?
    ) : Operation.Data {
        /**
         * A null signableObjectsView passes a null marshaller, which writes the field as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(fields[0], signableObjectsView?.marshaller())
            }
        }

        companion object {
            /**
             * The nullable flag (true) matches the nullable signableObjectsView property, so a
             * JSON null is accepted here.
             */
            private val fields = arrayOf(
                ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )

            /**
             * readObject calls the lambda only for a present object; a null field yields
             * Data(null).
             */
            fun read(reader: ResponseReader): Data {
                return Data(

                    reader.readObject(fields[0]) {
                        SignableObjectsView.read(it)
                    }


                )
            }
        }
    }

    data class SignableObjectsView (
        val __typename: String,
        val result: Result?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeObject(fields[1], result?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is result, and read and marshaller depend on this
             * order.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // "result" is the alias under which signableBulkFilesFilterList is requested
                ResponseField.forObject("result", "signableBulkFilesFilterList", null, true, null)
            )

            fun read(reader: ResponseReader): SignableObjectsView {
                return SignableObjectsView(
                    reader.readString(fields[0])!!,

                    reader.readObject(fields[1]) {
                        Result.read(it)
                    }
                )
            }
        }
    }

    data class Result (
        val __typename: String,
        val fileTypes: List<FileType?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(fields[0], __typename)
                // A null fileTypes list arrives as null in the lambda, so forEach is skipped. Null
                // entries are written as null objects, so list positions are kept.
                writer.writeList(fields[1], fileTypes) { list, listItemWriter ->
                    list?.forEach {
                        value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("fileTypes", "fileTypes", null, true, null)
            )

            /**
             * Both the list and its entries may be null: readList returns null for a null field,
             * and each item is read as an object through FileType.read.
             */
            fun read(reader: ResponseReader): Result {
                return Result(
                    reader.readString(fields[0])!!,
                    reader.readList(fields[1]) { listItemReader ->
                        listItemReader.readObject {
                            itemReader ->
                            FileType.read(itemReader)
                        }
                    }
                )
            }
        }
    }

    data class FileType(
        val __typename: String,
        val value: String?,
        val description: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(fields[0], __typename)
                writer.writeString(fields[1], value)
                writer.writeString(fields[2], description)
            }
        }

        companion object {
            /**
             * Only __typename is required, while value and description may be absent or null in
             * the response.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forString("description", "description", null, true, null)
            )

            /**
             * The reads follow the fields order (typename, value, description), and only the first
             * one is forced non-null with !!.
             */
            fun read(reader: ResponseReader): FileType {
                return FileType(
                    reader.readString(fields[0])!!,

                    reader.readString(fields[1]),

                    reader.readString(fields[2])
                )
            }
        }
    }
}
