/*
 * Defines a GraphQL query without variables that fetches the merchant dashboard view's list of
 * e-commerce payment methods as key/value string pairs, together with the types needed to send it
 * and read its reply. Requests are built by composeRequestBody from the operation id, the minified
 * query text and empty variables. Replies enter through the parse overloads, whose response parser
 * calls responseFieldMapper. ResponseMapper hands the reader to Data, Data reads the view object,
 * and the view reads each list item. Each model also has a marshaller that writes its fields back
 * in the order of its FIELDS array.
 */
package merchant.dashboard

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

class GetEcommercePaymentMethodsQuery : Query<GetEcommercePaymentMethodsQuery.Data, GetEcommercePaymentMethodsQuery.Data, Operation.Variables> {
    /**
     * Main parse path: the other three overloads end here, adding a buffer or the default scalar
     * adapters.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetEcommercePaymentMethodsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so that the stream-based overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetEcommercePaymentMethodsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetEcommercePaymentMethodsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetEcommercePaymentMethodsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Default body: automatic persisted queries off (false), query text included (true), default
     * scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    /**
     * Data and the wrapped result are the same type here, so the value comes back unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Uses the same flags as the no-argument overload but lets the caller supply its own scalar
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Passes both flags to the composer as given, so the caller decides whether the query text
     * goes into the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        const val OPERATION_ID = "8c9ccec9d16cd72d449cbf9bc1786c714e1668c563b89da714ed3c081495d272"
        /**
         * Minified once, when the companion is first used. The text asks for __typename on each
         * object because both readers treat that field as required.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query GetEcommercePaymentMethodsQuery {\n" +
            "  merchantDashboardViewV2 {\n" +
            "    __typename\n" +
            "    eCommercePaymentMethods {\n" +
            "      __typename\n" +
            "      key\n" +
            "      value\n" +
            "    }\n" +
            "  }\n" +
            "}")
        val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetEcommercePaymentMethodsQuery"
            }
        }

    }

    /**
     * Root of the response. The field is declared nullable, so a null view from the server yields
     * Data(null) instead of an error.
     */
    data class Data(val merchantDashboardViewV2: MerchantDashboardViewV2?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(FIELDS[0], merchantDashboardViewV2?.toMarshaller())
            }
        }

        companion object DataMapper {
            /**
             * The fourth argument, true, marks the field as nullable. Both read and the marshaller
             * refer to it by index 0.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null)
            )

            fun read(reader: ResponseReader): Data {
                val merchantDashboardViewV2 = reader.readObject(FIELDS[0]) { reader ->
                    MerchantDashboardViewV2.MerchantDashboardViewMapper.read(reader)
                }
                return Data(merchantDashboardViewV2)
            }
        }
    }

    data class MerchantDashboardViewV2(val `__typename`: String, val eCommercePaymentMethods: List<ECommercePaymentMethod?>?) {

        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], `__typename`)
                // A null list is written as null, since list?.forEach then does nothing. Null
                // items are written as null objects.
                writer.writeList(FIELDS[1], eCommercePaymentMethods) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(item?.toMarshaller())
                    }
                }
            }
        }

        companion object MerchantDashboardViewMapper {
            /**
             * Index 0 (__typename) is declared non-null and index 1 (the list) nullable. read and
             * toMarshaller depend on this order.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("eCommercePaymentMethods", "eCommercePaymentMethods", null, true, null)
            )

            fun read(reader: ResponseReader): MerchantDashboardViewV2 {
                // The !! throws a NullPointerException when the reply has no __typename, which
                // makes the whole parse fail.
                val `__typename`: String = reader.readString(FIELDS[0])!!
                // Each element is read as an object and may be null, which gives
                // List<ECommercePaymentMethod?>.
                val eCommercePaymentMethods = reader.readList(FIELDS[1]) { reader ->
                    reader.readObject { reader ->
                        ECommercePaymentMethod.read(reader)
                    }
                }
                return MerchantDashboardViewV2(`__typename`, eCommercePaymentMethods)
            }
        }
    }

    /**
     * One entry of the list. key and value are both optional and pass through as the server sent
     * them.
     */
    data class ECommercePaymentMethod(val `__typename`: String, val key: String?, val `value`: String?) {

        fun toMarshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], `__typename`)
                writer.writeString(FIELDS[1], key)
                writer.writeString(FIELDS[2], `value`)
            }
        }

        companion object ECommercePaymentMethodMapper {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forString("value", "value", null, true, null)
            )

            fun read(reader: ResponseReader): ECommercePaymentMethod {
                // The same required check as in the view: a missing __typename here also fails the
                // whole parse.
                val `__typename`: String = reader.readString(FIELDS[0])!!
                val key = reader.readString(FIELDS[1])
                val `value` = reader.readString(FIELDS[2])
                return ECommercePaymentMethod(`__typename`, key, `value`)
            }
        }
    }

    /**
     * A new instance is made on each responseFieldMapper() call. It keeps no state and only hands
     * off to Data.DataMapper.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.DataMapper.read(responseReader)
        }
    }
}
