/*
 * Defines a GraphQL query with no variables that fetches the agreements view and its list of
 * agreements, built on the Apollo Android runtime. The request body is built by
 * OperationRequestBodyComposer from the minified query document and the operation id. A response
 * is parsed through responseFieldMapper, which walks Data.read, then AgreementsView.read, then
 * Result.read for each list item. Each nested type keeps a private RESPONSE_FIELDS array. Its read
 * and marshaller methods address fields by index into that array, so the array order, the read
 * order and the write order must stay the same.
 */
package app.deposit2

import app.banking.input.GraphType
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
import java.math.BigDecimal
import okio.ByteString

class AgreementsListQuery :
    Query<AgreementsListQuery.Data, AgreementsListQuery.Data, Operation.Variables> {
    /**
     * Delegates to the Apollo response parser, which reads the JSON envelope and hands the data
     * object to responseFieldMapper.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AgreementsListQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload does the work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AgreementsListQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without adapters, parsing uses ScalarTypeAdapters.DEFAULT, which must be able to handle the
     * DECIMAL, LONG and LOCALIZEDSTRING custom types used by Result.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AgreementsListQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AgreementsListQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The arguments false and true mean the query is not auto-persisted and the full query
     * document text is sent.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName = OPERATION

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the parsed type and the exposed type, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { responseReader -> Data.read(responseReader) }

    /**
     * The query document declares no variables, so the request carries an empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun operationId(): String = OPERATION_ID

    /**
     * The top-level response holder. agreementsView is null when the server returns null for that
     * field.
     */
    data class Data(
        val agreementsView: AgreementsView?
    ) : Operation.Data {

        /**
         * Writes back the single field declared in RESPONSE_FIELDS, passing a null marshaller when
         * agreementsView is absent.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeObject(RESPONSE_FIELDS[0], agreementsView?.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("agreementsView", "agreementsView", null, true, null)
            )

            fun read(responseReader: ResponseReader): Data {
                // readObject calls AgreementsView.read only for a non-null object; otherwise it
                // yields null.
                val agreementsView = responseReader.readObject(RESPONSE_FIELDS[0])
                    { reader -> AgreementsView.read(reader) }
                return Data(agreementsView)
            }
        }
    }

    /**
     * The outer list may be null, and each item in it may also be null.
     */
    data class AgreementsView(
        val __typename: String,
        val result: List<Result?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
                // A null list writes no items; inside a list, a null item is written as a null
                // object through item?.marshaller().
                responseWriter.writeList(RESPONSE_FIELDS[1], result) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item?.marshaller())
                        }
                    }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("result", "agreements", null, true, null)
            )

            fun read(responseReader: ResponseReader): AgreementsView {
                // The !! throws if the non-nullable __typename is missing from the response.
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val result = responseReader.readList(
                    RESPONSE_FIELDS[1]
                ) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Result.read(reader)
                    }
                }
                return AgreementsView(__typename, result)
            }
        }
    }

    /**
     * One agreement row. accruedInterest, agreeKey, ccy and prodTypeDesc are required, while
     * agreeBalance and name may be null.
     */
    data class Result(
        val __typename: String,
        val accruedInterest: BigDecimal,
        val agreeBalance: BigDecimal?,
        val agreeKey: Long,
        val ccy: String,
        val name: String?,
        val prodTypeDesc: String
    ) {

        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { responseWriter ->
                responseWriter.writeString(RESPONSE_FIELDS[0], __typename)
                // writeCustom encodes the value through the scalar adapter registered for the
                // field's GraphType, here DECIMAL.
                responseWriter.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, accruedInterest)
                responseWriter.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, agreeBalance)
                responseWriter.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, agreeKey)
                responseWriter.writeString(RESPONSE_FIELDS[4], ccy)
                responseWriter.writeString(RESPONSE_FIELDS[5], name)
                // prodTypeDesc is held as a plain String but travels as the LOCALIZEDSTRING custom
                // scalar, so the adapter must produce and accept String.
                responseWriter.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, prodTypeDesc)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "accruedInterest",
                    "accruedInterest",
                    null,
                    false,
                    GraphType.DECIMAL,
                    null
                ),
                ResponseField.forCustomType(
                    "agreeBalance",
                    "agreeBalance",
                    null,
                    true,
                    GraphType.DECIMAL,
                    null
                ),
                ResponseField.forCustomType("agreeKey", "agreeKey", null, false, GraphType.LONG, null),
                ResponseField.forString("ccy", "ccy", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forCustomType(
                    "prodTypeDesc",
                    "prodTypeDesc",
                    null,
                    false,
                    GraphType.LOCALIZEDSTRING,
                    null
                )
            )

            /**
             * Constructor arguments are read in RESPONSE_FIELDS order. Each !! throws a
             * NullPointerException when a required field arrives as null.
             */
            fun read(responseReader: ResponseReader): Result =
                Result(
                    responseReader.readString(RESPONSE_FIELDS[0])!!,
                    responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    responseReader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    responseReader.readCustomType<Number>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!.toLong(),
                    responseReader.readString(RESPONSE_FIELDS[4])!!,
                    responseReader.readString(RESPONSE_FIELDS[5]),
                    responseReader.readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
                )
        }
    }

    companion object {
        /**
         * Returned by operationId() and passed to the request composer with the operation.
         */
        private const val OPERATION_ID =
            "e8fb1af73f42c2ee216f1d02e2c79fbd759342ba44b0205262bc286fb49e5fe4"

        /**
         * trimMargin strips the leading "|" margins, and then minify compacts the whitespace
         * before the text is sent as the query.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query getAgreementsListQuery {
            |  agreementsView {
            |    __typename
            |    result: agreements {
            |      __typename
            |      accruedInterest
            |      agreeBalance
            |      agreeKey
            |      ccy
            |      name
            |      prodTypeDesc
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * The name returned here equals the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION: OperationName = object : OperationName {
            override fun name(): String = "getAgreementsListQuery"
        }
    }
}
