/*
 * Declares a GraphQL query, with no variables, that fetches certificatesView, its
 * depositCertificatesSummary and the summary fragment's count and total. Each parse overload ends
 * in SimpleOperationResponseParser with this query. The parser builds the result through
 * responseFieldMapper, which hands the root reader to Data, then to CertificatesView,
 * DepositCertificatesSummary and Fragments, ending in Summary.map. Each marshaller writes the same
 * fields back out in the same nesting. Each composeRequestBody overload passes this operation to
 * OperationRequestBodyComposer.
 */
package data.depositcertificates

import app.fragment3.Summary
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

class GetDepositCertificatesSummaryQuery : Query<GetDepositCertificatesSummaryQuery.Data, GetDepositCertificatesSummaryQuery.Data, Operation.Variables> {
    /**
     * This overload does the real parsing; the other three reduce to it by defaulting the scalar
     * adapters to DEFAULT or by wrapping bytes in a buffer.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositCertificatesSummaryQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer so the BufferedSource overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositCertificatesSummaryQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDepositCertificatesSummaryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDepositCertificatesSummaryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses false for autoPersistQueries and true for withQueryDocument, so the full query text
     * goes into the body, with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The response data and the query's data type are the same, so the value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * The parser calls this mapper with the root reader to build Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.Companion.invoke(it)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                scalarTypeAdapters)
    }

    /**
     * Root of the response; certificatesView is nullable because its field is declared optional.
     */
    data class Data(
        val certificatesView: CertificatesView?
    ) : Operation.Data {
        /**
         * Writes null for the object when certificatesView is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], certificatesView?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("certificatesView", "certificatesView", null, true, null)
            )

            operator fun invoke(responseReader: ResponseReader): Data = Data(
                        certificatesView = responseReader.readObject<CertificatesView>(RESPONSE_FIELDS[0]) {
                            responseReader2 -> CertificatesView.Companion.invoke(responseReader2)
                        }
                    )
        }
    }

    /**
     * The __typename field is declared non-optional, so it is a non-null String, while
     * depositCertificatesSummary may be missing.
     */
    data class CertificatesView(
        val `__typename`: String,
        val depositCertificatesSummary: DepositCertificatesSummary?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], `__typename`)
            it.writeObject(RESPONSE_FIELDS[1], depositCertificatesSummary?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("depositCertificatesSummary", "depositCertificatesSummary", null, true, null)
            )

            /**
             * The !! throws a NullPointerException if the response lacks __typename, in keeping
             * with the field being non-optional.
             */
            operator fun invoke(responseReader: ResponseReader): CertificatesView =
                    CertificatesView(
                                `__typename` = responseReader.readString(RESPONSE_FIELDS[0])!!,
                                depositCertificatesSummary = responseReader.readObject<DepositCertificatesSummary>(RESPONSE_FIELDS[1])
                                    {
                                        responseReader2 -> DepositCertificatesSummary.Companion.invoke(responseReader2)
                                    }
                            )
        }
    }

    data class DepositCertificatesSummary(
        val `__typename`: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], `__typename`)
            // The fragment's fields are written into the same writer rather than as a nested
            // object, matching the ...summary spread that places count and total beside
            // __typename.
            fragments.marshaller().marshal(it)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments is read from this same reader, not a nested one, because the spread
             * fragment's fields sit on the same JSON object.
             */
            operator fun invoke(responseReader: ResponseReader): DepositCertificatesSummary =
                    DepositCertificatesSummary(
                                `__typename` = responseReader.readString(RESPONSE_FIELDS[0])!!,
                                fragments = Fragments.Companion.invoke(responseReader)
                            )
        }

        data class Fragments(
            val summary: Summary
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                it.writeFragment(summary.marshaller())
            }

            companion object {
                /**
                 * The fragment is keyed on __typename.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! throws if readFragment yields no Summary, so Fragments always holds one.
                 */
                operator fun invoke(responseReader: ResponseReader): Fragments =
                        Fragments(summary = responseReader.readFragment<Summary>(RESPONSE_FIELDS[0])
                                    {
                                    responseReader2 -> Summary.Companion.map(responseReader2)
                                }!!)
            }
        }
    }

    companion object {
        /**
         * Minified query text sent when withQueryDocument is true; the summary fragment on
         * ProductSummary supplies count and total to DepositCertificatesSummary.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetDepositCertificatesSummary {\n" +
                "  certificatesView {\n" +
                "    __typename\n" +
                "    depositCertificatesSummary {\n" +
                "      __typename\n" +
                "      ...summary\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment summary on ProductSummary {\n" +
                "  __typename\n" +
                "  count\n" +
                "  total\n" +
                "}"
        )

        /**
         * Fixed identifier returned by operationId().
         */
        const val OPERATION_ID: String =
                "58b1e34b979c6abb3305b6e027d3e6b99ab3069e4434bbcf927a3c1fc3e29017"

        /**
         * Name returned by name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetDepositCertificatesSummary"
        }
    }
}
