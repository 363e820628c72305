/*
 * Defines a GraphQL query with no variables that fetches merchantDashboardViewV2 and its list of
 * eCommerceStatuses key/value entries, plus the types that read and write that response. Apollo's
 * runtime builds the request through composeRequestBody, then hands the response bytes to parse,
 * which runs SimpleOperationResponseParser with responseFieldMapper. That mapper builds Data,
 * which reads MerchantDashboardViewV2, which reads each ECommerceStatus in turn. Each nested class
 * keeps a private RESPONSE_FIELDS array, and its invoke reader and marshaller writer index that
 * array in the same order. The marshallers walk the same tree back out to a writer.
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
 * Data is both the raw and the wrapped result type, so wrapData passes data through unchanged; the
 * variables type is always the empty set.
 */
class EcommerceStatusesQuery : Query<EcommerceStatusesQuery.Data, EcommerceStatusesQuery.Data, Operation.Variables> {
    /**
     * The parser reads the JSON envelope and uses responseFieldMapper for the data part, with
     * scalarTypeAdapters converting scalar values.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<EcommerceStatusesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so they reach the BufferedSource overload instead of being
     * parsed separately.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<EcommerceStatusesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters, since this query declares no custom scalar types.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<EcommerceStatusesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<EcommerceStatusesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The false, true arguments mean no auto-persisted query and the full document text in the
     * body, the same as the overload at 52 but with default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * A fixed literal, not computed from QUERY_DOCUMENT, so editing the query text leaves this
     * value unchanged.
     */
    override fun operationId(): String {
        return "099d3149283b1641996d8e42785487a826e46c74b312eabd64fae570ba067299"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query takes no arguments, so there is nothing to serialize as variables.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Called with the reader positioned at the root data object; it delegates straight to
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data.invoke(it) }
    }

    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * The only overload that lets the caller choose both auto-persist and whether the document
     * text is sent.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * merchantDashboardViewV2 is nullable because its field is marked optional, so a null from the
     * server gives null here rather than an error.
     */
    data class Data(
            val merchantDashboardViewV2: MerchantDashboardViewV2?
    ) : Operation.Data {
        /**
         * A null merchantDashboardViewV2 passes null to writeObject instead of calling a
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], merchantDashboardViewV2?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            /* name */ "merchantDashboardViewV2",
                            /* fieldName */ "merchantDashboardViewV2",
                            /* arguments */ null,
                            /* optional */ true,
                            /* conditions */ null
                    )
            )

            /**
             * The readObject lambda builds the nested view from a reader scoped to that object; a
             * null field yields null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        merchantDashboardViewV2 = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            MerchantDashboardViewV2.invoke(reader)
                        }
                )
            }
        }
    }

    /**
     * Only __typename is required; both the list and each of its entries may be null.
     */
    data class MerchantDashboardViewV2(
            val __typename: String,
            val eCommerceStatuses: List<ECommerceStatus?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null list skips the loop through values?, and a null entry is written as a
                // null object, keeping its position in the list.
                writer.writeList(RESPONSE_FIELDS[1], eCommerceStatuses) { values, listItemWriter ->
                    values?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is the list; invoke and marshaller both rely on
             * this order.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(
                            /* name */ "__typename",
                            /* fieldName */ "__typename",
                            /* arguments */ null,
                            /* optional */ false,
                            /* conditions */ null
                    ),
                    ResponseField.forList(
                            /* name */ "eCommerceStatuses",
                            /* fieldName */ "eCommerceStatuses",
                            /* arguments */ null,
                            /* optional */ true,
                            /* conditions */ null
                    )
            )

            /**
             * The !! makes a missing or null __typename throw a NullPointerException, so a
             * malformed object fails the parse instead of producing a partial value.
             */
            operator fun invoke(reader: ResponseReader): MerchantDashboardViewV2 {
                return MerchantDashboardViewV2(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        eCommerceStatuses = reader.readList<ECommerceStatus>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<ECommerceStatus> { reader ->
                                ECommerceStatus.invoke(reader)
                            }
                        }
                )
            }
        }
    }

    /**
     * key and value are both nullable strings, so an entry can carry either one without the other.
     */
    data class ECommerceStatus(
            val __typename: String,
            val key: String?,
            val value: String?
    ) {
        /**
         * Fields are written in RESPONSE_FIELDS order, with null key or value written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], key)
                writer.writeString(RESPONSE_FIELDS[2], value)
            }
        }

        companion object {
            /**
             * Three entries; only __typename at index 0 is non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString(
                            /* name */ "__typename",
                            /* fieldName */ "__typename",
                            /* arguments */ null,
                            /* optional */ false,
                            /* conditions */ null
                    ),
                    ResponseField.forString(
                            /* name */ "key",
                            /* fieldName */ "key",
                            /* arguments */ null,
                            /* optional */ true,
                            /* conditions */ null
                    ),
                    ResponseField.forString(
                            /* name */ "value",
                            /* fieldName */ "value",
                            /* arguments */ null,
                            /* optional */ true,
                            /* conditions */ null
                    )
            )

            /**
             * As in MerchantDashboardViewV2, a null __typename throws through !!, while a null key
             * or value is kept as null.
             */
            operator fun invoke(reader: ResponseReader): ECommerceStatus {
                return ECommerceStatus(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        key = reader.readString(RESPONSE_FIELDS[1]),
                        value = reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    companion object {
        /**
         * Returns the same name the query document declares after the query keyword.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String {
                return "GetEcommerceStatusesQuery"
            }
        }

        /**
         * trimMargin strips each line up to the | margin, then minify compacts the whitespace;
         * every selection level asks for __typename, matching the required fields the readers
         * expect.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query GetEcommerceStatusesQuery {
      |  merchantDashboardViewV2 {
      |    __typename
      |    eCommerceStatuses {
      |      __typename
      |      key
      |      value
      |    }
      |  }
      |}
    """.trimMargin())
    }
}
