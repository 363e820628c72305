/*
 * Builds, sends and decodes a GraphQL query for the child payment categories under an optional
 * parent id. The query object gives Apollo's request composer the minified document, the operation
 * name, the id and the variable map. The nested types work in both directions. Companion `invoke`
 * functions read the response tree top down, from `Data` through `UtilityPaymentsView` to each
 * `GetChildCategory` and its `PaymentCategory` fragment. Each `marshaller` writes the same tree
 * back out in the same field order. Reading and writing both index into each companion's
 * `selections` array, so the positions must stay matched.
 */
package app.debt.templates

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment3.PaymentCategory
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * `parentId` defaults to `Input.absent()`. In that case the variable is left out of both the value
 * map and the marshalled variables. An Input that is defined but holds null is put in the value
 * map with a null value.
 */
data class GetChildCategoriesQuery(
    val parentId: Input<Int?> = Input.absent()
) : Query<GetChildCategoriesQuery.Data, GetChildCategoriesQuery.Data, Operation.Variables> {
    /**
     * All the other `parse` overloads end up here. `SimpleOperationResponseParser` reads the JSON
     * stream and builds `Data` through `responseFieldMapper`.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetChildCategoriesQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a `Buffer` so the stream-based overload can do the parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetChildCategoriesQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, for callers that register no custom scalar types.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetChildCategoriesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetChildCategoriesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * The `false` and `true` arguments mean no automatic persisted query and the full document
     * text included, matching the parameter names in the three-argument overload.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    /**
     * A fixed string that does not depend on `parentId`, so every instance of this query reports
     * the same id.
     */
    override fun operationId(): String = "bd54d9325bb6a360b811c06ab9b0cdb86788cba510c335472c7f2c34ce58e89c"

    override fun queryDocument(): String = document

    override fun name(): OperationName = operationName

    override fun variables(): Operation.Variables = variableMap

    /**
     * `Data` doubles as the view type, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    @Transient
    private val variableMap: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Example: `GetChildCategoriesQuery(Input.fromNullable(5))` yields `{parentId=5}`,
            // while the default constructor yields an empty map.
            if (this@GetChildCategoriesQuery.parentId.defined) {
                result["parentId"] = this@GetChildCategoriesQuery.parentId.value
            }
            return result
        }

        // Applies the same `defined` check as `valueMap`, so the written variables and the map
        // stay in agreement.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (this@GetChildCategoriesQuery.parentId.defined) {
                writer.writeInt("parentId", this@GetChildCategoriesQuery.parentId.value)
            }
        }
    }

    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    public override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class UtilityPaymentsView(
        val __typename: String,
        val getChildCategories: List<GetChildCategory?>?
    ) {
        // Writes `__typename` first, then the list. A null entry in the list passes a null
        // marshaller to `writeObject`.
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], this@UtilityPaymentsView.__typename)
            writer.writeList(selections[1], this@UtilityPaymentsView.getChildCategories) { value: List<GetChildCategory?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                value?.forEach{ 
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }

        companion object Companion {
            /**
             * The argument map binds `getChildCategories`' `parentId` argument to the query
             * variable of that name rather than to a literal. The `true` marks the list field as
             * nullable.
             */
            private val selections: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forList("getChildCategories", "getChildCategories",
                    mapOf(
                        "parentId" to  mapOf(
                            "kind" to "Variable",
                            "variableName" to "parentId"
                        )
                    ), true, null))

            public operator fun invoke(reader: ResponseReader): UtilityPaymentsView {
                // `__typename` is required, and `!!` throws if the response lacks it.
                val __typename:String = reader.readString(selections.get(0))!!
                // `readList` gives null when the field itself is null, which is why the list type
                // is nullable.
                val getChildCategories: List<GetChildCategory?>? = reader.readList(selections.get(1)) { reader1:ResponseReader.ListItemReader ->
                    val it1:GetChildCategory = reader1.readObject{ reader2:ResponseReader ->
                        GetChildCategory.invoke(reader2)
                    }
                    it1
                }
                return UtilityPaymentsView(__typename,getChildCategories)
            }
        }
    }

    data class GetChildCategory(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment is marshalled into the same writer, so the `PaymentCategory` fields land in
         * this object beside `__typename` rather than in a nested object.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], this@GetChildCategory.__typename)
            this@GetChildCategory.fragments.marshaller().marshal(writer)
        }

        companion object Companion {
            private val selections: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),ResponseField.forString("__typename", "__typename", null, false, null))

            public operator fun invoke(reader: ResponseReader): GetChildCategory {
                val __typename:String = reader.readString(selections.get(0))!!
                // `Fragments` reads from the same reader, taking the `PaymentCategory` fields from
                // the same JSON object as `__typename`.
                val fragments: Fragments = Fragments.invoke(reader)
                return GetChildCategory(__typename,fragments)
            }
        }

        data class Fragments(
            val paymentCategory: PaymentCategory
        ) {
            public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(this@Fragments.paymentCategory.marshaller())
            }

            companion object Companion {
                /**
                 * The fragment entry is keyed on `__typename`, matching the document's
                 * `...paymentCategory` spread inside `getChildCategories`.
                 */
                private val selections: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                public operator fun invoke(reader: ResponseReader): Fragments {
                    // `!!` makes a missing fragment throw, so every child category in the response
                    // must carry the `paymentCategory` fields.
                    return Fragments(reader.readFragment<PaymentCategory>(Fragments.selections.get(0)) { reader1:ResponseReader ->
                        PaymentCategory.invoke(reader1)
                    }!!)
                }
            }
        }
    }

    data class Data(
        val utilityPaymentsView: UtilityPaymentsView?
    ) : Operation.Data {
        /**
         * A null `utilityPaymentsView` is written with a null marshaller for the field.
         */
        public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(selections[0], this@Data.utilityPaymentsView?.marshaller())
        }

        companion object Companion {
            /**
             * The `true` marks the field as nullable, so a response without it decodes to
             * `Data(null)`.
             */
            private val selections: Array<ResponseField> = arrayOf(ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView", null, true, null))

            /**
             * Entry point for `responseFieldMapper`: builds the whole tree by calling down into
             * `UtilityPaymentsView.invoke`.
             */
            public operator fun invoke(reader: ResponseReader): Data {
                val utilityPaymentsView: UtilityPaymentsView? = reader.readObject(Data.selections.get(0)) { reader1:ResponseReader ->
                    UtilityPaymentsView.invoke(reader1)
                }
                return Data(utilityPaymentsView)
            }
        }
    }

    public companion object {
        /**
         * `${'$'}` inserts a literal dollar sign so Kotlin does not interpolate the variable name.
         * `trimMargin` strips the `|` margins before `minify` collapses the whitespace.
         */
        private val document: String = QueryDocumentMinifier.minify("""query getChildCategories(${'$'}parentId: Int) {
          |  utilityPaymentsView {
          |    __typename
          |    getChildCategories(parentId: ${'$'}parentId) {
          |      __typename
          |      ...paymentCategory
          |    }
          |  }
          |}
          |fragment paymentCategory on PaymentCategory {
          |  __typename
          |  id
          |  serviceID
          |  categoryName
          |  icon
          |  colorHex
          |  rootCategoryId
          |}""".trimMargin())

        /**
         * Returns the same name as the `query` keyword in the document above.
         */
        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "getChildCategories"
        }
    }
}
