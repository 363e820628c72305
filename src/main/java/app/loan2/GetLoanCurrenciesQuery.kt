/*
 * Declares a GraphQL query that takes no arguments and fetches the list of loan currencies, each
 * with a code and a description, under applicationsView. The nested data classes mirror the
 * response tree: Data holds ApplicationsView, which holds a list of LndCurrency. Each class has a
 * companion map that reads a response and a marshaller that writes it back out. Both use the same
 * FIELDS array, so the index of each entry ties the two directions together. The parse overloads
 * all go through a parser that uses responseFieldMapper, so parsing starts at Data.map.
 */
package app.loan2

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

class GetLoanCurrenciesQuery : Query<GetLoanCurrenciesQuery.Data, GetLoanCurrenciesQuery.Data, Operation.Variables> {
    /**
     * The parser drives the reader over the JSON source and calls responseFieldMapper to build
     * Data from the top-level fields.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanCurrenciesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so the BufferedSource overload can do the work.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLoanCurrenciesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Used when no custom scalar adapters are registered; ScalarTypeAdapters.DEFAULT is enough
     * here because every field is a String, list or object.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLoanCurrenciesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLoanCurrenciesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passing false and true means no automatic persisted-query flag and the full query text goes
     * in the body.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Lets the caller choose whether to send the query text and whether to use automatic persisted
     * queries.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Entry point for reading a response: it hands the reader to Data.map, which walks down to
     * ApplicationsView and LndCurrency.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.map(responseReader)
    }

    /**
     * The query returns Data directly with no wrapper type, so the value is passed through
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The query declares no variables, so the shared empty instance is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    companion object {
        /**
         * Returned by operationId() as this operation's fixed identifier when composing requests.
         */
        const val OPERATION_ID: String = "1db487ef7fb970ac2f018538ef8c5df1ef3ebe3ccb11465ee242c04df011a3da"

        /**
         * Minified once when the class loads. trimMargin removes everything up to each '|'. Every
         * selection set asks for __typename, which the map functions below read as non-null.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query GetLoanCurrencies {
          |  applicationsView {
          |    __typename
          |    lndCurrencies {
          |      __typename
          |      ccy
          |      currencyDescription
          |    }
          |  }
          |}
        """.trimMargin()
        )

        /**
         * Supplies the name "GetLoanCurrencies" to name().
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetLoanCurrencies"
        }
    }

    /**
     * One currency entry. The server may leave ccy and currencyDescription null, but __typename
     * must be present.
     */
    data class LndCurrency(
        val __typename: String,
		val ccy: String?,
		val currencyDescription: String?
    ) {
        /**
         * Writes the fields in the same FIELDS order that map reads them, so a mapped object
         * serializes back to the same shape.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeString(FIELDS[1], ccy)
                writer.writeString(FIELDS[2], currencyDescription)
            }
        }

		companion object {
            /**
             * The order is load-bearing: index 0 is __typename, 1 is ccy and 2 is
             * currencyDescription, both here and in map and marshaller. Only __typename is marked
             * non-optional.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
				ResponseField.forString(
                    responseName = "ccy",
                    fieldName = "ccy",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
				ResponseField.forString(
                    responseName = "currencyDescription",
                    fieldName = "currencyDescription",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * The !! on __typename throws NullPointerException if the response has that field null
             * or missing, while the other two fields stay null.
             */
            fun map(reader: ResponseReader): LndCurrency {
                return LndCurrency(
					reader.readString(FIELDS[0])!!,
					reader.readString(FIELDS[1]),
					reader.readString(FIELDS[2])
                )
            }
		}
    }

    /**
     * The wrapper object whose lndCurrencies list can be null as a whole or contain null entries.
     */
    data class ApplicationsView(
        val __typename: String,
		val lndCurrencies: List<LndCurrency?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                // For each element, writeObject receives that currency's marshaller, or null for a
                // null entry, so list positions are kept.
                writer.writeList(FIELDS[1], lndCurrencies) { items, listItemWriter ->
                    items?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

		companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
				ResponseField.forList(
                    responseName = "lndCurrencies",
                    fieldName = "lndCurrencies",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * Each list item is read as an object and handed to LndCurrency.map, so a malformed
             * entry's missing __typename fails the whole parse.
             */
            fun map(reader: ResponseReader): ApplicationsView {
                return ApplicationsView(
					reader.readString(FIELDS[0])!!,
					reader.readList(FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { reader -> LndCurrency.map(reader) }
                    }
                )
            }
		}
    }

    /**
     * The root of the response: applicationsView is nullable because its field is marked optional.
     */
    data class Data(
        val applicationsView: ApplicationsView?
    ) : Operation.Data {
        /**
         * A null applicationsView is written as a null object rather than being skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(FIELDS[0], applicationsView?.marshaller())
            }
        }

		companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "applicationsView",
                    fieldName = "applicationsView",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )

            /**
             * Reads the single applicationsView field and delegates the nested fields to
             * ApplicationsView.map.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
					reader.readObject(FIELDS[0]) { reader -> ApplicationsView.map(reader) }
                )
            }
		}
    }
}
