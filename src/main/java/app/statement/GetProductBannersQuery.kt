/*
 * Defines a GraphQL query that fetches product banners for one client platform, nested under a
 * commonView object. Requests carry the platform variable and are built by
 * OperationRequestBodyComposer. Every parse overload ends in SimpleOperationResponseParser, which
 * reads the response through responseFieldMapper, then Data.read, CommonView.read and Result.read.
 * Each type's marshaller writes its fields back in the order of its fields array.
 */
package app.statement

import app.banking.input.ClientPlatform
import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class GetProductBannersQuery(
        val platform: ClientPlatform
) : Query<GetProductBannersQuery.Data, GetProductBannersQuery.Data, Operation.Variables> {
    /**
     * Delegates to the parser, which pulls the result through responseFieldMapper below.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetProductBannersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetProductBannersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters; custom fields such as the Long id are decoded with
     * whatever those adapters provide.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetProductBannersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetProductBannersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Builds a body that includes the full query document and does not ask for an automatically
     * persisted query.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object GetProductBannersQueryCompanion{
        // Built once when the companion is initialised. `${'$'}` puts a literal dollar sign into
        // the raw string, so `$platform` stays a GraphQL variable instead of becoming a Kotlin
        // template.
        private val document = QueryDocumentMinifier
                .minify(
                        """
                        |query getProductBannersQuery(${'$'}platform: Platform!) {
                        |  commonView {
                        |    __typename
                        |    result: getProductBanners(platform: ${'$'}platform) {
                        |      __typename
                        |      id
                        |      link
                        |      image
                        |    }
                        |  }
                        |}
                        """.trimMargin()
                )
        private val operationName: OperationName = object : OperationName {
            override fun name() = "getProductBannersQuery"
        }
    }

    override fun name() = operationName
    override fun queryDocument() = document
    override fun operationId() = "a1a36e28ae5d4a8ff9d3a9816aecf76d1d970587126cd1c15ca402705392541e"

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Passes the caller's flags straight through, so callers choose whether to send the document
     * or rely on operationId.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
            val commonView: CommonView?
    ) : Operation.Data {

        companion object DataCompanion{
            /**
             * read and marshaller look fields up by index, so this array's order must match the
             * order in which they use it.
             */
            private val fields = arrayOf(
                    ResponseField.forObject("commonView", "commonView", null, true, null)
            )
            fun read(reader: ResponseReader) = reader.run {
                // Nullable field: readObject yields null when commonView is null, and
                // CommonView.read is called only for a present object.
                val commonView = readObject(fields[0]) { CommonView.read(it) }
                Data(commonView)
            }
        }

        override fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(fields[0], commonView?.marshaller())
        }
    }

    data class CommonView(
            val __typename: String,
            val result: List<Result?>?
    ) {
        companion object CommonViewCompanion {

             /**
              * The response key "result" is an alias for getProductBanners. Its platform argument
              * refers to the query variable by name rather than holding a value.
              */
             private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("result", "getProductBanners", mapOf("platform" to mapOf("kind" to "Variable", "variableName" to "platform")), true, null)
            )

            fun read(reader: ResponseReader) = reader.run {
                // `__typename` is declared non-null, so a missing value throws here instead of
                // producing a half-built object.
                val __typename = readString(fields[0])!!
                // Both the list and its items may be null; each present item is read as a Result.
                val result = readList(fields[1]) { listItemReader ->
                    listItemReader.readObject { r -> Result.read(r) }
                }
                CommonView(__typename, result)
            }

        }

        fun marshaller() = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(fields[0], __typename)
            // A null result list makes the forEach a no-op, and a null item writes a null object.
            writer.writeList(fields[1], result) { list, listItemWriter ->
                list?.forEach { e -> listItemWriter.writeObject(e?.marshaller())}
            }

        }
    }

    data class Result(
            val __typename: String,
            val id: Long?,
            val link: String?,
            val image: String?
    ) {
    companion object ResultCompanion {

             private val fields = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, GraphType.LONGGRAPHTYPE, null),
                    ResponseField.forString("link", "link", null, true, null),
                    ResponseField.forString("image", "image", null, true, null)
            )

            fun read(reader: ResponseReader) = reader.run {
                val __typename = readString(fields[0])!!
                // The cast holds because fields[1] was created with forCustomType. The value is
                // converted through the adapter registered for LONGGRAPHTYPE.
                val id = readCustomType<Long>(fields[1] as ResponseField.CustomTypeField)
                val link = readString(fields[2])
                val image = readString(fields[3])
                Result(__typename, id, link, image)
            }
        }
        fun marshaller() = ResponseFieldMarshaller.invoke { marshall2 ->
            marshall2.writeString(fields[0], __typename)
            // Uses the same cast as read, so the id is written through the same custom-type
            // adapter.
            marshall2.writeCustom(fields[1] as ResponseField.CustomTypeField, id)
            marshall2.writeString(fields[2], link)
            marshall2.writeString(fields[3], image)
        }

    }

    /**
     * The parser calls this for the root data object; everything nested is read from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.read(responseReader)
    }

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?) = data

    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // Sends the platform as its raw string, while valueMap below keeps the enum value itself.
        override fun marshaller() = InputFieldMarshaller.invoke {
            writer ->
            writer.writeString("platform", platform.rawValue)
        }

        // Builds a new map on each call, so changes made by a caller do not carry over to later
        // calls.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("platform", platform)
        }
    }

    override fun variables() = variableValues


}
