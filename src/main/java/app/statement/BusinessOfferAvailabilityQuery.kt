/*
 * Describes a GraphQL query with no arguments that asks for businessOffersView with its __typename
 * and getBusinessOfferAvailability, and turns the JSON reply into Data objects. The Query methods
 * give the client a name, the minified query text, a fixed id and an empty variable set, and
 * composeRequestBody builds the request body from these. On a reply, parse passes the bytes to the
 * library parser, which calls responseFieldMapper. That mapper walks Data.DataMapper and then
 * BusinessOffersView.Mapper, reading each field by its position in that type's fields array. The
 * marshallers write the same fields back through the same descriptors.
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

class BusinessOfferAvailabilityQuery : Query<BusinessOfferAvailabilityQuery.Data, BusinessOfferAvailabilityQuery.Data, Operation.Variables> {
    /**
     * Hands the stream to the library parser, which reads the JSON and builds Data through
     * responseFieldMapper(); an IOException from the source propagates to the caller.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new in-memory buffer, so all parsing runs through the BufferedSource
     * overload.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which is enough because this query only selects strings, a
     * boolean and an object.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisted queries and true for including the query text, so the
     * body carries QUERY_DOCUMENT in full.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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
     * The query declares no variables, so the request's variables are always empty.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Data serves as both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Constant id for this operation, handed to the body composer along with the query.
     */
    override fun operationId(): String {
        return "87b02475fa038603e2b216c4996fc94c2cc4c9593416af8aff3dfe016c7f223d"
    }

    data class Data(val businessOffersView: BusinessOffersView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes businessOffersView under fields[0], passing a null marshaller when the view
            // is null.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(DataMapper.fields[0], businessOffersView?.marshaller())
            }
        }

        @Suppress("SENSELESS_COMPARISON", "NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RemoveRedundantQualifierName")
        companion object DataMapper {
            /**
             * map and marshaller index this array by position, so index 0 must remain the
             * businessOffersView descriptor; true marks the field optional.
             */
            val fields = arrayOf(
                ResponseField.forObject("businessOffersView", "businessOffersView", null, true, null)
            )

            /**
             * Map GraphQL Data response to [Data].
             */
            fun map(reader: ResponseReader): Data {
                // The nested lambda runs only when the reply holds an object here; a null field
                // yields null without calling BusinessOffersView.Mapper.
                val _businessOffersView = reader.readObject<BusinessOffersView>(fields[0]) { reader ->
                    BusinessOffersView.Mapper.map(reader)
                }

                return Data(businessOffersView = _businessOffersView)
            }
        }
    }

    data class BusinessOffersView(val __typename: String, val getBusinessOfferAvailability: Boolean?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Mapper.fields[0],__typename)
                // getBusinessOfferAvailability may be null, and it is written as null in that
                // case.
                writer.writeBoolean(Mapper.fields[1],getBusinessOfferAvailability)
            }
        }

        @Suppress("SENSELESS_COMPARISON", "NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName", "RemoveRedundantQualifierName")
        companion object Mapper {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("getBusinessOfferAvailability", "getBusinessOfferAvailability", null, true, null)
            )

            /**
             * Map GraphQL BusinessOffersView response to [BusinessOffersView].
             */
            fun map(reader: ResponseReader): BusinessOffersView {
                // fields[0] is marked non-optional, yet readString returns a nullable value, so
                // the !! below throws NullPointerException when __typename is missing.
                val __typename = reader.readString(fields[0])
                val _getBusinessOfferAvailability = reader.readBoolean(fields[1])

                return BusinessOffersView(__typename = __typename!!, getBusinessOfferAvailability = _getBusinessOfferAvailability)
            }
        }
    }

    /**
     * The parser calls this with a reader positioned on the reply's data object.
     */
    class ResponseFieldMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.map(responseReader)
        }
    }

    companion object {
        /**
         * name() returns this, and its text matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetBusinessOfferAvailabilityQuery"
            }
        }

        /**
         * Minified once when the class loads. Its selection must match the mappers: a field the
         * mappers read but the query omits comes back null, or fails at the !! for __typename.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetBusinessOfferAvailabilityQuery {\n  businessOffersView {\n    __typename\n    getBusinessOfferAvailability\n  }\n}")
    }
}
