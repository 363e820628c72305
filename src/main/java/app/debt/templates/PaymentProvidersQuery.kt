/*
 * Defines a GraphQL query that fetches utility payment search categories matching a text filter,
 * along with the typed model its response is read into. A caller builds the query with a filter,
 * and composeRequestBody sends QUERY_DOCUMENT plus the variables object; parse then turns the
 * returned JSON into Data through responseFieldMapper. Mapping descends through Data,
 * UtilityPaymentsView, SearchCategory, ChildCategory and its Fragments, each reading fields by
 * position from its own RESPONSE_FIELDS array, while each marshaller writes the same fields back
 * in the same order.
 */
package app.debt.templates

import app.banking.input.GraphType
import app.fragment3.PaymentCategory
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
import java.math.BigDecimal
import okio.ByteString

/**
 * The Query type parameters use Data for both the raw and the wrapped result, which is why
 * wrapData can return its argument unchanged.
 */
class PaymentProvidersQuery(
  val filter: String
) : Query<PaymentProvidersQuery.Data, PaymentProvidersQuery.Data, Operation.Variables> {
  /**
   * Every parse overload funnels into this one, and the response parser calls back into
   * responseFieldMapper to build Data.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentProvidersQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an in-memory Buffer so they can be read as a BufferedSource and handed to
   * the overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentProvidersQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, custom scalars such as serviceID are decoded with
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PaymentProvidersQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PaymentProvidersQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for including the query text, so the
   * full document is sent with DEFAULT adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Root of the read path; nested objects are mapped inside Data.map.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.map(responseReader)
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Equality and hashCode use only filter, so two queries with the same filter text are
   * interchangeable, for example as cache or map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as PaymentProvidersQuery

    if (filter != other.filter) return false

    return true
  }

  override fun hashCode(): Int {
    return filter.hashCode()
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * General form of the two overloads above; the flags are forwarded unchanged to the body
   * composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun toString(): String = "PaymentProvidersQuery(filter=$filter)"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns a fixed identifier for this operation; it does not depend on filter.
   */
  override fun operationId(): String = "d4a938df3a2d993492d0b944c481f10a0eab67a9a3c8282eda124daed253bd7a"

  /**
   * Marked transient so the anonymous object is not serialized with the query; it reads filter
   * from the enclosing instance on each call.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // Builds a new map on every call with the single key "filter", matching the variable name
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["filter"] = filter
    }

    // Writes filter as a string; the document declares it String!, and the Kotlin property is
    // non-null.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("filter", filter)
      }
    }
  }

  data class Data(
    val utilityPaymentsView: UtilityPaymentsView?
  ) : Operation.Data {
    /**
     * A null utilityPaymentsView writes a null object for the field rather than skipping it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], utilityPaymentsView?.marshaller())
    }

    companion object {
      /**
       * The field is declared optional (true), so a null value in the response maps to null
       * instead of failing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView",
              null, true, null)
      )

      fun map(reader: ResponseReader): Data = Data(
         utilityPaymentsView = reader.readObject<UtilityPaymentsView>(RESPONSE_FIELDS[0]) { reader ->
            UtilityPaymentsView.map(reader)
         }
      )
    }
  }

  data class UtilityPaymentsView(
    val __typename: String,
    val searchCategories: List<SearchCategory?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list writes null, and a null element inside the list is written as a null object,
      // so list length and positions survive.
      writer.writeList(RESPONSE_FIELDS[1], searchCategories) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The searchCategories argument is declared as kind Variable named filter, so its value
       * comes from the operation variables rather than from a literal in this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
              null, false, null),
          ResponseField.forList("searchCategories", "searchCategories",
              mapOf<String, Any>(
                  "filter" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "filter"
                  )
              ), true, null)
      )

      /**
       * __typename is non-optional, and the !! throws a NullPointerException if the reader returns
       * null for it, so a response without it fails mapping.
       */
      fun map(reader: ResponseReader): UtilityPaymentsView = UtilityPaymentsView(
         __typename = reader.readString(RESPONSE_FIELDS[0])!!,
         searchCategories = reader.readList<SearchCategory>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<SearchCategory> { reader ->
               SearchCategory.map(reader)
            }
         }
      )
    }
  }

  data class SearchCategory(
    val __typename: String,
    val id: Int?,
    val icon: String?,
    val iconName: String?,
    val serviceID: BigDecimal?,
    val categoryName: String?,
    val rootCategoryId: Int?,
    val parentCategoryId: Int?,
    val childCategories: List<ChildCategory?>?
  ) {
    /**
     * Each write uses the index of the matching RESPONSE_FIELDS entry, so adding or reordering a
     * field means changing the array, this method and map together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], icon)
      writer.writeString(RESPONSE_FIELDS[3], iconName)
      // The cast is needed because only CustomTypeField carries the DECIMAL scalar type that
      // selects the adapter for serviceID.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, serviceID)
      writer.writeString(RESPONSE_FIELDS[5], categoryName)
      writer.writeInt(RESPONSE_FIELDS[6], rootCategoryId)
      writer.writeInt(RESPONSE_FIELDS[7], parentCategoryId)
      writer.writeList(RESPONSE_FIELDS[8], childCategories) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Only __typename is required; every other field, including serviceID declared as the
       * DECIMAL custom type, may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
              null, false, null),
          ResponseField.forInt("id", "id",
              null, true, null),
          ResponseField.forString("icon", "icon",
              null, true, null),
          ResponseField.forString("iconName", "iconName",
              null, true, null),
          ResponseField.forCustomType("serviceID", "serviceID",
              null, true, GraphType.DECIMAL, null),
          ResponseField.forString("categoryName", "categoryName",
              null, true, null),
          ResponseField.forInt("rootCategoryId", "rootCategoryId",
              null, true, null),
          ResponseField.forInt("parentCategoryId", "parentCategoryId",
              null, true, null),
          ResponseField.forList("childCategories", "childCategories",
              null, true, null)
      )

      /**
       * serviceID is read as BigDecimal through the ScalarTypeAdapters passed to parse, while the
       * nested childCategories are mapped element by element, with null elements kept as null.
       */
      fun map(reader: ResponseReader): SearchCategory = SearchCategory(
         __typename = reader.readString(RESPONSE_FIELDS[0])!!,
         id = reader.readInt(RESPONSE_FIELDS[1]),
         icon = reader.readString(RESPONSE_FIELDS[2]),
         iconName = reader.readString(RESPONSE_FIELDS[3]),
         serviceID = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
         categoryName = reader.readString(RESPONSE_FIELDS[5]),
         rootCategoryId = reader.readInt(RESPONSE_FIELDS[6]),
         parentCategoryId = reader.readInt(RESPONSE_FIELDS[7]),
         childCategories = reader.readList<ChildCategory>(RESPONSE_FIELDS[8]) { reader ->
            reader.readObject<ChildCategory> { reader ->
               ChildCategory.map(reader)
            }
         }
      )
    }
  }

  /**
   * Holds each child's fragment data next to its own __typename; the paymentCategory fields live
   * in Fragments rather than as separate properties.
   */
  data class ChildCategory(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer as __typename, so they sit at the same
      // level of the child object rather than nested.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename",
              null, false, null),
          ResponseField.forString("__typename", "__typename",
              null, false, null)
      )

      /**
       * Fragments.map reads from the same reader as __typename, because the fragment spread adds
       * fields to this object rather than creating a sub-object.
       */
      fun map(reader: ResponseReader): ChildCategory = ChildCategory(
         __typename = reader.readString(RESPONSE_FIELDS[0])!!,
         fragments = Fragments.map(reader)
      )
    }

    data class Fragments(
      val paymentCategory: PaymentCategory
    ) {
      /**
       * Delegates to PaymentCategory's own marshaller for the fragment's fields.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(paymentCategory.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename",
                null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so every ChildCategory
         * is built with a paymentCategory.
         */
        fun map(reader: ResponseReader): Fragments = Fragments(
           paymentCategory = reader.readFragment<PaymentCategory>(RESPONSE_FIELDS[0]) { reader ->
              PaymentCategory.map(reader)
           }!!
        )
      }
    }
  }

  companion object {
    /**
     * Minified once when the companion loads; \$ escapes Kotlin string templates so the text keeps
     * a literal $filter, and the paymentCategory fragment defined at the end is what ChildCategory
     * spreads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query paymentProviders(\$filter: String!) {\n" +
        "  utilityPaymentsView {\n" +
        "    __typename\n" +
        "    searchCategories(filter: \$filter) {\n" +
        "      __typename\n" +
        "      id\n" +
        "      icon\n" +
        "      iconName\n" +
        "      serviceID\n" +
        "      categoryName\n" +
        "      rootCategoryId\n" +
        "      parentCategoryId\n" +
        "      childCategories {\n" +
        "        __typename\n" +
        "        ...paymentCategory\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment paymentCategory on PaymentCategory {\n" +
        "  __typename\n" +
        "  id\n" +
        "  serviceID\n" +
        "  categoryName\n" +
        "  icon\n" +
        "  colorHex\n" +
        "  rootCategoryId\n" +
        "}"
    )

    /**
     * Its name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME = object : OperationName {
      override fun name(): String = "paymentProviders"
    }
  }
}
