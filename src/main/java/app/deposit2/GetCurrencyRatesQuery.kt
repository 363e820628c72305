/*
 * Defines a GraphQL query for a paged, filterable list of currency rates, plus the typed model its
 * response is read into. The query's constructor values become request variables through valueMap,
 * and composeRequestBody serialises them together with the query text. On the way back, parse
 * hands the response to the mapper chain Data.map → InformationView.map → CurrencyRate.map, each
 * reading fields through its own FIELDS array. Each model class also has a marshaller that writes
 * the same fields back in the same index order, so FIELDS, map, marshaller and the query text must
 * be changed together.
 */
package app.deposit2

import app.banking.input.GraphType
import java.math.BigDecimal
import java.util.Date
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * offset and limit are plain Ints and are always sent, matching the Int! declarations in the
 * query; the three Input parameters are sent only when defined. Because valueMap is declared in
 * the body, a data class's equals, hashCode and copy consider only these five constructor values.
 */
data class GetCurrencyRatesQuery(val favorites: Input<Boolean>, val offset: Int, val limit: Int, val filter: Input<String>, val searchDate: Input<Date>) : Query<GetCurrencyRatesQuery.Data, GetCurrencyRatesQuery.Data, Operation.Variables> {
  /**
   * Every other parse overload ends here; the shared parser reads the JSON and builds Data through
   * responseFieldMapper, using the given adapters for the custom scalars.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCurrencyRatesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCurrencyRatesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the custom scalars are decoded only with adapters that
   * default set provides; pass an explicit set to use other adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCurrencyRatesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCurrencyRatesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The false/true arguments turn off automatic persisted queries and include the full query text,
   * so the server receives the document rather than only operationId.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * A fixed identifier returned as is; the request composer uses it when automatic persisted
   * queries are turned on.
   */
  override fun operationId(): String = "745343c61570bc562b8439a8ade3f8a07db63ca11b947512863a6a6a303ae5d1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The most general overload; the other composeRequestBody overloads fix some of these arguments
   * and call the same composer.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
  }

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed and null passes
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the same Variables object on every call; it reads the constructor values when asked,
   * so it always reflects this instance.
   */
  override fun variables(): Operation.Variables = valueMap

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val valueMap: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // An undefined Input leaves the variable out of the request entirely, while a defined
          // Input holding null is written as an explicit null.
          if (favorites.defined) {
            writer.writeBoolean("favorites", favorites.value)
          }

          writer.writeInt("offset", offset)

          writer.writeInt("limit", limit)

          if (filter.defined) {
            writer.writeString("filter", filter.value)
          }

          if (searchDate.defined) {
            // searchDate goes through the adapter registered for GraphType.DATETIME, so
            // serialising it needs an adapter for that scalar.
            writer.writeCustom("searchDate", GraphType.DATETIME, searchDate.value)
          }
        }
      }
    }

    // Applies the same omission rules as marshal, but stores raw values with no scalar conversion.
    // Example: favorites absent, offset 0, limit 20, filter "usd", searchDate absent gives
    // {offset=0, limit=20, filter=usd}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (favorites.defined) {
        result["favorites"] = favorites.value
      }

      result["offset"] = offset

      result["limit"] = limit

      if (filter.defined) {
        result["filter"] = filter.value
      }

      if (searchDate.defined) {
        result["searchDate"] = searchDate.value
      }
      return result
    }
  }

  /**
   * Root of the response; informationView is nullable because its field is declared optional in
   * FIELDS.
   */
  data class Data(val informationView: InformationView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Writes null for the whole object when informationView is missing instead of calling a
        // marshaller.
        writer.writeObject(FIELDS[0], if (informationView != null) informationView.marshaller() else null)
      }
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("informationView", "informationView", null, true, null)
            )

      fun map(reader: ResponseReader): Data {
        // readObject returns null when the response field is null, so the nested mapper runs only
        // for a present object.
        return Data(reader.readObject<InformationView>(FIELDS[0]) { reader -> InformationView.map(reader) })
      }
    }
  }

  /**
   * Plain class with hand-written equality, so two views are equal when their type name and rate
   * lists are equal element by element.
   */
  class InformationView(__typename: String, getCurrencyRates: List<CurrencyRate?>?) {
    val __typename: String = __typename

    val getCurrencyRates: List<CurrencyRate?>? = getCurrencyRates

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is InformationView) {
        val that = other
        return this.__typename == that.__typename && this.getCurrencyRates == that.getCurrencyRates
      }
      return false
    }

    /**
     * Example: a null list adds 0, giving __typename.hashCode() * 31.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += getCurrencyRates?.hashCode() ?: 0
      return h
    }

    override fun toString(): String = "InformationView(__typename=${__typename}, getCurrencyRates=${getCurrencyRates})"

    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        // A null list is written as null; null items inside a present list are written as null
        // objects.
        writer.writeList(FIELDS[1], getCurrencyRates) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      }
    }

    companion object {
      /**
       * The getCurrencyRates entry binds each GraphQL argument to a variable by name: isFavorite
       * to favorites, skip to offset, take to limit, searchString to filter and searchDate to
       * searchDate. The values are taken from variables() when the field is resolved.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("getCurrencyRates", "getCurrencyRates", mapOf<String, Any>("isFavorite" to mapOf<String, Any>("kind" to "Variable", "variableName" to "favorites"), "skip" to mapOf<String, Any>("kind" to "Variable", "variableName" to "offset"), "take" to mapOf<String, Any>("kind" to "Variable", "variableName" to "limit"), "searchString" to mapOf<String, Any>("kind" to "Variable", "variableName" to "filter"), "searchDate" to mapOf<String, Any>("kind" to "Variable", "variableName" to "searchDate")), true, null)
            )

      fun map(reader: ResponseReader): InformationView {
        // The !! makes a missing __typename throw NullPointerException; both the list and its
        // items may be null.
        return InformationView(reader.readString(FIELDS[0])!!, reader.readList<CurrencyRate>(FIELDS[1]) { reader -> reader.readObject<CurrencyRate> { reader -> CurrencyRate.map(reader) } })
      }
    }
  }

  /**
   * One rate row from the response; only rateChange, colorCode and inpSysDate may be null, and
   * CurrencyRate.map rejects null for every other field.
   */
  class CurrencyRate(__typename: String, currency: String, currencyName: String, rate: BigDecimal, rateChange: BigDecimal?, buyRate: BigDecimal, buyRateInternet: BigDecimal, sellRate: BigDecimal, sellRateInternet: BigDecimal, color: String, colorCode: String?, isRemovable: Boolean, rateWeight: Int, inpSysDate: Date?) {
    val __typename: String = __typename

    val currency: String = currency

    val currencyName: String = currencyName

    val rate: BigDecimal = rate

    val rateChange: BigDecimal? = rateChange

    val buyRate: BigDecimal = buyRate

    val buyRateInternet: BigDecimal = buyRateInternet

    val sellRate: BigDecimal = sellRate

    val sellRateInternet: BigDecimal = sellRateInternet

    val color: String = color

    val colorCode: String? = colorCode

    val isRemovable: Boolean = isRemovable

    val rateWeight: Int = rateWeight

    val inpSysDate: Date? = inpSysDate

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is CurrencyRate) {
        val that = other
        // Compares all fourteen fields; BigDecimal equality also checks scale, so rates 1.0 and
        // 1.00 make two rows unequal.
        return this.__typename == that.__typename && this.currency == that.currency && this.currencyName == that.currencyName && this.rate == that.rate && this.rateChange == that.rateChange && this.buyRate == that.buyRate && this.buyRateInternet == that.buyRateInternet && this.sellRate == that.sellRate && this.sellRateInternet == that.sellRateInternet && this.color == that.color && this.colorCode == that.colorCode && this.isRemovable == that.isRemovable && this.rateWeight == that.rateWeight && this.inpSysDate == that.inpSysDate
      }
      return false
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects hash alike. A nullable
     * field that is null adds 0, and isRemovable adds 1 or 0.
     */
    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h = h * 31 + currency.hashCode()
      h = h * 31 + currencyName.hashCode()
      h = h * 31 + rate.hashCode()
      h = h * 31 + (rateChange?.hashCode() ?: 0)
      h = h * 31 + buyRate.hashCode()
      h = h * 31 + buyRateInternet.hashCode()
      h = h * 31 + sellRate.hashCode()
      h = h * 31 + sellRateInternet.hashCode()
      h = h * 31 + color.hashCode()
      h = h * 31 + (colorCode?.hashCode() ?: 0)
      h = h * 31 + (if (isRemovable) 1 else 0)
      h = h * 31 + rateWeight
      h = h * 31 + (inpSysDate?.hashCode() ?: 0)
      return h
    }

    override fun toString(): String = "GetCurrencyRate(__typename=${__typename}, currency=${currency}, currencyName=${currencyName}, rate=${rate}, rateChange=${rateChange}, buyRate=${buyRate}, buyRateInternet=${buyRateInternet}, sellRate=${sellRate}, sellRateInternet=${sellRateInternet}, color=${color}, colorCode=${colorCode}, isRemovable=${isRemovable}, rateWeight=${rateWeight}, inpSysDate=${inpSysDate})"

    /**
     * Each FIELDS index must line up with the value written here; index 2 onward follows the same
     * order as the query selection.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], currency)
        // Custom-scalar fields must be cast to ResponseField.CustomTypeField so the writer can use the scalar type
        // adapter declared for them in FIELDS.
        writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, currencyName)
        writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, rate)
        writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, rateChange)
        writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, buyRate)
        writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, buyRateInternet)
        writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, sellRate)
        writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, sellRateInternet)
        writer.writeString(FIELDS[9], color)
        // colorCode and inpSysDate are the nullable strings and dates here; the writer receives
        // null as is.
        writer.writeString(FIELDS[10], colorCode)
        writer.writeBoolean(FIELDS[11], isRemovable)
        writer.writeInt(FIELDS[12], rateWeight)
        writer.writeCustom(FIELDS[13] as ResponseField.CustomTypeField, inpSysDate)
      }
    }

    companion object {
      /**
       * currencyName is a LOCALIZEDSTRING custom scalar but is read as a String, the rates use
       * DECIMAL and inpSysDate uses DATETIMEOFFSET. The fourth ResponseField argument marks
       * nullability and matches the ? types of the constructor.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("currency", "currency", null, false, null),
                ResponseField.forCustomType("currencyName", "currencyName", null, false, GraphType.LOCALIZEDSTRING, null),
                ResponseField.forCustomType("rate", "rate", null, false, GraphType.DECIMAL, null),
                ResponseField.forCustomType("rateChange", "rateChange", null, true, GraphType.DECIMAL, null),
                ResponseField.forCustomType("buyRate", "buyRate", null, false, GraphType.DECIMAL, null),
                ResponseField.forCustomType("buyRateInternet", "buyRateInternet", null, false, GraphType.DECIMAL, null),
                ResponseField.forCustomType("sellRate", "sellRate", null, false, GraphType.DECIMAL, null),
                ResponseField.forCustomType("sellRateInternet", "sellRateInternet", null, false, GraphType.DECIMAL, null),
                ResponseField.forString("color", "color", null, false, null),
                ResponseField.forString("colorCode", "colorCode", null, true, null),
                ResponseField.forBoolean("isRemovable", "isRemovable", null, false, null),
                ResponseField.forInt("rateWeight", "rateWeight", null, false, null),
                ResponseField.forCustomType("inpSysDate", "inpSysDate", null, true, GraphType.DATETIMEOFFSET, null)
            )

      fun map(reader: ResponseReader): CurrencyRate {
        // Arguments are positional and follow FIELDS order. Each !! throws NullPointerException if
        // the server sends null for a non-nullable field; readCustomType converts through the
        // adapter registered for each field's scalar type.
        return CurrencyRate(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1])!!, reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!, reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField)!!, reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField), reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField)!!, reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField)!!, reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField)!!, reader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField)!!, reader.readString(FIELDS[9])!!, reader.readString(FIELDS[10]), reader.readBoolean(FIELDS[11])!!, reader.readInt(FIELDS[12])!!, reader.readCustomType<Date>(FIELDS[13] as ResponseField.CustomTypeField))
      }
    }
  }

  /**
   * The query selection below must list the same fields as the FIELDS arrays, since the readers
   * look the fields up by those response names.
   */
  companion object {
    /**
     * trimMargin strips everything up to each leading pipe character, and QueryDocumentMinifier.minify then
     * post-processes the text. The ${'$'} form puts literal dollar signs into the GraphQL
     * variables without starting Kotlin string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""|query GetCurrencyRatesQuery(${'$'}favorites: Boolean, ${'$'}offset: Int!, ${'$'}limit: Int!, ${'$'}filter: String, ${'$'}searchDate: DateTime) {
      |  informationView {
      |    __typename
      |    getCurrencyRates(isFavorite: ${'$'}favorites, skip: ${'$'}offset, take: ${'$'}limit, searchString: ${'$'}filter, searchDate: ${'$'}searchDate) {
      |      __typename
      |      currency
      |      currencyName
      |      rate
      |      rateChange
      |      buyRate
      |      buyRateInternet
      |      sellRate
      |      sellRateInternet
      |      color
      |      colorCode
      |      isRemovable
      |      rateWeight
      |      inpSysDate
      |    }
      |  }
      |}""".trimMargin())

    /**
     * Matches the operation name declared in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCurrencyRatesQuery"
    }
  }
}
