/*
 * Fetches, through a single GraphQL query with no variables, the categories, segments and offer
 * types under businessOffersView.getOffersFilterObjects, and turns the JSON reply into a tree of
 * immutable Kotlin objects. Every parse overload ends in the Apollo response parser, which calls
 * responseFieldMapper; from there each nested class's invoke reads its own fields and builds its
 * children. The marshaller methods walk the same tree back out to a writer. Each class's FIELDS
 * array is shared by its reader and its writer, so indices, response names and QUERY_DOCUMENT must
 * stay aligned. Category and Type also merge fragment data read from their own JSON object.
 */
package app.statement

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
import app.fragment3.BusOfferCategory
import app.fragment3.BusOfferOfferType
import okio.ByteString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments",
        "NestedLambdaShadowedImplicitParameter", "PropertyName", "RemoveEmptyPrimaryConstructor", "unused")
/**
 * Data serves as both the raw and the wrapped data type, and no variables are declared, so
 * variables() returns Operation.EMPTY_VARIABLES.
 */
class GetOffersFilterObjectsQuery() : Query<GetOffersFilterObjectsQuery.Data, GetOffersFilterObjectsQuery.Data, Operation.Variables> {
  /**
   * Main parse path that the other three overloads funnel into, so a change to response handling
   * belongs here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOffersFilterObjectsQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so byte input reuses the streaming parser above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetOffersFilterObjectsQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetOffersFilterObjectsQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetOffersFilterObjectsQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document with automatic persisted queries off and default adapters, the
   * same flags the single-argument overload below uses.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity mapping, since Data is already the wrapped type; a null data stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for the root object, and Data's invoke then builds the whole tree from
   * that reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  /**
   * Lets callers choose whether to enable persisted queries and whether to include the query text;
   * the other overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Root of the response; businessOffersView is null when the server sends null, because its field
   * is marked optional.
   */
  class Data(
    val businessOffersView: BusinessOffersView?
  ) : Operation.Data {
    // A null businessOffersView passes a null marshaller, so the field is written as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], businessOffersView?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return businessOffersView == other.businessOffersView
    }

    override fun hashCode(): Int = businessOffersView?.hashCode() ?: 0

    override fun toString(): String = "Data(businessOffersView=$businessOffersView)"

    companion object {
      /**
       * Arguments are responseName, fieldName, arguments, optional and conditions; the response
       * key and the schema field share the same name here.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("businessOffersView", "businessOffersView", null, true, null)
        )

      /**
       * The nested reader lambda receives the reader for the businessOffersView object, not the
       * root.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        businessOffersView = reader.readObject(FIELDS[0]) { reader ->
          BusinessOffersView(reader)
        }
        )
    }
  }

  class BusinessOffersView(
    val __typename: String,
    val result: Result?
  ) {
    /**
     * Writes in FIELDS order; result is written under its alias key, because FIELDS[1] carries
     * that response name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], result?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BusinessOffersView) return false

      if (__typename != other.__typename) return false
      if (result != other.result) return false

      return true
    }

    /**
     * The local is named result1 so it cannot shadow the result property it hashes.
     */
    override fun hashCode(): Int {
      var result1 = __typename.hashCode()
      result1 = 31 * result1 + (result?.hashCode() ?: 0)
      return result1
    }

    override fun toString(): String =
        "BusinessOffersView(__typename=$__typename, result=$result)"

    companion object {
      /**
       * The response name "result" differs from the field name "getOffersFilterObjects" to match
       * the alias in QUERY_DOCUMENT, so the JSON is read and written under the key "result".
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "getOffersFilterObjects", null, true, null)
        )

      /**
       * The !! throws a NullPointerException if __typename is absent or null; FIELDS marks it
       * non-optional.
       */
      operator fun invoke(reader: ResponseReader): BusinessOffersView = BusinessOffersView(
        __typename = reader.readString(FIELDS[0])!!,
        result = reader.readObject(FIELDS[1]) { reader ->
          Result(reader)
        }
      )
    }
  }

  /**
   * Each list can be null as a whole, and each of its elements can also be null.
   */
  class Result(
    val __typename: String,
    val categories: List<Category?>?,
    val segments: List<Segment?>?,
    val types: List<Type?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The value?. guard means this code adds no items for a null list, and a null element passes
      // a null marshaller to writeObject.
      writer.writeList(FIELDS[1], categories) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(FIELDS[2], segments) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeList(FIELDS[3], types) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    /**
     * Lists compare element by element, so two Results differ if the same items appear in a
     * different order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result) return false

      if (__typename != other.__typename) return false
      if (categories != other.categories) return false
      if (segments != other.segments) return false
      if (types != other.types) return false

      return true
    }

    /**
     * With all three lists null, this gives 29791 times the __typename hash (31 cubed), wrapping
     * on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (categories?.hashCode() ?: 0)
      result = 31 * result + (segments?.hashCode() ?: 0)
      result = 31 * result + (types?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Result(__typename=$__typename, categories=$categories, segments=$segments, types=$types)"

    companion object {
      /**
       * Index 0 is __typename, then 1 categories, 2 segments and 3 types; the marshaller and
       * invoke both rely on these positions.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("categories", "categories", null, true, null),
        ResponseField.forList("segments", "segments", null, true, null),
        ResponseField.forList("types", "types", null, true, null)
        )

      /**
       * Every list element goes through readObject and then the matching class's invoke, which
       * receives a reader scoped to that element.
       */
      operator fun invoke(reader: ResponseReader): Result = Result(
        __typename = reader.readString(FIELDS[0])!!,
        categories = reader.readList(FIELDS[1]) { reader ->
          reader.readObject { reader ->
            Category(reader)
          }
        },
        segments = reader.readList(FIELDS[2]) { reader ->
          reader.readObject { reader ->
            Segment(reader)
          }
        },
        types = reader.readList(FIELDS[3]) { reader ->
          reader.readObject { reader ->
            Type(reader)
          }
        }
      )
    }
  }

  /**
   * Pairs the object's __typename with fragment data parsed from the same JSON object.
   */
  class Category(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Writes the fragment into the same writer, so its fields sit beside __typename rather than
      // in a nested object.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Category) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Category(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Fragments gets the same reader, so the fragment mapping reads from this category's object.
       */
      operator fun invoke(reader: ResponseReader): Category = Category(
        __typename = reader.readString(FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }


    /**
     * Holds the BusOfferCategory fragment data for one category and is required to be present.
     */
    class Fragments(
      val busOfferCategory: BusOfferCategory
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOfferCategory.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (busOfferCategory != other.busOfferCategory) return false

        return true
      }

      override fun hashCode(): Int = busOfferCategory.hashCode()

      override fun toString(): String = "Fragments(busOfferCategory=$busOfferCategory)"

      companion object {
        /**
         * The fragment entry is keyed by __typename, and the reader resolves the fragment from
         * that object.
         */
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The !! throws if readFragment returns null, so a category whose fragment cannot be read
         * fails the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          busOfferCategory = reader.readFragment(FIELDS[0]) { reader ->
            BusOfferCategory.map(reader)
          }!!
        )
      }
    }
  }

  /**
   * Plain selection with no fragments; only __typename is required.
   */
  class Segment(
    val __typename: String,
    val segmentLabel: String?,
    val segmentTagName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], segmentLabel)
      writer.writeString(FIELDS[2], segmentTagName)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Segment) return false

      if (__typename != other.__typename) return false
      if (segmentLabel != other.segmentLabel) return false
      if (segmentTagName != other.segmentTagName) return false

      return true
    }

    /**
     * Example: with both label and tag name null, the hash is 961 times the __typename hash.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (segmentLabel?.hashCode() ?: 0)
      result = 31 * result + (segmentTagName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Segment(__typename=$__typename, segmentLabel=$segmentLabel, segmentTagName=$segmentTagName)"

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("segmentLabel", "segmentLabel", null, true, null),
        ResponseField.forString("segmentTagName", "segmentTagName", null, true, null)
        )

      /**
       * Label and tag name stay null when the server omits them or sends null; no default is
       * supplied.
       */
      operator fun invoke(reader: ResponseReader): Segment = Segment(
        __typename = reader.readString(FIELDS[0])!!,
        segmentLabel = reader.readString(FIELDS[1]),
        segmentTagName = reader.readString(FIELDS[2])
      )
    }
  }

  /**
   * Built the same way as Category, but carries BusOfferOfferType fragment data.
   */
  class Type(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // Fragment fields go into this writer at the same level as __typename.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Type) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Type(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename first, then hands the same reader to Fragments.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }


    /**
     * Holds the BusOfferOfferType fragment data for one offer type, which must be present.
     */
    class Fragments(
      val busOfferOfferType: BusOfferOfferType
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(busOfferOfferType.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (busOfferOfferType != other.busOfferOfferType) return false

        return true
      }

      override fun hashCode(): Int = busOfferOfferType.hashCode()

      override fun toString(): String = "Fragments(busOfferOfferType=$busOfferOfferType)"

      companion object {
        private val FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * BusOfferOfferType.map does the field reading, and the !! makes a null result an
         * exception.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          busOfferOfferType = reader.readFragment(FIELDS[0]) { reader ->
            BusOfferOfferType.map(reader)
          }!!
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier that operationId() returns, kept next to the document text it belongs with.
     */
    const val OPERATION_ID: String = "cfc4a1536dd970a59fef07d449740279525c80afecdaf44577b6f78714a3f66e"

    /**
     * Built once when the class loads: trimMargin strips the indentation up to each pipe, then the
     * minifier compacts the text. The fragment definitions must stay in the document because the
     * query spreads both of them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetOffersFilterObjectsQuery {
      |  businessOffersView {
      |    __typename
      |    result: getOffersFilterObjects {
      |      __typename
      |      categories {
      |        __typename
      |        ...BusOfferCategory
      |      }
      |      segments {
      |        __typename
      |        segmentLabel
      |        segmentTagName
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
     * Returns the same name that the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetOffersFilterObjectsQuery"
    }
  }
}
