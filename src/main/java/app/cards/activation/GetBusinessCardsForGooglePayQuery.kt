/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches the business debit cards
 * under googlePayView, with optional skip and take paging arguments. A request is built by
 * composeRequestBody from the query document or operation id plus the variables that
 * variablesHolder marshals. A response is parsed by SimpleOperationResponseParser through
 * responseFieldMapper, which reads down the nested types from Data to GooglePayView to Card to
 * Fragments and finally to BusinessDebitCardInfo.map. The marshaller methods walk the same tree in
 * reverse to write a Data back out.
 */
package app.cards.activation

import app.fragment3.BusinessDebitCardInfo
import com.apollographql.apollo.api.Input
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
import okio.ByteString

/**
 * skip and take default to Input.absent(), so a query built with no arguments sends neither
 * variable, and the server applies its own paging defaults.
 */
data class GetBusinessCardsForGooglePayQuery(
    val skip: Input<Int> = Input.absent(),
    val take: Input<Int> = Input.absent()
) : Query<GetBusinessCardsForGooglePayQuery.Data, GetBusinessCardsForGooglePayQuery.Data, Operation.Variables> {
    /**
     * Parsing needs this operation, because the parser reads the payload with responseFieldMapper
     * and so builds a Data tree.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBusinessCardsForGooglePayQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh Buffer so that byte input goes through the same stream parser.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetBusinessCardsForGooglePayQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT because this query's document uses only built-in scalars.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetBusinessCardsForGooglePayQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetBusinessCardsForGooglePayQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
     * query text.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



    companion object {
        // Returned by operationId(), so it identifies the request alongside or in place of the
        // document text.
        const val OPERATION_ID: String = "18e1530b69f71163d29ccede1122561a3c269071ba409968c7588a7d2e7c35f6"

        // The fragment definition must travel with the query because the cards selection spreads
        // ...BusinessDebitCardInfo. The fields listed here are what BusinessDebitCardInfo.map can
        // expect to find in the response.
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            |query getBusinessCardsForGooglePay(${'$'}skip: Int, ${'$'}take: Int) {
            |  googlePayView {
            |    __typename
            |    cards(skip: ${'$'}skip, take: ${'$'}take) {
            |      __typename
            |      ...BusinessDebitCardInfo
            |    }
            |  }
            |}
            |fragment BusinessDebitCardInfo on BusinessDebitCardInfoType {
            |  __typename
            |  card {
            |    __typename
            |    cardId
            |    cardTypeEnum
            |    cardName
            |    lastFour
            |    expDate
            |    expiresIn
            |    isExpired
            |    isBlocked
            |    icon
            |    isDigitalCard
            |    typeName
            |    pan2
            |    readyForActivation
            |    nameOnCard
            |  }
            |}
            """.trimMargin()
        )

        // Must match the operation name declared in QUERY_DOCUMENT.
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "getBusinessCardsForGooglePay"
        }
    }

    data class Data(
        val googlePayView: GooglePayView?
    ) : Operation.Data {

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("googlePayView", "googlePayView", null, true, null)
            )
            /**
             * readObject yields null when googlePayView is null or missing, which matches the
             * nullable field.
             */
            fun read(reader: ResponseReader): Data {
                return Data(reader.readObject<GooglePayView>(FIELDS[0]) { GooglePayView.read(it) })
            }
        }

        /**
         * A null googlePayView writes a null object in place of the field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], googlePayView?.marshaller())
            }
        }
    }

    data class GooglePayView(
        val __typename: String,
        val cards: List<Card?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Writes each card in order, and a null entry becomes a null list item. A null
                // cards list is passed through as the list value.
                writer.writeList(FIELDS[1], cards) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map binds the cards field's skip and take to the operation variables of
             * the same names, so renaming a variable means changing it here and in variablesHolder
             * too.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("cards", "cards", mapOf(
                    "skip" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "skip"
                    ),
                    "take" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "take"
                    )
                ), true, null)
            )
            /**
             * readString is forced with !!, so a response without __typename throws instead of
             * building a view.
             */
            fun read(reader: ResponseReader): GooglePayView {
                return GooglePayView(
                    __typename = reader.readString(FIELDS[0])!!,
                    cards = reader.readList<Card>(FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Card> { Card.read(it) }
                    }
                )
            }
        }
    }

    data class Card(
        val __typename: String,
        val fragments: Fragments
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                // Fragment fields are written into the same writer as the card's own __typename,
                // not nested under a key, mirroring how read hands the same reader to
                // Fragments.read.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Reads __typename first and then passes the whole reader on, because the fragment's
             * fields sit at the card's own level in the response.
             */
            fun read(reader: ResponseReader): Card {
                return Card(
                    __typename = reader.readString(FIELDS[0])!!,
                    fragments = Fragments.read(reader)
                )
            }
        }

        data class Fragments(
            val businessDebitCardInfo: app.fragment3.BusinessDebitCardInfo
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(businessDebitCardInfo.marshaller())
                }
            }

            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                fun read(reader: ResponseReader): Fragments {
                    return Fragments(
                        businessDebitCardInfo = reader.readFragment<BusinessDebitCardInfo>(FIELDS[0]) {
                            app.fragment3.BusinessDebitCardInfo.map(it)
                        }!!
                    )
                }
            }
        }
    }

    /**
     * Returns the same holder every time; it reads skip and take from this instance when it is
     * marshalled.
     */
    override fun variables(): Operation.Variables = variablesHolder

    @Transient
    private val variablesHolder = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller =
            object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Only defined inputs are written. Input.optional(null) is defined, so it
                    // sends an explicit null, while Input.absent() leaves the key out. For
                    // example, take = Input.fromNullable(10) with skip absent writes only take =
                    // 10.
                    if (skip.defined) writer.writeInt("skip", skip.value)
                    if (take.defined) writer.writeInt("take", take.value)
                }
            }

        // Applies the same defined-only rule as marshal, so the map and the wire form list the
        // same keys.
        override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                if (skip.defined) put("skip", skip.value)
                if (take.defined) put("take", take.value)
            }
    }

    override fun composeRequestBody(
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    /**
     * The entry point the parser uses to turn the top level of the response into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { reader: ResponseReader ->
            Data.read(reader)
        }

    /**
     * Data and the variable-data type are the same here, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data
}
