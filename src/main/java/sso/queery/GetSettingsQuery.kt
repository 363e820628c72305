/*
 * Fetches the server's settings as a list of key/value pairs, using a GraphQL query that takes no
 * arguments. The reply is mapped into Data, then CommonServices, then a list of GetSetting.
 * Requests are built from the fixed QUERY_DOCUMENT and OPERATION_ID with empty variables, and
 * replies go through parse into Data.invoke and down the nesting. Each nested type's reader and
 * marshaller index the same private RESPONSE_FIELDS array by position.
 */
package sso.queery

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Reads the app settings (key/value pairs) the server publishes.
 */
class GetSettingsQuery : Query<GetSettingsQuery.Data, GetSettingsQuery.Data, Operation.Variables> {
    /**
     * The query declares no parameters, so the variables sent are empty. The class is not a data
     * class, so two instances compare by identity, not by value.
     */
    private val variables: Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Must stay paired with QUERY_DOCUMENT, because a request body may carry this identifier
     * instead of the text.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Reading starts at the top-level data object and descends through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * All other parse overloads funnel into this one, which maps the reply's data through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so that byte input uses the same stream parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Includes the full query text and no persisted-query hash. Only the three-argument overload
     * changes those settings.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * With withQueryDocument false, only OPERATION_ID identifies the query, so the server must
     * already know that identifier.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Holds the settings list. The __typename default is used only when code constructs an
     * instance, because invoke passes the value it read.
     */
    data class CommonServices(
        val __typename: String = "CommonServices",
    val getSettings: List<GetSetting?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null list is written as null. Null entries are written as null objects in their
            // places, so positions are kept.
            writer.writeList(RESPONSE_FIELDS[1], getSettings) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("getSettings", "getSettings", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): CommonServices = reader.run {
                // Non-optional and forced with !!, so a reply without __typename throws
                // NullPointerException and the parse fails.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Each element is read as an object, and a JSON null element stays a null entry. A
                // null or absent getSettings yields null, not an empty list.
                val getSettings = readList<GetSetting>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<GetSetting> { reader ->
                            GetSetting(reader)
                        }
                    }
                CommonServices(
                    __typename = __typename,
                getSettings = getSettings
                )
            }

            fun Mapper(): ResponseFieldMapper<CommonServices> = ResponseFieldMapper { CommonServices(it) }
        }
    }
    /**
     * One key/value pair. Both halves are optional strings, so a key can arrive without a value or
     * a value without a key. Nothing here merges duplicate keys, and the list keeps the order of
     * the reply.
     */
    data class GetSetting(
        val __typename: String = "Setting",
    val propertyKey: String?,
    val propertyValue: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], propertyKey)
            writer.writeString(RESPONSE_FIELDS[2], propertyValue)
        }

        companion object {
            /**
             * Array order fixes the indices that marshaller and invoke both use; adding a field
             * means updating both at the same positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("propertyKey", "propertyKey", null, true, null),
            ResponseField.forString("propertyValue", "propertyValue", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetSetting = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val propertyKey = readString(RESPONSE_FIELDS[1])
                val propertyValue = readString(RESPONSE_FIELDS[2])
                GetSetting(
                    __typename = __typename,
                propertyKey = propertyKey,
                propertyValue = propertyValue
                )
            }

            fun Mapper(): ResponseFieldMapper<GetSetting> = ResponseFieldMapper { GetSetting(it) }
        }
    }

    /**
     * Root of the reply. A null or missing commonServices still parses, with commonServices set to
     * null.
     */
    data class Data(
        val commonServices: CommonServices?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], commonServices?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("commonServices", "commonServices", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val commonServices = readObject<CommonServices>(RESPONSE_FIELDS[0]) { reader ->
                            CommonServices(reader)
                        }
                Data(commonServices = commonServices)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    companion object {
        /**
         * SHA-256 of the query document (with any fragment definitions), as the server expects.
         */
        const val OPERATION_ID: String = "de72fc77a97dc6d6275ebc65263b352df8e24c309d5a0f83bd30940881a6f33a"

        /**
         * Minified once, at class initialization. Editing this text requires a matching new
         * OPERATION_ID.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getSettings {\n" +
                "  commonServices {\n" +
                "    __typename\n" +
                "    getSettings {\n" +
                "      __typename\n" +
                "      propertyKey\n" +
                "      propertyValue\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getSettings"
        }
    }
}
