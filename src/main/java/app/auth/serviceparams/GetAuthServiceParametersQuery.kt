/*
 * Defines an Apollo GraphQL query, taking no variables, that fetches the authentication service
 * parameters listed under commonView. Parsing runs from parse through
 * SimpleOperationResponseParser into responseFieldMapper, then down the nested read functions:
 * Data.read, CommonView.read, then AuthServiceParameter.read for each list item. Each nested
 * type's marshaller writes the same fields back out, indexing the same private $responseFields
 * array as its read function. That array's order must therefore match the index used at every read
 * and write site.
 */
package app.auth.serviceparams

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

class GetAuthServiceParametersQuery : Query<GetAuthServiceParametersQuery.Data, GetAuthServiceParametersQuery.Data, Operation.Variables> {
    /**
     * Parses a streamed response. The shared parser drives responseFieldMapper to build Data and
     * returns it wrapped in a Response.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAuthServiceParametersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so that byte input goes through the same stream-based
     * parse path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetAuthServiceParametersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which is enough because the query selects only strings and
     * objects.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetAuthServiceParametersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetAuthServiceParametersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the body without automatic persisted queries (false) and with the full query
     * document (true).
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String {
        return "633857814beb73fe4a5cbbca71b5f9973ef04bc47f574a3e56cc5b4e7abd90f9"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Returns data unchanged, because the query's data type and its wrapped type are both Data.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query document declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.read(
                responseReader
            )
        }
    }

    /**
     * commonView is null when the response carries null for that field, because the field is
     * declared optional.
     */
    data class Data(val commonView: CommonView?) : Operation.Data {

        /**
         * When commonView is null, a null marshaller is passed and the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeObject(
                    `$responseFields`[0], commonView?.marshaller()
                )
            }
        }

        companion object DataMapper {
            /**
             * Arguments are response name, field name, arguments, optional flag and conditions;
             * commonView is optional.
             */
            private val `$responseFields` = arrayOf(
                ResponseField.forObject("commonView", "commonView", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject(`$responseFields`[0]) { reader2 ->
                    CommonView.read(
                        reader2
                    )
                })
            }
        }
    }

    /**
     * __typename is required here, while the list and each of its items may be null.
     */
    data class CommonView(val `__typename`: String, val authServiceParameters: List<AuthServiceParameter?>?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeString(`$responseFields`[0], `__typename`)
                // When the list itself is null, the writer callback skips the loop. A null item is
                // written as a null object because item?.marshaller() yields null.
                responseWriter.writeList(
                    `$responseFields`[1], authServiceParameters, { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                })
            }
        }

        companion object CommonViewMapper {
            /**
             * __typename is marked non-optional (false), which matches the !! used in read.
             */
            private val `$responseFields` = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("authServiceParameters", "authServiceParameters", null, true, null)
            )

            fun read(reader: ResponseReader): CommonView {
                // If __typename comes back null, !! throws a NullPointerException and the whole
                // parse fails rather than building a partial object.
                return CommonView(reader.readString(`$responseFields`[0])!!, reader.readList(
                    `$responseFields`[1],
                    { listItemReader -> listItemReader.readObject { reader -> AuthServiceParameter.read(reader) } })
                )
            }
        }
    }

    /**
     * Holds one service name and its parameter names; every field except __typename may be null.
     */
    data class AuthServiceParameter(
        val `__typename`: String,
        val serviceName: String?,
        val parameterNames: List<String?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeString(`$responseFields`[0], `__typename`)
                responseWriter.writeString(`$responseFields`[1], serviceName)
                // Writes the parameter names in order; null entries are passed straight to
                // writeString.
                responseWriter.writeList(`$responseFields`[2], parameterNames, { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeString(item)
                        }
                    }
                })
            }
        }

        companion object AuthServiceParameterMapper {
            private val `$responseFields` = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("serviceName", "serviceName", null, true, null),
                ResponseField.forList("parameterNames", "parameterNames", null, true, null)
            )

            fun read(reader: ResponseReader): AuthServiceParameter {
                // Positional arguments follow the array: index 0 is __typename, 1 is serviceName
                // and 2 is parameterNames. Reordering the array without changing these indexes
                // would swap fields.
                return AuthServiceParameter(reader.readString(`$responseFields`[0])!!, reader.readString(`$responseFields`[1]), reader.readList(
                    `$responseFields`[2],
                    { listItemReader -> listItemReader.readString() })
                )
            }
        }
    }

    /**
     * Same defaults as the no-argument overload, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets callers choose persisted-query and document-inclusion flags directly.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object QueryCompanion {
        /**
         * Minified once at class load. Its operation name must match the one returned by
         * OPERATION_NAME.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getAuthServiceParameters {\n  commonView {\n    __typename\n    authServiceParameters {\n      __typename\n      serviceName\n      parameterNames\n    }\n  }\n}")
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "getAuthServiceParameters"
            }
        }
    }
}
