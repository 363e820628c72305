/*
 * Defines a GraphQL query with no arguments that fetches the creators listed under
 * signableObjectsView, and maps its response to and from Kotlin objects. On parse,
 * SimpleOperationResponseParser calls responseFieldMapper. That mapper builds Data, which builds
 * SignableObjectsView, then Result, then each Creator from nested readers. Each nested class pairs
 * a RESPONSE_FIELDS array with an invoke reader and a marshaller writer that index the same
 * entries, so the arrays, QUERY_DOCUMENT and both directions must change together. The class keeps
 * no mutable state; OPERATION_NAME and QUERY_DOCUMENT are built once in the companion.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Data is both the parsed type and the wrapped type, which is why wrapData returns its argument
 * unchanged.
 */
class SignableCreatorsQuery : Query<SignableCreatorsQuery.Data, SignableCreatorsQuery.Data, Operation.Variables> {
    /**
     * The other three parse overloads funnel into this one, supplying ScalarTypeAdapters.DEFAULT
     * when no adapters are passed.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignableCreatorsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload above can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SignableCreatorsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SignableCreatorsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SignableCreatorsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Gives the same body as composeRequestBody(ScalarTypeAdapters.DEFAULT): autoPersistQueries is
     * false and the query document is included.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * A fixed string; nothing in this class derives it from QUERY_DOCUMENT, so editing the query
     * text leaves it unchanged.
     */
    override fun operationId(): String = "2bf1c39114fe54eaacb84c6864563e4636c0e16234ab8e2c96f2785e8a8a8aad"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no arguments, so it uses the shared empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun wrapData(data: Data?): Data? = data

    /**
     * The response parser calls this with the reader for the data object, and Data.invoke builds
     * the whole tree from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * The only overload that lets callers pick both flags; the other composeRequestBody overloads
     * fix them to false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * signableObjectsView is nullable, so a null value in the response produces Data(null) rather
     * than a failure.
     */
    data class Data(
        val signableObjectsView: SignableObjectsView?
    ) : Operation.Data {
        /**
         * Writes back the single field that invoke reads: either the nested object's marshaller or
         * null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.signableObjectsView?.marshaller())
            }
        }

        companion object {
            /**
             * The optional flag (true) matches the nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "signableObjectsView",
                    "signableObjectsView",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    signableObjectsView = reader.readObject<SignableObjectsView>(
                        RESPONSE_FIELDS[0]
                    ) { objectReader ->
                        SignableObjectsView.invoke(objectReader)
                    }
                )
            }
        }
    }

    data class SignableObjectsView(
        val __typename: String,
        val result: Result?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@SignableObjectsView.__typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    this@SignableObjectsView.result?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The second entry has response name result but field name
             * signableApplicationsFilterList, mirroring the alias in QUERY_DOCUMENT; lookups
             * happen under result.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "result",
                    "signableApplicationsFilterList",
                    null,
                    true,
                    null
                )
            )

            /**
             * __typename is declared non-optional and force-unwrapped, so a null value makes
             * invoke throw a NullPointerException instead of building the object.
             */
            operator fun invoke(reader: ResponseReader): SignableObjectsView {
                return SignableObjectsView(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    result = reader.readObject<Result>(
                        RESPONSE_FIELDS[1]
                    ) { objectReader ->
                        Result.invoke(objectReader)
                    }
                )
            }
        }
    }

    data class Result(
        val __typename: String,
        val creators: List<Creator?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Result.__typename)
                // Items are written in list order, and a null element becomes a null object entry.
                // For a null list, the lambda writes no items.
                writer.writeList(RESPONSE_FIELDS[1], this@Result.creators) { value: List<Creator?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    value?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "creators",
                    "creators",
                    null,
                    true,
                    null
                )
            )

            /**
             * Each array element is read as a Creator object. The element type is nullable, so
             * null entries in the JSON array stay null in creators.
             */
            operator fun invoke(reader: ResponseReader): Result {
                return Result(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    creators = reader.readList<Creator>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Creator> { objectReader ->
                            Creator.invoke(objectReader)
                        }
                    }
                )
            }
        }
    }

    /**
     * Only __typename is required; userName, clientShort and userId may be null in the response.
     */
    data class Creator(
        val __typename: String,
        val userName: String?,
        val clientShort: String?,
        val userId: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Creator.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@Creator.userName)
                writer.writeString(RESPONSE_FIELDS[2], this@Creator.clientShort)
                // userId is read and written as a GraphQL Int, so it maps to a 32-bit Kotlin Int.
                writer.writeInt(RESPONSE_FIELDS[3], this@Creator.userId)
            }
        }

        companion object {
            /**
             * The order here fixes the indices 0 to 3 that both invoke and marshaller use.
             * Inserting a field in the middle shifts every later index in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userName", "userName", null, true, null),
                ResponseField.forString("clientShort", "clientShort", null, true, null),
                ResponseField.forInt("userId", "userId", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Creator {
                return Creator(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    userName = reader.readString(RESPONSE_FIELDS[1]),
                    clientShort = reader.readString(RESPONSE_FIELDS[2]),
                    userId = reader.readInt(RESPONSE_FIELDS[3])
                )
            }
        }
    }

    companion object {
        /**
         * Equals the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetSignableApplicationCreators"
            }
        }

        /**
         * Minified once, when the companion is initialized. The text requests exactly the fields,
         * and the result alias, that the RESPONSE_FIELDS arrays map, so a change here needs
         * matching changes there.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetSignableApplicationCreators {\n  signableObjectsView {\n    __typename\n    result: signableApplicationsFilterList {\n      __typename\n      creators {\n        __typename\n        userName\n        clientShort\n        userId\n      }\n    }\n  }\n}"
        )
    }
}
