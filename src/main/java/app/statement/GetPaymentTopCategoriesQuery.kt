/*
 * Defines a GraphQL query, with no variables, for the top payment categories inside
 * utilityPaymentsView, along with the classes that read its response and write it back. Parsing
 * goes from the parse overloads to Apollo's SimpleOperationResponseParser, then to
 * responseFieldMapper, Data.map, UtilityPaymentsView.map and finally TopCategory.map for each list
 * item. Each marshaller walks the same tree the other way. Every nested class reads and writes its
 * fields by position in its own RESPONSE_FIELDS array, so the array order, the map calls, the
 * marshaller calls and the selection in QUERY_DOCUMENT must all stay in step.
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
import java.math.BigDecimal
import okio.ByteString
import app.banking.input.GraphType

class GetPaymentTopCategoriesQuery : Query<GetPaymentTopCategoriesQuery.Data, GetPaymentTopCategoriesQuery.Data, Operation.Variables> {
  /**
   * Reads the response JSON and hands each object to responseFieldMapper. Custom scalars such as
   * serviceID are decoded with the adapters passed in here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPaymentTopCategoriesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that bytes and streams share one parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetPaymentTopCategoriesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapter set because the caller supplies none.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetPaymentTopCategoriesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetPaymentTopCategoriesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the request body carries the
   * full query text.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Hands the caller's flags to the composer unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Returns a fixed identifier for this operation.
   */
  override fun operationId(): String {
    return "0ae32ddf93d7f1a1fb11b6a72df082573e0c950d31cca44a4e0ffbb2b055a88f"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Returns its input unchanged, because the raw data type and the wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * The query declares no arguments, so the variables are always the shared empty instance.
   */
  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * The parser calls this mapper once, with a reader set on the response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data.map(responseReader) }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Holds one category entry, in which only __typename is required.
   */
  class TopCategory(`__typename`: String, id: Int?, serviceID: BigDecimal?, categoryName: String?, icon: String?, colorHex: String?) {
    val `__typename`: String = `__typename`
    val id: Int? = id
    val serviceID: BigDecimal? = serviceID
    val categoryName: String? = categoryName
    val icon: String? = icon
    val colorHex: String? = colorHex
    /**
     * Writes the fields in RESPONSE_FIELDS index order. serviceID goes through the DECIMAL
     * custom-type field, so a scalar adapter must be available when serializing.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], `__typename`)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, serviceID)
        writer.writeString(RESPONSE_FIELDS[3], categoryName)
        writer.writeString(RESPONSE_FIELDS[4], icon)
        writer.writeString(RESPONSE_FIELDS[5], colorHex)
      }
    }

    override fun toString(): String {
      return ("GetTopCategory("
          + "__typename=" + `__typename` + ", "
          + "id=" + id + ", "
          + "serviceID=" + serviceID + ", "
          + "categoryName=" + categoryName + ", "
          + "icon=" + icon + ", "
          + "colorHex=" + colorHex
          + ")")
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o is TopCategory) {
        val that = o
        // Compares all six fields, and a null field equals only a null field. Because BigDecimal
        // equality depends on scale, serviceID values of 1.0 and 1.00 make two entries unequal.
        return (`__typename`.equals(that.`__typename`) && (if (id == null) that.id == null else id == that.id) && (if (serviceID == null) that.serviceID == null else serviceID == that.serviceID) && (if (categoryName == null) that.categoryName == null else categoryName == that.categoryName) && (if (icon == null) that.icon == null else icon == that.icon) && (if (colorHex == null) that.colorHex == null else colorHex == that.colorHex))
      }
      return false
    }

    override fun hashCode(): Int {
      // Mixes the fields with a multiplier of 31, and each null field adds 0. It uses the same
      // fields as equals, so equal entries hash alike.
      var h = `__typename`.hashCode()
      h = h * 31 + (if (id == null) 0 else id.hashCode())
      h = h * 31 + (if (serviceID == null) 0 else serviceID.hashCode())
      h = h * 31 + (if (categoryName == null) 0 else categoryName.hashCode())
      h = h * 31 + (if (icon == null) 0 else icon.hashCode())
      h = h * 31 + (if (colorHex == null) 0 else colorHex.hashCode())
      return h
    }

    companion object {
      /**
       * The position of each entry is the contract used by map and the marshaller. Only __typename
       * is marked non-optional (false), and serviceID is bound to GraphType.DECIMAL so it decodes
       * as BigDecimal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null), ResponseField.forCustomType("serviceID", "serviceID", null, true, GraphType.DECIMAL, null), ResponseField.forString("categoryName", "categoryName", null, true, null), ResponseField.forString("icon", "icon", null, true, null), ResponseField.forString("colorHex", "colorHex", null, true, null))

      fun map(reader: ResponseReader): TopCategory {
        // The !! on __typename throws a NullPointerException if the response lacks it. The other
        // five values may be null.
        return TopCategory(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]))
      }
    }
  }

  /**
   * Wraps the category list. The list itself and each of its items may be null.
   */
  class UtilityPaymentsView(`__typename`: String, topCategories: List<TopCategory?>?) {
    val `__typename`: String = `__typename`
    val topCategories: List<TopCategory?>? = topCategories
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], `__typename`)
        // A null list writes no items. A null item is written as a null object, so positions are
        // kept: for [a, null, b], three entries are written.
        writer.writeList(RESPONSE_FIELDS[1], topCategories) { list, listItemWriter ->
          if (list != null) {
            for (`$item` in list) {
              listItemWriter.writeObject(if (`$item` == null) null else `$item`.marshaller())
            }
          }
        }
      }
    }

    /**
     * Labels the list with its response key, getTopCategories, not the property name.
     */
    override fun toString(): String {
      return ("UtilityPaymentsView("
          + "__typename=" + `__typename` + ", "
          + "getTopCategories=" + topCategories
          + ")")
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o is UtilityPaymentsView) {
        val that = o
        // List equality compares the items in order, using TopCategory.equals.
        return (`__typename`.equals(that.`__typename`) && (if (topCategories == null) that.topCategories == null else topCategories == that.topCategories))
      }
      return false
    }

    override fun hashCode(): Int {
      var h = `__typename`.hashCode()
      h = h * 31 + (if (topCategories == null) 0 else topCategories.hashCode())
      return h
    }

    companion object {
      /**
       * The response key getTopCategories is stored in the property topCategories.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("getTopCategories", "getTopCategories", null, true, null))

      fun map(reader: ResponseReader): UtilityPaymentsView {
        // Each list item is read as a nested object
        return UtilityPaymentsView(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<TopCategory>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<TopCategory> { objectReader -> TopCategory.map(objectReader) }
        })
      }
    }
  }

  /**
   * Root of the response, holding the single optional utilityPaymentsView field.
   */
  class Data(utilityPaymentsView: UtilityPaymentsView?) : Operation.Data {
    val utilityPaymentsView: UtilityPaymentsView? = utilityPaymentsView
    override fun marshaller(): ResponseFieldMarshaller {
      // An absent view is written as a null object, not omitted.
      return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], if (utilityPaymentsView == null) null else utilityPaymentsView.marshaller()) }
    }

    override fun toString(): String {
      return ("Data("
          + "utilityPaymentsView=" + utilityPaymentsView
          + ")")
    }

    override fun equals(o: Any?): Boolean {
      if (o === this) {
        return true
      }
      if (o is Data) {
        val that = o
        return (if (utilityPaymentsView == null) that.utilityPaymentsView == null else utilityPaymentsView == that.utilityPaymentsView)
      }
      return false
    }

    override fun hashCode(): Int {
      // Delegates to the view's hash, or returns 0 when the view is null, which matches equals.
      return if (utilityPaymentsView == null) 0 else utilityPaymentsView.hashCode()
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("utilityPaymentsView", "utilityPaymentsView", null, true, null))

      fun map(reader: ResponseReader): Data {
        // Hands the nested object's reader to UtilityPaymentsView.map.
        return Data(reader.readObject<UtilityPaymentsView>(RESPONSE_FIELDS[0]) { objectReader ->
          UtilityPaymentsView.map(objectReader)
        })
      }
    }
  }

  companion object {
    /**
     * The selection set here must list exactly the fields in the RESPONSE_FIELDS arrays. For
     * example, TopCategory reads six fields, and the same six appear under getTopCategories.
     * Adding a field means changing both the text and the matching array, map and marshaller. The
     * minifier compacts the whitespace before the text is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getPaymentTopCategories {\n"
        + "  utilityPaymentsView {\n"
        + "    __typename\n"
        + "    getTopCategories {\n"
        + "      __typename\n"
        + "      id\n"
        + "      serviceID\n"
        + "      categoryName\n"
        + "      icon\n"
        + "      colorHex\n"
        + "    }\n"
        + "  }\n"
        + "}")
    /**
     * Returns the same name as the one declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getPaymentTopCategories"
      }
    }
  }
}
