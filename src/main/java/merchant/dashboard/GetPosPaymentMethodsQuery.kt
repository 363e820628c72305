/*
 * Defines a GraphQL query with no variables for the Apollo client library. It fetches the merchant
 * dashboard view's list of POS payment methods, each a pair of nullable strings, and maps the
 * response to and from nested Kotlin data classes. The parse overloads hand the response to
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, then
 * MerchantDashboardViewV2, then each PosPaymentMethod. The marshaller methods walk the same tree
 * to write it back out. Each class indexes a private RESPONSE_FIELDS array, so read, marshaller
 * and that array must keep the same field order.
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

/**
 * Data fills both the raw and wrapped type parameters, which is why wrapData below can hand its
 * argument straight back.
 */
class GetPosPaymentMethodsQuery : Query<GetPosPaymentMethodsQuery.Data, GetPosPaymentMethodsQuery.Data, Operation.Variables> {
    /**
     * The other parse overloads all end up here: byte strings are first copied into an okio
     * Buffer, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT, which suffices
     * because every field in this query is a plain String.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPosPaymentMethodsQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPosPaymentMethodsQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPosPaymentMethodsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPosPaymentMethodsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The flags turn automatic persisted queries off and include the query document, so the full
     * query text is sent along with the request.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    /**
     * A null result stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * This identifier is a fixed literal, not computed from QUERY_DOCUMENT, so editing the query
     * text leaves it unchanged.
     */
    override fun operationId(): String {
        return "9e02532e09f2260817f5826b35a31818f20a235b1f081a6f2f7a87a6ce102935"
    }

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * This is the only overload that lets the caller choose both flags; the other two fix them at
     * false and true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
    ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * ResponseMapper holds no state, so a fresh instance per call costs nothing beyond an
     * allocation.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }

    override fun name(): OperationName {
        return OPERATION
    }

    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }

    /**
     * Mirrors the merchantDashboardViewV2 selection: __typename is required, while both the list
     * and each of its elements may be null.
     */
    data class MerchantDashboardViewV2(
        private val __typename: String,
        private val posPaymentMethods: List<PosPaymentMethod?>?
    ) {

        fun getPosPaymentMethods(): List<PosPaymentMethod?>? {
            return posPaymentMethods
        }

        fun getTypename(): String {
            return __typename
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0], __typename
                )
                // The null check keeps a null list from being iterated, and a null element passes
                // a null marshaller to writeObject.
                writer.writeList(
                    RESPONSE_FIELDS[1], posPaymentMethods, { list, listItemWriter ->
                        if (list != null) {
                            for (posPaymentMethod in list) {
                                listItemWriter.writeObject(
                                    posPaymentMethod?.marshaller()
                                )
                            }
                        }
                    }
                )
            }
        }

        companion object {
            /**
             * Index 0 is marked non-optional and index 1 optional; read and marshaller refer to
             * these by position.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("posPaymentMethods", "posPaymentMethods", null, true, null)
            )

            private fun responseFields(): Array<ResponseField> {
                return RESPONSE_FIELDS
            }

            /**
             * The !! on __typename throws a NullPointerException if the reader returns null for
             * it, whereas a null list is kept as null.
             */
            fun read(responseReader: ResponseReader): MerchantDashboardViewV2 {
                return MerchantDashboardViewV2(
                    responseReader.readString(
                        responseFields()[0]
                    )!!,
                    responseReader.readList<PosPaymentMethod>(
                        responseFields()[1]
                    ) { listItemReader ->
                        listItemReader.readObject<PosPaymentMethod> { reader ->
                            PosPaymentMethod.read(
                                reader
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Root of the response; a null view means the server returned nothing for
     * merchantDashboardViewV2.
     */
    data class Data(
        private val merchantDashboardViewV2: MerchantDashboardViewV2?
    ) : Operation.Data {

        fun getMerchantDashboardViewV2(): MerchantDashboardViewV2? {
            return merchantDashboardViewV2
        }

        /**
         * When the view is null, a null marshaller is passed, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    merchantDashboardViewV2?.marshaller()
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "merchantDashboardViewV2", "merchantDashboardViewV2", null, true,
                    null
                ),
            )

            private fun responseFields(): Array<ResponseField> {
                return RESPONSE_FIELDS
            }

            /**
             * The trailing commas are valid Kotlin and change nothing; readObject yields null for
             * a null field, giving Data(null).
             */
            fun read(responseReader: ResponseReader): Data {
                return Data(
                    responseReader.readObject<MerchantDashboardViewV2>(
                        responseFields()[0]
                    ) { reader ->
                        MerchantDashboardViewV2.read(reader)
                    },
                )
            }
        }
    }

    /**
     * One payment method entry; key and value are both optional.
     */
    data class PosPaymentMethod(
        private val __typename: String,
        private val key: String?,
        private val value: String?
    ) {

        fun getKey(): String? {
            return key
        }

        fun getValue(): String? {
            return value
        }

        fun getTypename(): String {
            return __typename
        }

        /**
         * Returns the same field as getValue; the JvmName just fixes the JVM method name to match
         * the Kotlin one.
         */
        @JvmName("getRawValue")
        fun getRawValue(): String? {
            return value
        }

        @JvmName("getRawKey")
        fun getRawKey(): String? {
            return key
        }

        /**
         * Writes the three fields in RESPONSE_FIELDS order, passing null key or value through
         * unchanged.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0], __typename
                )
                writer.writeString(
                    RESPONSE_FIELDS[1], key
                )
                writer.writeString(
                    RESPONSE_FIELDS[2], value
                )
            }
        }

        companion object {
            /**
             * Only __typename is marked non-optional, which matches the !! in read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forString("value", "value", null, true, null)
            )

            private fun responseFields(): Array<ResponseField> {
                return RESPONSE_FIELDS
            }

            /**
             * For example, a JSON object with __typename "PosPaymentMethod", key null and value
             * "cash" yields PosPaymentMethod("PosPaymentMethod", null, "cash"), while a null
             * __typename throws.
             */
            fun read(responseReader: ResponseReader): PosPaymentMethod {
                return PosPaymentMethod(
                    responseReader.readString(
                        responseFields()[0]
                    )!!,
                    responseReader.readString(
                        responseFields()[1]
                    ),
                    responseReader.readString(
                        responseFields()[2]
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Shared name object returned by name() for every instance.
         */
        private val OPERATION: OperationName = object : OperationName {
            override fun name(): String {
                return "GetPosPaymentMethodsQuery"
            }
        }
        /**
         * Minified once when the companion is initialised; the selected names here must match the
         * RESPONSE_FIELDS entries, or reading will not find them in the response.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetPosPaymentMethodsQuery {\n" +
                    "  merchantDashboardViewV2 {\n" +
                    "    __typename\n" +
                    "    posPaymentMethods {\n" +
                    "      __typename\n" +
                    "      key\n" +
                    "      value\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
    }
}
