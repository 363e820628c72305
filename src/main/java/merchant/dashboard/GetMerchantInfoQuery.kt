/*
 * Defines a GraphQL query with no variables that fetches a merchant dashboard view, holding
 * merchant info flags and permission flags, on Apollo runtime types. Incoming bytes go through
 * parse to SimpleOperationResponseParser, which builds Data through responseFieldMapper. Data.read
 * then descends into MerchantDashboardViewV2.read, MerchantInfo.read and Permissions.read. Each
 * class keeps a private FIELDS array that both read and marshaller index by position, so the array
 * order, the constructor arguments and the query document's selection must stay aligned.
 */
package merchant.dashboard

import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The operation and its wrapped result share the Data type, and it declares no variables.
 */
class GetMerchantInfoQuery : Query<GetMerchantInfoQuery.Data, GetMerchantInfoQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetMerchantInfoQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer and delegates, so every parse overload ends at the parser
     * call above.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetMerchantInfoQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters for callers that supply none.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetMerchantInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetMerchantInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, matching the parameter order of
     * the three-argument overload below. The body therefore carries the full query text rather
     * than relying on the id alone.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Fixed identifier returned as is. It is not derived from QUERY_DOCUMENT here, so editing the
     * query text leaves it unchanged.
     */
    override fun operationId(): String {
        return "203944c7a3df774808b9010a01576eb77b6b7dd56f93bf048bd5cc7ab7fb7b0b"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity, because the result type and the data type are the same class.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Builds a new anonymous mapper on each call and hands the whole reader to Data.read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.read(responseReader)
            }
        }
    }

    /**
     * Same flags as the no-argument overload, but with caller-supplied scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Root of the response tree. A null merchantDashboardViewV2 is allowed and is kept as null.
     */
    data class Data(
        val merchantDashboardViewV2: MerchantDashboardViewV2?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // The safe call gives a null marshaller when the view is absent, so the field
                    // is written as null rather than skipped.
                    writer.writeObject(FIELDS[0], merchantDashboardViewV2?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The forObject arguments are response name, field name, no arguments, optional true
             * and no conditions. The optional flag matches the nullable Kotlin property.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("merchantDashboardViewV2", "merchantDashboardViewV2", null, true, null))

            fun read(reader: ResponseReader): Data {
                // readObject runs the lambda with a reader scoped to the nested object. It yields
                // null when the field is null in the response.
                return Data(reader.readObject<MerchantDashboardViewV2>(FIELDS[0]) { reader1: ResponseReader -> MerchantDashboardViewV2.read(reader1) })
            }
        }
    }

    data class MerchantDashboardViewV2(
        val __typename: String,
        val merchantInfo: MerchantInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeObject(FIELDS[1], merchantInfo?.marshaller())
                }
            }
        }

        companion object {
            /**
             * __typename is marked non-optional, unlike the object field after it.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("merchantInfo", "merchantInfo", null, true, null))

            fun read(reader: ResponseReader): MerchantDashboardViewV2 {
                // The !! turns a missing __typename into a NullPointerException instead of
                // building an object with a null type name.
                return MerchantDashboardViewV2(
                    reader.readString(FIELDS[0])!!,
                    reader.readObject<MerchantInfo>(FIELDS[1]) { reader1: ResponseReader -> MerchantInfo.read(reader1) })
            }
        }
    }

    /**
     * The Boolean flags are nullable, so a null from the server stays distinct from false.
     */
    data class MerchantInfo(
        val __typename: String,
        val hasPos: Boolean?,
        val hasECommerce: Boolean?,
        val permissions: Permissions?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    writer.writeBoolean(FIELDS[1], hasPos)
                    writer.writeBoolean(FIELDS[2], hasECommerce)
                    writer.writeObject(FIELDS[3], permissions?.marshaller())
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasPos", "hasPos", null, true, null),
                ResponseField.forBoolean("hasECommerce", "hasECommerce", null, true, null),
                ResponseField.forObject("permissions", "permissions", null, true, null))

            fun read(reader: ResponseReader): MerchantInfo {
                // The arguments follow FIELDS indices 0 to 3. Both flags are Boolean, so swapping
                // FIELDS[1] and FIELDS[2] would compile and silently exchange hasPos with
                // hasECommerce.
                return MerchantInfo(
                    reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1]),
                    reader.readBoolean(FIELDS[2]),
                    reader.readObject<Permissions>(FIELDS[3]) { reader1: ResponseReader -> Permissions.read(reader1) })
            }
        }
    }

    /**
     * Leaf of the tree, with only scalar fields and no nested readers.
     */
    data class Permissions(
        val __typename: String,
        val merchantCharts: Boolean?,
        val merchantTransactions: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(FIELDS[0], __typename)
                    // The write order matches FIELDS and read, so a marshalled Permissions has the
                    // same shape as the response it came from.
                    writer.writeBoolean(FIELDS[1], merchantCharts)
                    writer.writeBoolean(FIELDS[2], merchantTransactions)
                }
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("merchantCharts", "merchantCharts", null, true, null),
                ResponseField.forBoolean("merchantTransactions", "merchantTransactions", null, true, null))

            /**
             * Like the other readers, this throws if __typename is null and accepts null for
             * either flag.
             */
            fun read(reader: ResponseReader): Permissions {
                return Permissions(
                    reader.readString(FIELDS[0])!!,
                    reader.readBoolean(FIELDS[1]),
                    reader.readBoolean(FIELDS[2]))
            }
        }
    }

    companion object {
        /**
         * The query is minified once, when the companion initializes. Its selection names must
         * match every FIELDS entry, or the readers look up keys the response does not contain.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query GetMerchantInfoQuery {\n" +
            "  merchantDashboardViewV2 {\n" +
            "    __typename\n" +
            "    merchantInfo {\n" +
            "      __typename\n" +
            "      hasPos\n" +
            "      hasECommerce\n" +
            "      permissions {\n" +
            "        __typename\n" +
            "        merchantCharts\n" +
            "        merchantTransactions\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}")

        /**
         * Returns the same name that appears after the query keyword in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetMerchantInfoQuery"
            }
        }
    }
}
