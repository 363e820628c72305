/*
 * Describes a GraphQL query that sends one BusOffersFilterInput as the variable "filter" and reads
 * back the nested tree businessOffersView, then filterOffers, then offers, where each offer
 * carries a BusOffer fragment. Requests are built by OperationRequestBodyComposer from
 * queryDocument(), variables() and operationId. Responses are parsed by
 * SimpleOperationResponseParser through responseFieldMapper(), which starts at Data.invoke. Each
 * nested companion invoke reads its own FIELDS in order and passes child readers one level down.
 * Each marshaller writes the same FIELDS back, so the reading and writing sides must stay in step.
 */
package app.statement

import app.banking.input.BusOffersFilterInput
import app.fragment3.BusOffer
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The query's value identity is only filter, so two instances with equal filters are equal and
 * hash the same.
 */
class GetFilterOffersQuery(val filter: BusOffersFilterInput) : Query<GetFilterOffersQuery.Data, GetFilterOffersQuery.Data, Operation.Variables> {
    /**
     * The parser uses this query's field mapper and the given scalar adapters to turn the stream
     * into a Response holding Data.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFilterOffersQuery.Data> =
        com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the stream overload does the actual
     * parsing.
     */
    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetFilterOffersQuery.Data> =
        parse(okio.Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when no adapters are passed; the ByteString
     * overload below does the same.
     */
    @Throws(java.io.IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetFilterOffersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    @Throws(java.io.IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetFilterOffersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Uses the same flags as the one-argument overload (no automatic persisted queries, query
     * document included), but with the default scalar adapters.
     */
    override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


    @Transient
    private val variableValues: Operation.Variables = object : Operation.Variables() {
        // The key "filter" must match both the $filter variable declared in operationText and the
        // variableName referenced in BusinessOffersView's FIELDS.
        override fun valueMap(): Map<String, Any> = mutableMapOf(
            "filter" to filter
        )

        // Writes filter as a nested input object using the input type's own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeObject("filter", filter.marshaller())
        }
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun name(): OperationName = operationName

    override fun operationId(): String = operationId

    override fun queryDocument(): String = operationText

    /**
     * Entry point for parsing: the root response reader is handed to Data.invoke, which starts the
     * top-down read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    override fun variables(): Operation.Variables = variableValues

    /**
     * Lets the caller choose the persisted-query and document-inclusion flags; the other overloads
     * fix them at false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Returns data unchanged, because the wrapped and unwrapped data types are both Data.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is GetFilterOffersQuery) false
        else if (this.filter != other.filter) false
        else true

    override fun hashCode(): Int = filter.hashCode()

    override fun toString(): String = """GetFilterOffersQuery(filter=$filter)"""

    /**
     * Root of the response; businessOffersView is nullable because its ResponseField is declared
     * optional.
     */
    class Data(
        val businessOffersView: BusinessOffersView?
    	) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
               // A null businessOffersView passes a null marshaller for FIELDS[0].
               it.writeObject(FIELDS[0], businessOffersView?.marshaller())
        }

        override fun equals(other: Any?): Boolean =
            if (this === other) true
	        else if (other !is Data) false
            else if (this.businessOffersView != other.businessOffersView) false
            else true

        override fun hashCode(): Int = businessOffersView?.hashCode() ?: 0

        override fun toString(): String = """Data(businessOffersView=$businessOffersView)"""

        companion object {
            /**
             * The same FIELDS indices are used by invoke and by marshaller, so entries cannot be
             * reordered without changing both.
             */
            private val FIELDS = arrayOf(
				ResponseField.forObject("businessOffersView", "businessOffersView", null, true, null)
            )

			/**
			 * The lambda maps the nested reader into a BusinessOffersView.
			 */
			operator fun invoke(reader: ResponseReader): Data =
				Data(
					businessOffersView= reader.readObject(FIELDS[0]) {
               			BusinessOffersView.invoke(it)
            		}
				)
        }
    }

    /**
     * __typename is declared required and filterOffers optional, which matches the nullability of
     * the two properties.
     */
    class BusinessOffersView(
        val __typename: String,
        val filterOffers: FilterOffers?
    	) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
               it.writeString(FIELDS[0], __typename)
               it.writeObject(FIELDS[1], filterOffers?.marshaller())
        }

        override fun equals(other: Any?): Boolean =
            if (this === other) true
	        else if (other !is BusinessOffersView) false
            else if (this.__typename != other.__typename) false
            else if (this.filterOffers != other.filterOffers) false
            else true

        /**
         * Combines the two fields with multiplier 31; a null filterOffers contributes 0.
         */
        override fun hashCode(): Int =
            __typename.hashCode() * 31 + (filterOffers?.hashCode() ?: 0)

        override fun toString(): String = """BusinessOffersView(__typename=$__typename, filterOffers=$filterOffers)"""

        companion object {
            /**
             * The filterOffers argument is given as kind Variable named "filter", so its value
             * comes from variables() at request time instead of being written into the field.
             */
            private val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("filterOffers", "filterOffers", mapOf("filter" to mapOf("kind" to "Variable","variableName" to "filter")), true, null)
            )

			/**
			 * The !! means a response without __typename throws NullPointerException here instead
			 * of building the object.
			 */
			operator fun invoke(reader: ResponseReader): BusinessOffersView =
				BusinessOffersView(
					__typename= reader.readString(FIELDS[0])!!,
					filterOffers= reader.readObject(FIELDS[1]) {
               			FilterOffers.invoke(it)
            		}
				)
        }
    }

    /**
     * offers may be null as a whole and may also contain null elements.
     */
    class FilterOffers(
        val __typename: String,
        val offers: List<Offer?>?
    	) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
               it.writeString(FIELDS[0], __typename)
               // Writes each offer through its own marshaller, so a null element writes a null
               // object; a null list skips the forEach.
               it.writeList(FIELDS[1], offers, { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it?.marshaller()) } })
        }

        override fun equals(other: Any?): Boolean =
            if (this === other) true
	        else if (other !is FilterOffers) false
            else if (this.__typename != other.__typename) false
            else if (this.offers != other.offers) false
            else true

        override fun hashCode(): Int =
            __typename.hashCode() * 31 + (offers?.hashCode() ?: 0)

        override fun toString(): String = """FilterOffers(__typename=$__typename, offers=$offers)"""

        companion object {
            private val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("offers", "offers", null, true, null)
            )

			/**
			 * Each list item reader reads one object and maps it with Offer.invoke.
			 */
			operator fun invoke(reader: ResponseReader): FilterOffers =
				FilterOffers(
					__typename= reader.readString(FIELDS[0])!!,
					offers= reader.readList(FIELDS[1]) { listItemReader ->
               			listItemReader.readObject { Offer.invoke(it) }
            		}
				)
        }
    }

    /**
     * Offer itself holds only __typename; the rest of the offer data sits in the BusOffer fragment
     * inside fragments.
     */
    class Offer(
        val __typename: String,
        val fragments: Fragments
    	) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
               it.writeString(FIELDS[0], __typename)
               // The fragment marshaller writes into the same writer, so fragment fields sit flat
               // in the offer object rather than nested under a key.
               fragments.marshaller().marshal(it)
        }

        override fun equals(other: Any?): Boolean =
            if (this === other) true
	        else if (other !is Offer) false
            else if (this.__typename != other.__typename) false
            else if (this.fragments != other.fragments) false
            else true

        override fun hashCode(): Int =
            __typename.hashCode() * 31 + fragments.hashCode()

        override fun toString(): String = """Offer(__typename=$__typename, fragments=$fragments)"""

        companion object {
            private val FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
            )

			/**
			 * Fragments.invoke reads from the same reader as the offer, because the spread
			 * fragment's fields are part of the offer object.
			 */
			operator fun invoke(reader: ResponseReader): Offer =
				Offer(
					__typename= reader.readString(FIELDS[0])!!,
					fragments= Fragments.invoke(reader)
				)
        }

        /**
         * Wraps the data selected by "fragment BusOffer on BusOfferType" in operationText.
         */
        class Fragments(
                val busOffer: BusOffer
            ) {
                /**
                 * Delegates writing to BusOffer's marshaller through writeFragment.
                 */
                fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                    it.writeFragment(busOffer.marshaller())
                }

                override fun equals(other: Any?): Boolean =
                    if (this === other) true
                    else if (other !is Fragments) false
                    else if (this.busOffer != other.busOffer) false
                    else true

                override fun hashCode(): Int =
                    busOffer.hashCode()

                override fun toString(): String = """Fragments(busOffer=$busOffer)"""

                companion object {
                    private val FIELDS = arrayOf(
                          ResponseField.forFragment("__typename", "__typename", null)
                    )

                    /**
                     * BusOffer.map builds the fragment from the reader; the !! turns a null
                     * readFragment result into a NullPointerException, so each offer must yield a
                     * BusOffer.
                     */
                    operator fun invoke(reader: ResponseReader): Fragments =
                        Fragments(
                            busOffer= reader.readFragment(FIELDS[0]) {
                                BusOffer.map(it)
                            }!!
                        )
                 }
              }
    }

    companion object {
         /**
          * Returned by operationId(); it is a fixed constant here and is not computed from
          * operationText.
          */
         const val operationId: String = "fa57b4c032ef7f839ef2179fd100d7e5d8caef3a2ad3e8f3eb3c3bddec5db736"

         /**
          * name() returns this single shared instance.
          */
         val operationName: OperationName = object : OperationName {
             override fun name(): String = "GetFilterOffersQuery"
         }

        /**
         * Minified once, when the companion is initialised; ${'$'} puts a literal $ into the
         * Kotlin raw string for the GraphQL variable. The BusOffer and BusOfferBenefit fragment
         * definitions are sent with the query so that the ...BusOffer and ...BusOfferBenefit
         * spreads can be resolved.
         */
        private val operationText: String = QueryDocumentMinifier.minify("""query GetFilterOffersQuery(${'$'}filter: BusOffersFilterInput!) {
  businessOffersView {
    __typename
    filterOffers(filter: ${'$'}filter) {
      __typename
      offers {
        __typename
        ...BusOffer
      }
    }
  }
}
fragment BusOffer on BusOfferType {
  __typename
  id
  companyName
  offerImage
  timer {
    __typename
    period
    state
  }
  benefit {
    __typename
    ...BusOfferBenefit
  }
}
fragment BusOfferBenefit on BusOfferBenefitType {
  __typename
  percentage
  type
}""")
    }
}
