/*
 * Defines a GraphQL query with no arguments that fetches signableObjectsView, its result (aliased
 * from signableApplicationsFilterList) and the appTypes inside it. It also converts between the
 * JSON response and nested Kotlin data classes. Every parse overload funnels into
 * SimpleOperationResponseParser, which uses responseFieldMapper, so reading descends Data, then
 * SignableObjectsView, then Result, then AppType through each companion's fromReader. Each class
 * also has a marshaller that writes the same fields back in the same order through a
 * ResponseWriter. Every class keeps its own fields array, and the indices used by readers and
 * marshallers must match positions in that array.
 */
package app.belvivex

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter

// Query for the application types that are offered in the signable applications filter.
class GetSignableApplicationTypesQuery : Query<GetSignableApplicationTypesQuery.Data, GetSignableApplicationTypesQuery.Data, Operation.Variables> {
    /**
     * Delegates to the library parser with this operation as the source of the mapper, so Data is
     * built by responseFieldMapper; read errors from the source surface as IOException.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSignableApplicationTypesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetSignableApplicationTypesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT; every field in this
     * query is a string, object or list.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetSignableApplicationTypesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetSignableApplicationTypesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Gives the same body as the ScalarTypeAdapters overload below when called with DEFAULT
     * adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String {
        return "04da26d0d035596b9bacc5f35fcd15bae442a2fca62e2f9727e8ce8f4cd7ac6c"
    }

    override fun queryDocument(): String {
        // Returns the minified text built once in the companion, not the multi-line literal.
        return document
    }

    override fun name(): OperationName {
        return operationName
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                // Entry point for reading: the parser hands the root reader here, and
                // Data.fromReader descends from there.
                return Data.fromReader(responseReader)
            }
        }
    }

    override fun variables(): Operation.Variables {
        // The query declares no arguments, so the shared empty variables instance is returned.
        return Operation.EMPTY_VARIABLES
    }

    // Default body: no persisted query, full query document included.
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Both flags pass straight through, letting callers pick persisted-query mode and whether
        // the document text is sent.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun wrapData(data: Data?): Data? {
        // Identity mapping, since the first two type arguments of Query are both Data.
        return data
    }

    data class Data(val signableObjectsView: SignableObjectsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null signableObjectsView still writes the field, as a null object.
                    writer.writeObject(fields[0], signableObjectsView?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The fourth argument, true, marks the field optional, which is why the constructor
             * parameter is nullable.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forObject("signableObjectsView", "signableObjectsView", null, true, null)
            )

            /**
             * readObject runs the lambda only for a present object; a JSON null yields a null
             * SignableObjectsView.
             */
            fun fromReader(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<SignableObjectsView>(
                        fields[0]
                    ) { reader -> SignableObjectsView.fromReader(reader) }
                )
            }
        }
    }

    data class SignableObjectsView(val __typename: String, val result: Result?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeObject(fields[1], result?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The second field's response name is result while its schema name is
             * signableApplicationsFilterList, matching the alias in the document; JSON keys are
             * looked up by the response name.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("result", "signableApplicationsFilterList", null, true, null)
            )

            /**
             * __typename is declared non-optional, so a missing value hits the !! and throws
             * NullPointerException.
             */
            fun fromReader(reader: ResponseReader): SignableObjectsView {
                return SignableObjectsView(
                    reader.readString(fields[0])!!,
                    reader.readObject<Result>(fields[1]) { reader ->
                        Result.fromReader(
                            reader
                        )
                    }
                )
            }
        }
    }

    data class Result(val __typename: String, val appTypes: List<AppType?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    // A null list is written as null; inside a non-null list, null items are
                    // written as null objects, so [a, null, b] writes three entries and keeps
                    // positions.
                    writer.writeList(
                        fields[1],
                        appTypes
                    ) { value, listItemWriter -> value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) } }
                }
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("appTypes", "appTypes", null, true, null)
            )

            /**
             * Each list element goes through readObject, so a null element stays null, which gives
             * List<AppType?>; a null list gives null.
             */
            fun fromReader(reader: ResponseReader): Result {
                return Result(
                    reader.readString(fields[0])!!,
                    reader.readList<AppType>(fields[1]) { listItemReader -> listItemReader.readObject<AppType> { reader -> AppType.fromReader(reader) } }
                )
            }
        }
    }

    /**
     * Only __typename is required; appTypeName and descriptionKey may be null.
     */
    data class AppType(val __typename: String, val appTypeName: String?, val descriptionKey: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(fields[0], __typename)
                    writer.writeString(fields[1], appTypeName)
                    writer.writeString(fields[2], descriptionKey)
                }
            }
        }

        companion object {
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("appTypeName", "appTypeName", null, true, null),
                ResponseField.forString("descriptionKey", "descriptionKey", null, true, null)
            )

            /**
             * Reads fields in array order; the indices here must match the ones in marshaller.
             */
            fun fromReader(reader: ResponseReader): AppType {
                return AppType(
                    reader.readString(fields[0])!!,
                    reader.readString(fields[1]),
                    reader.readString(fields[2])
                )
            }
        }
    }

    companion object {
        /**
         * Minified once when the companion initializes, so every queryDocument call returns the
         * same string; the alias result: must stay in sync with the response name in
         * SignableObjectsView.fields.
         */
        private val document = QueryDocumentMinifier.minify(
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
         * Same name as the one in the query document text above.
         */
        private val operationName = object : OperationName {
            override fun name(): String {
                return "GetSignableApplicationTypes"
            }
        }
    }
}
