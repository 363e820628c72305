/*
 * Defines a GraphQL query that fetches the deposit currencies for one product type under
 * agreementsView, and converts the JSON response to and from Kotlin objects. The query object
 * supplies the minified query text, the operation name and a variables map holding prodType, and
 * OperationRequestBodyComposer combines these into the request body. On the way back, the parse
 * overloads hand the response to SimpleOperationResponseParser, which uses DataMapper. Data.read
 * reads agreementsView, and its read in turn reads each Result. The marshaller methods walk the
 * same tree in reverse, writing fields in the order of each RESPONSE_FIELDS array.
 */
package app.deposit2

import app.banking.input.GraphType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * prodType is the only variable, and because this is a data class, two queries with the same
 * prodType compare equal.
 */
data class GetDepositCurrenciesQuery(val prodType: String) :
    Query<GetDepositCurrenciesQuery.Data, GetDepositCurrenciesQuery.Data, Operation.Variables> {
    /**
     * Parses the response stream with the given adapters, which decode custom scalars such as the
     * LOCALIZEDSTRING description; the other three overloads all end up here.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositCurrenciesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh Buffer so the stream overload can read them.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetDepositCurrenciesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT, so adapters configured elsewhere are not applied.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetDepositCurrenciesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetDepositCurrenciesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the body without automatic persisted queries, with the query document included and
     * with the default adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * Transient keeps this anonymous object, which refers back to the enclosing query, out of Java
     * serialization.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            override fun marshaller(): InputFieldMarshaller {
                return VariablesMarshaller(this@GetDepositCurrenciesQuery)
            }

            // The key must match the $prodType variable in QUERY_DOCUMENT, and the value is read
            // from the immutable property on each call.
            override fun valueMap(): Map<String, Any?> {
                val map = mutableMapOf<String, Any?>()
                map.put("prodType", prodType)
                return map
            }
        }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun responseFieldMapper(): ResponseFieldMapper<GetDepositCurrenciesQuery.Data> {
        return DataMapper()
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Data is both the parsed and the wrapped type, so the value passes through unchanged.
     */
    override fun wrapData(data: GetDepositCurrenciesQuery.Data?): GetDepositCurrenciesQuery.Data? {
        return data
    }

    /**
     * Fixed identifier for this operation, used for persisted-query requests when the body is
     * composed with autoPersistQueries set to true.
     */
    override fun operationId(): String {
        return "b9b9274b67b5bb06b59a6d20765fa9c86c69a5c22d167aa9c1b44219bb0f33a0"
    }

    /**
     * agreementsView is nullable, so a null or absent field in the response yields Data with null
     * rather than an error.
     */
    data class Data(val agreementsView: GetDepositCurrenciesQuery.AgreementsView?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When agreementsView is null, the marshaller passed is null, and a null value
                    // is written for the field.
                    writer.writeObject(
                        RESPONSE_FIELDS.get(0), agreementsView?.marshaller()
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "agreementsView", "agreementsView", null, true, null
                )
            )

            /**
             * The lambda runs only for a non-null object, which leaves agreementsView null
             * otherwise.
             */
            fun read(reader: ResponseReader): GetDepositCurrenciesQuery.Data {
                return Data(
                    reader.readObject<AgreementsView>(RESPONSE_FIELDS.get(0)) {
                        AgreementsView.read(it)
                    }
                )
            }
        }
    }

    /**
     * result holds the server's depositCurrencies under an alias, and both the list and its items
     * may be null.
     */
    data class AgreementsView(val __typename: String, val result: List<GetDepositCurrenciesQuery.Result?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS.get(0), __typename
                    )
                    // A null list writes null, and a null item writes a null entry because
                    // it?.marshaller() is null, so item positions are kept.
                    writer.writeList(
                        RESPONSE_FIELDS.get(1), result
                    ) { value, listItemWriter ->
                        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                    }
                }
            }
        }

        companion object {
            /**
             * The response key is the alias result while the server field is depositCurrencies,
             * and the argument refers to the prodType variable rather than a literal, so the
             * field's arguments resolve to whatever prodType the query carries.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                ),
                ResponseField.forList(
                    "result", "depositCurrencies", mapOf<String, Any>("prodType" to mapOf<String, String>(
                        "kind" to "Variable",
                        "variableName" to "prodType"
                    )), true, null
                )
            )

            /**
             * __typename is forced with !!, so a null typename throws NullPointerException, while
             * a null list is kept and each item goes through Result.read.
             */
            fun read(reader: ResponseReader): GetDepositCurrenciesQuery.AgreementsView {
                return AgreementsView(
                    reader.readString(RESPONSE_FIELDS.get(0))!!,
                    reader.readList<Result>(RESPONSE_FIELDS.get(1)) { listItemReader ->
                        listItemReader.readObject<Result> {
                            Result.read(it)
                        }
                    }
                )
            }
        }
    }

    /**
     * All three fields are non-null, and currencyDescription is the custom LOCALIZEDSTRING scalar
     * held as a String.
     */
    data class Result(val __typename: String, val ccy: String, val currencyDescription: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        RESPONSE_FIELDS.get(0), __typename
                    )
                    writer.writeString(
                        RESPONSE_FIELDS.get(1), ccy
                    )
                    // The cast is needed because writeCustom takes a CustomTypeField, while the
                    // array is typed as plain ResponseField.
                    writer.writeCustom(
                        RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField,
                        currencyDescription
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null
                ),
                ResponseField.forString(
                    "ccy", "ccy", null, false, null
                ), ResponseField.forCustomType(
                    "currencyDescription", "currencyDescription", null, false,
                    GraphType.LOCALIZEDSTRING,
                    null
                )
            )

            /**
             * Every field is forced with !!, so a null in any of them throws NullPointerException
             * instead of producing a partial Result; the description is converted through the
             * adapter for LOCALIZEDSTRING.
             */
            fun read(reader: ResponseReader): GetDepositCurrenciesQuery.Result {
                return Result(
                    reader.readString(RESPONSE_FIELDS.get(0))!!, reader.readString(RESPONSE_FIELDS.get(1))!!, reader.readCustomType<String>(RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!
                )
            }
        }
    }

    // Writes the query variables into the request.
    class VariablesMarshaller(private val query: GetDepositCurrenciesQuery) : InputFieldMarshaller {
        /**
         * prodType is declared String! in the query document, and the non-null Kotlin property
         * matches that.
         */
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("prodType", query.prodType)
        }
    }

    /**
     * Entry point the response parser calls to build Data from the root of the response.
     */
    class DataMapper : ResponseFieldMapper<GetDepositCurrenciesQuery.Data> {
        override fun map(responseReader: ResponseReader): GetDepositCurrenciesQuery.Data {
            return Data.read(responseReader)
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialized, into the compact text sent in request
         * bodies, and ${'$'} produces a literal dollar sign inside the raw string.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            ("""
                query getDepositCurrenciesQuery(${'$'}prodType: String!) {
                  agreementsView {
                    __typename
                    result: depositCurrencies(prodType: ${'$'}prodType) {
                      __typename
                      ccy
                      currencyDescription
                    }
                  }
                }
                """).trimIndent()
        )
        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getDepositCurrenciesQuery"
            }
        }
    }
}
