/*
 * Defines a GraphQL query, built on the Apollo runtime and taking no variables, that fetches the
 * top payment categories under utilityPaymentsView and turns the JSON response into nested data
 * classes. Every parse overload ends in SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Reading goes down the chain Data, UtilityPaymentsView, GetTopCategory,
 * Fragments and then PaymentCategory. Each marshaller writes the same fields back in the same
 * order, keyed by the same ResponseField arrays that were used for reading.
 */
package app.debt.templates

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.PaymentCategory
import okio.ByteString
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

class GetTopCategoriesQuery : Query<GetTopCategoriesQuery.Data, GetTopCategoriesQuery.Data, Operation.Variables> {
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTopCategoriesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer and hands it to the BufferedSource overload, so byte
     * input goes through the same parser path.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTopCategoriesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, which suits this query because its fields are plain
     * strings, lists and objects.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTopCategoriesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTopCategoriesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text from queryDocument().
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The query declares no variables, so the request body carries the shared empty variables
     * object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Starts reading at the response root, where Data.invoke pulls out utilityPaymentsView.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * The parsed Data is also the value handed to callers, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val utilityPaymentsView: UtilityPaymentsView?
    ) : Operation.Data {

        /**
         * A null utilityPaymentsView is written as a null object under the same key.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Companion.ROOT_FIELDS[0], this.utilityPaymentsView?.marshaller())
            }
        }

        companion object {

            /**
             * The optional flag is true, which matches the nullable utilityPaymentsView property.
             */
            private val ROOT_FIELDS = arrayOf(
                ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The result is nullable, and the lambda builds the nested view from a reader
                // scoped to that object.
                val utilityPaymentsView = reader.readObject(ROOT_FIELDS[0]) { typedReader ->
                    UtilityPaymentsView.invoke(typedReader)
                }
                return Data(utilityPaymentsView)
            }
        }
    }

    data class UtilityPaymentsView(
        val __typename: String,
        val getTopCategories: List<GetTopCategory?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Companion.FIELDS[0], this.__typename)
                // A null list skips the forEach through the safe call, and null items are written
                // as null list entries.
                writer.writeList(Companion.FIELDS[1], this.getTopCategories) { list, listItemWriter ->
                    list?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {

            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("getTopCategories", "getTopCategories", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): UtilityPaymentsView {
                // __typename is declared non-optional, so a missing value throws here through the
                // !! operator.
                val typename = reader.readString(FIELDS[0])!!
                // Both the list and its items may be null, and each object item is read as a
                // GetTopCategory.
                val getTopCategories = reader.readList(FIELDS[1]) { listItemReader ->
                    listItemReader.readObject { typedReader ->
                        GetTopCategory.invoke(typedReader)
                    }
                }
                return UtilityPaymentsView(typename, getTopCategories)
            }
        }
    }

    data class GetTopCategory(
        val __typename: String,
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Companion.ROOT_FIELDS[0], this.__typename)
                // The fragment fields are written into this same writer rather than into a nested
                // object, so they sit beside __typename.
                this.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val paymentCategory: PaymentCategory
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this.paymentCategory.marshaller())
                }
            }

            companion object {

                /**
                 * The fragment is keyed on __typename, which is the same key the enclosing
                 * category reads.
                 */
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                // The fragment is read from the same object as the enclosing category.
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws if the reader returns no PaymentCategory for this object.
                    val paymentCategory = reader.readFragment(FIELDS[0]) { typedReader ->
                        PaymentCategory.invoke(typedReader)
                    }!!
                    return Fragments(paymentCategory)
                }
            }
        }

        companion object {

            private val ROOT_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): GetTopCategory {
                // The typename is read first, and then the same reader is passed on for the
                // fragment fields.
                val typename = reader.readString(ROOT_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return GetTopCategory(typename, fragments)
            }
        }
    }

    companion object {

        /**
         * Minified once when the class loads. The paymentCategory fragment definition sits in the
         * same document, so the server receives it along with the query that spreads it.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getTopCategories {\n  utilityPaymentsView {\n    __typename\n    getTopCategories {\n      __typename\n      ...paymentCategory\n    }\n  }\n}\nfragment paymentCategory on PaymentCategory {\n  __typename\n  id\n  serviceID\n  categoryName\n  icon\n  colorHex\n  rootCategoryId\n}")

        /**
         * Returned by operationId() as a fixed identifier for this operation.
         */
        const val OPERATION_ID = "b87fe8b3bba6ba91e643c0bf386f58036027ecee33b5466b316bf514f908fad2"

        private val OPERATION_NAME = object : OperationName {
            // Matches the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "getTopCategories"
        }
    }
}
