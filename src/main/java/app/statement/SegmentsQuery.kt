/*
 * Describes a GraphQL query named segments with no arguments that fetches applicationsView and its
 * list of segments, each with segmentName, segment and mcc, and maps the JSON reply into nested
 * objects. The Query methods give the client the name, the minified query text, a fixed id and
 * empty variables, from which composeRequestBody builds the request. Parsing goes through the
 * library parser into ResponseFieldMapper, then Data.DataMapper, ApplicationsView.Mapper and
 * Segment.Mapper, one level per nested object. Each mapper reads fields by position in its own
 * fields array, and each marshaller writes them back in the same order. The list and its items may
 * both be null.
 */
package app.statement

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

class SegmentsQuery : Query<SegmentsQuery.Data, SegmentsQuery.Data, Operation.Variables> {

    /**
     * Hands the stream to the library parser, which builds Data through responseFieldMapper();
     * IOException from reading propagates.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SegmentsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a new buffer so the BufferedSource overload does the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<SegmentsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SegmentsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Default scalar adapters are enough, since only strings, objects and a list are selected.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SegmentsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false turns off automatic persisted queries and true includes the query text, so the body
     * always carries QUERY_DOCUMENT.
     */
    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        return ResponseFieldMapper()
    }

    /**
     * No variables are declared, so the request's variables are empty.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Raw and wrapped data share one type, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Constant id for this operation, passed to the body composer with the query.
     */
    override fun operationId(): String {
        return "e7f7b168d44dedbdc83bcdcd7c3e37141553e7962c9dbc987ae4f649130c3175"
    }

    /**
     * applicationsView is null when the reply has no object there, because its descriptor is
     * marked optional.
     */
    data class Data(val applicationsView: ApplicationsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(DataMapper.fields[0], applicationsView?.marshaller())
            }
        }

        @Suppress("SENSELESS_COMPARISON", "NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RemoveRedundantQualifierName")
        companion object DataMapper {
            /**
             * Position 0 is read by map and written by marshaller, so the order of this array must
             * not change.
             */
            val fields = arrayOf(
                ResponseField.forObject("applicationsView", "applicationsView", null, true, null)
            )

            /**
             * Map GraphQL Data response to [Data].
             */
            fun map(reader: ResponseReader): Data {
                // The inner lambda runs only for a non-null object, and a null applicationsView
                // skips ApplicationsView.Mapper entirely.
                val _applicationsView = reader.readObject<ApplicationsView>(fields[0]) { reader ->
                    ApplicationsView.Mapper.map(reader)
                }

                return Data(applicationsView = _applicationsView)
            }
        }
    }

    /**
     * segments can be null as a whole, and any single entry can also be null, which is why the
     * type is List<Segment?>?.
     */
    data class ApplicationsView(val __typename: String, val segments: List<Segment?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Mapper.fields[0],__typename)
                // writeList gives the lambda the list, and each item is written in order, with a
                // null entry passed as a null marshaller.
                writer.writeList(Mapper.fields[1],segments) { list, listItemWriter ->
                    list?.forEach { listItem ->
                        listItemWriter.writeObject(listItem?.marshaller())
                    }
                }
            }
        }

        @Suppress("SENSELESS_COMPARISON", "NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RemoveRedundantQualifierName")
        companion object Mapper {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("segments", "segments", null, true, null)
            )

            /**
             * Map GraphQL ApplicationsView response to [ApplicationsView].
             */
            fun map(reader: ResponseReader): ApplicationsView {
                val __typename = reader.readString(fields[0])
                // readList calls the outer lambda once per element; readObject maps each object
                // element with Segment.Mapper, so the result keeps the reply's order, and a null
                // element becomes a null entry.
                val _segments = reader.readList<Segment>(fields[1]) { reader ->
                    reader.readObject<Segment> { reader ->
                        Segment.Mapper.map(reader)
                    }
                }

                // The !! throws NullPointerException when the reply lacks __typename for
                // applicationsView.
                return ApplicationsView(__typename = __typename!!, segments = _segments)
            }
        }
    }

    /**
     * Only __typename is required; segmentName, segment and mcc are passed through as sent, null
     * included.
     */
    data class Segment(val __typename: String, val segmentName: String?, val segment: String?, val mcc: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Mapper.fields[0],__typename)
                writer.writeString(Mapper.fields[1],segmentName)
                writer.writeString(Mapper.fields[2],segment)
                writer.writeString(Mapper.fields[3],mcc)
            }
        }

        @Suppress("SENSELESS_COMPARISON", "NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RemoveRedundantQualifierName")
        companion object Mapper {
            /**
             * Indices 0 to 3 are used by both map and marshaller, so reordering this array breaks
             * both.
             */
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("segmentName", "segmentName", null, true, null),
                ResponseField.forString("segment", "segment", null, true, null),
                ResponseField.forString("mcc", "mcc", null, true, null)
            )

            /**
             * Map GraphQL Segment response to [Segment].
             */
            fun map(reader: ResponseReader): Segment {
                val __typename = reader.readString(fields[0])
                val _segmentName = reader.readString(fields[1])
                val _segment = reader.readString(fields[2])
                val _mcc = reader.readString(fields[3])

                // For example, {"__typename":"T","segmentName":"A","segment":null,"mcc":"B"}
                // becomes Segment("T", "A", null, "B"), while an element without __typename throws
                // at !!.
                return Segment(__typename = __typename!!, segmentName = _segmentName, segment = _segment, mcc = _mcc)
            }
        }
    }

    /**
     * The parser calls this with a reader on the reply's data object.
     */
    class ResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.map(responseReader)
        }
    }

    companion object {
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                // This text matches the operation name in QUERY_DOCUMENT.
                return "segments"
            }
        }

        /**
         * Minified when the class loads. The selection must include every field the mappers read,
         * or those fields come back null and __typename fails at !!.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query segments {\n  applicationsView {\n    __typename\n    segments {\n      __typename\n      segmentName\n      segment\n      mcc\n    }\n  }\n}")
    }
}
