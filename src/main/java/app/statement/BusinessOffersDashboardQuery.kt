/*
 * Defines a GraphQL query with no variables that fetches a business offers dashboard, maps the
 * JSON response into nested Kotlin data classes and can write them back out. Request bodies are
 * built by OperationRequestBodyComposer from QUERY_DOCUMENT and OPERATION_ID. Responses pass
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data
 * builds BusinessOffersView, which builds Result, which in turn builds five lists of items. Each
 * item reads its __typename and then passes the same reader to its Fragments class, which maps the
 * shared fragment types from app.fragment3. Every class reads and writes through a private
 * selections array by position, so the order of that array and the indexes that use it must change
 * together.
 */
package app.statement

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment3.BusOffer
import app.fragment3.BusOfferCategory
import app.fragment3.BusOfferOfferType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Holds no fields and takes no variables, so every instance produces the same request body and
 * parses responses the same way.
 */
class BusinessOffersDashboardQuery : Query<BusinessOffersDashboardQuery.Data, BusinessOffersDashboardQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end here. The parser calls responseFieldMapper to build
   * Data and uses the given adapters to convert custom scalars.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BusinessOffersDashboardQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the stream-based overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<BusinessOffersDashboardQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<BusinessOffersDashboardQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default adapters, then takes the Buffer-wrapping path above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<BusinessOffersDashboardQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the same body as the adapter-taking overload below, but with DEFAULT adapters: the
   * query text is included and automatic persisted queries are off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Returns the fixed companion constant; it is not derived from the document at call time.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw type and the wrapped type, so the value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query declares no arguments, so the shared empty variables object is used.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Called by the parser with the root reader; the work is delegated to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose whether to send the query text and whether to use persisted queries.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ) = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the response. businessOffersView is null when the server returns null for it.
   */
  data class Data(
    val businessOffersView: BusinessOffersView?
  ) : Operation.Data {
    // If businessOffersView is null, the writer receives null for the field instead of a nested
    // marshaller.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(selections[0], businessOffersView?.marshaller())
    }

    companion object {
      /**
       * The true flag marks the field as optional, which matches the nullable property.
       */
      private val selections = arrayOf(
        ResponseField.forObject("businessOffersView", "businessOffersView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        businessOffersView = reader.readObject(selections[0]) { BusinessOffersView(it) }
      )
    }
  }

  /**
   * Wrapper object holding the aliased dashboard result.
   */
  data class BusinessOffersView(
    val __typename: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      writer.writeObject(selections[1], result?.marshaller())
    }

    companion object {
      /**
       * "result" is the response key and getBusinessOffersDashboard is the schema field, which
       * matches the alias in QUERY_DOCUMENT. The JSON is read and written under "result".
       */
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "getBusinessOffersDashboard", null, true, null)
      )

      /**
       * __typename is non-optional, so the !! throws a NullPointerException if the reader yields
       * null for it.
       */
      operator fun invoke(reader: ResponseReader): BusinessOffersView = BusinessOffersView(
        __typename = reader.readString(selections[0])!!,
        result = reader.readObject(selections[1]) { Result(it) }
      )
    }
  }

  /**
   * The dashboard payload. Each list can be null, and so can each element inside a list.
   */
  data class Result(
    val __typename: String,
    val categories: List<Category?>?,
    val closingOffers: List<ClosingOffer?>?,
    val newOffers: List<NewOffer?>?,
    val popularOffers: List<PopularOffer?>?,
    val types: List<Type?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      // A null list makes value_ null, so forEach is skipped. A null element passes null to
      // writeObject. The four lines below follow the same pattern.
      writer.writeList(selections[1], categories) { value_, listItemWriter -> value_?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeList(selections[2], closingOffers) { value_, listItemWriter -> value_?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeList(selections[3], newOffers) { value_, listItemWriter -> value_?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeList(selections[4], popularOffers) { value_, listItemWriter -> value_?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeList(selections[5], types) { value_, listItemWriter -> value_?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    companion object {
      /**
       * This order fixes the indexes used below: 0 __typename, 1 categories, 2 closingOffers, 3
       * newOffers, 4 popularOffers, 5 types.
       */
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("categories", "categories", null, true, null),
        ResponseField.forList("closingOffers", "closingOffers", null, true, null),
        ResponseField.forList("newOffers", "newOffers", null, true, null),
        ResponseField.forList("popularOffers", "popularOffers", null, true, null),
        ResponseField.forList("types", "types", null, true, null)
      )

      /**
       * Each element is read as an object through its own class. For example, index 3 maps every
       * element of newOffers to NewOffer.
       */
      operator fun invoke(reader: ResponseReader): Result = Result(
        __typename = reader.readString(selections[0])!!,
        categories = reader.readList(selections[1]) { listItemReader -> listItemReader.readObject { Category(it) } },
        closingOffers = reader.readList(selections[2]) { listItemReader -> listItemReader.readObject { ClosingOffer(it) } },
        newOffers = reader.readList(selections[3]) { listItemReader -> listItemReader.readObject { NewOffer(it) } },
        popularOffers = reader.readList(selections[4]) { listItemReader -> listItemReader.readObject { PopularOffer(it) } },
        types = reader.readList(selections[5]) { listItemReader -> listItemReader.readObject { Type(it) } }
      )
    }
  }

  /**
   * An element of categories: its __typename plus the BusOfferCategory fragment read from the same
   * JSON object.
   */
  data class Category(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      // The fragment's fields are written into this same writer. They therefore appear beside
      // __typename, not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread on this type.
     */
    data class Fragments(
      val busOfferCategory: BusOfferCategory
    ) {
      /**
       * writeFragment merges the fragment marshaller's output into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOfferCategory.marshaller())
      }

      companion object {
        /**
         * The fragment pseudo-field is keyed on __typename, the field used to decide whether the
         * spread applies.
         */
        private val selections = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragment fail with a NullPointerException instead of leaving
          // busOfferCategory null.
          val busOfferCategory = reader.readFragment(selections[0]) { BusOfferCategory.map(it) }!!
          return Fragments(busOfferCategory=busOfferCategory)
        }
      }
    }
    companion object {
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments receives the same reader that read __typename, because the fragment's fields sit
       * in this object.
       */
      operator fun invoke(reader: ResponseReader): Category = Category(
        __typename = reader.readString(selections[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /**
   * Has the same shape as NewOffer and PopularOffer. All three spread BusOffer and differ only in
   * which list they are read from.
   */
  data class ClosingOffer(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread on this type.
     */
    data class Fragments(
      val busOffer: BusOffer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOffer.marshaller())
      }

      companion object {
        private val selections = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // As in Category, the !! turns an absent BusOffer fragment into a NullPointerException.
          val busOffer = reader.readFragment(selections[0]) { BusOffer.map(it) }!!
          return Fragments(busOffer=busOffer)
        }
      }
    }
    companion object {
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, then the fragment fields come from the same reader.
       */
      operator fun invoke(reader: ResponseReader): ClosingOffer = ClosingOffer(
        __typename = reader.readString(selections[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /**
   * An element of newOffers, built from the BusOffer fragment exactly as in ClosingOffer.
   */
  data class NewOffer(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread on this type.
     */
    data class Fragments(
      val busOffer: BusOffer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOffer.marshaller())
      }

      companion object {
        private val selections = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns an absent fragment into a NullPointerException instead of a null
          // busOffer.
          val busOffer = reader.readFragment(selections[0]) { BusOffer.map(it) }!!
          return Fragments(busOffer=busOffer)
        }
      }
    }
    companion object {
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NewOffer = NewOffer(
        __typename = reader.readString(selections[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /**
   * An element of popularOffers, built from the BusOffer fragment exactly as in ClosingOffer.
   */
  data class PopularOffer(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread on this type.
     */
    data class Fragments(
      val busOffer: BusOffer
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOffer.marshaller())
      }

      companion object {
        private val selections = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns an absent fragment into a NullPointerException instead of a null
          // busOffer.
          val busOffer = reader.readFragment(selections[0]) { BusOffer.map(it) }!!
          return Fragments(busOffer=busOffer)
        }
      }
    }
    companion object {
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PopularOffer = PopularOffer(
        __typename = reader.readString(selections[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  /**
   * An element of types, which spreads BusOfferOfferType on OfferTypeModel rather than BusOffer.
   */
  data class Type(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(selections[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragments spread on this type.
     */
    data class Fragments(
      val busOfferOfferType: BusOfferOfferType
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOfferOfferType.marshaller())
      }

      companion object {
        private val selections = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns an absent fragment into a NullPointerException instead of a null
          // busOfferOfferType.
          val busOfferOfferType = reader.readFragment(selections[0]) { BusOfferOfferType.map(it) }!!
          return Fragments(busOfferOfferType=busOfferOfferType)
        }
      }
    }
    companion object {
      private val selections = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(selections[0])!!,
        fragments = Fragments(reader)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "bb51535a351d86bf84fc0324fad0e606c6fcffe7d7f34d3c3d67c971a4775bae"

    /**
     * trimMargin strips each line up to its leading bar, and minify then compacts the text. The
     * document holds the query and all four fragments it uses, including BusOfferBenefit, which is
     * reached only through BusOffer.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier
      .minify(
        """
    |query GetBusinessOffersDashboardQuery {
    |  businessOffersView {
    |    __typename
    |    result: getBusinessOffersDashboard {
    |      __typename
    |      categories {
    |        __typename
    |        ...BusOfferCategory
    |      }
    |      closingOffers {
    |        __typename
    |        ...BusOffer
    |      }
    |      newOffers {
    |        __typename
    |        ...BusOffer
    |      }
    |      popularOffers {
    |        __typename
    |        ...BusOffer
    |      }
    |      types {
    |        __typename
    |        ...BusOfferOfferType
    |      }
    |    }
    |  }
    |}
    |fragment BusOfferCategory on BusOfferCategoryType {
    |  __typename
    |  categoryLabel
    |  categoryTagName
    |  iconSvg
    |}
    |fragment BusOffer on BusOfferType {
    |  __typename
    |  id
    |  companyName
    |  offerImage
    |  timer {
    |    __typename
    |    period
    |    state
    |  }
    |  benefit {
    |    __typename
    |    ...BusOfferBenefit
    |  }
    |}
    |fragment BusOfferBenefit on BusOfferBenefitType {
    |  __typename
    |  percentage
    |  type
    |}
    |fragment BusOfferOfferType on OfferTypeModel {
    |  __typename
    |  offerTypeLabel
    |  offerTypeTagName
    |  iconSvg
    |  color
    |}
    """.trimMargin()
      )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBusinessOffersDashboardQuery"
    }
  }
}
