package app.deposit2

import app.loan6.ScalarType
import java.math.BigDecimal
import java.util.Date

/**
 * Paging is passed as offset and limit, which the query document binds to the server's skip and
 * take. Both are always sent, while favorites, filter and searchDate are sent only when their
 * wrapper's b flag is set.
 */
data class GetCurrencyRatesQuery(val favorites: y2.l_2<Boolean>, val offset: Int, val limit: Int, val filter: y2.l_2<String>, val searchDate: y2.l_2<Date>) : y2.q_2<GetCurrencyRatesQuery.Data, GetCurrencyRatesQuery.Data, y2.o.c_2> {
  /**
   * This fixed hash identifies the operation when queries are persisted. It must be changed
   * whenever QUERY_DOCUMENT changes, or a persisted request will point at a different query text.
   */
  override fun operationId(): String = "745343c61570bc562b8439a8ade3f8a07db63ca11b947512863a6a6a303ae5d1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * This overload turns auto-persisting off and always includes the query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: y2.u_2): t70.h_2 = a3.h_2.a(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: y2.u_2): t70.h_2 = a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun responseFieldMapper(): a3.m_2<Data> = object : a3.m_2<Data> {
    override fun map(responseReader: a3.o): Data = Data.map(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): y2.o.c_2 = valueMap

  override fun name(): y2.p_2 = OPERATION_NAME

  @Transient
  private val valueMap: y2.o.c_2 = object : y2.o.c_2() {
    override fun marshaller(): a3.f_2 {
      return object : a3.f_2 {
        override fun marshal(writer: a3.g_2) {
          // An unset optional variable is left out entirely rather than written as null, so the
          // server tells "not given" apart from an explicit null. The same rule is repeated in
          // valueMap below, and the two must stay in step.
          if (favorites.b) {
            writer.g("favorites", favorites.a)
          }

          writer.b("offset", offset)

          writer.b("limit", limit)

          if (filter.b) {
            writer.a("filter", filter.a)
          }

          if (searchDate.b) {
            // searchDate goes out as the DATETIME scalar, matching the DateTime variable type in
            // the query document. Each CurrencyRate's inpSysDate, however, is read back as
            // DATETIMEOFFSET.
            writer.c("searchDate", ScalarType.DATETIME, searchDate.a)
          }
        }
      }
    }

    // Keys and the conditions for including them mirror marshaller, so that both views of the
    // variables agree.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (favorites.b) {
        result["favorites"] = favorites.a
      }

      result["offset"] = offset

      result["limit"] = limit

      if (filter.b) {
        result["filter"] = filter.a
      }

      if (searchDate.b) {
        result["searchDate"] = searchDate.a
      }
      return result
    }
  }

  data class Data(val informationView: InformationView?) : y2.o.b_2 {
    override fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.c(FIELDS[0], if (informationView != null) informationView.marshaller() else null)
      }
    }

    companion object {
      private val FIELDS: Array<y2.s_2> = arrayOf(
                y2.s_2.g.g("informationView", "informationView", null, true, null)
            )

      fun map(reader: a3.o): Data {
        // informationView is declared nullable in FIELDS, so a null in the response maps to a null
        // property instead of failing.
        return Data(reader.f<InformationView>(FIELDS[0]) { reader -> InformationView.map(reader) })
      }
    }
  }

  class InformationView(__typename: String, getCurrencyRates: List<CurrencyRate?>?) {
    val __typename: String = __typename

    val getCurrencyRates: List<CurrencyRate?>? = getCurrencyRates

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other is InformationView) {
        val that = other
        // Hand-written equality keeps InformationView value-comparable even though it is not a
        // data class. Both fields take part, and the rate lists are compared element by element.
        return this.__typename == that.__typename && this.getCurrencyRates == that.getCurrencyRates
      }
      return false
    }

    override fun hashCode(): Int {
      var h = __typename.hashCode()
      h *= 31
      h += getCurrencyRates?.hashCode() ?: 0
      return h
    }

    override fun toString(): String = "InformationView(__typename=${__typename}, getCurrencyRates=${getCurrencyRates})"

    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(FIELDS[0], __typename)
        // Null elements inside the list are written as null items, so the list keeps its length
        // and its positions.
        writer.d(FIELDS[1], getCurrencyRates) { value, listItemWriter -> value?.forEach { value -> listItemWriter.c(value?.marshaller()) } }
      }
    }

    companion object {
      private val FIELDS: Array<y2.s_2> = arrayOf(
                y2.s_2.g.h("__typename", "__typename", null, false, null),
                y2.s_2.g.f("getCurrencyRates", "getCurrencyRates", mapOf<String, Any>("isFavorite" to mapOf<String, Any>("kind" to "Variable", "variableName" to "favorites"), "skip" to mapOf<String, Any>("kind" to "Variable", "variableName" to "offset"), "take" to mapOf<String, Any>("kind" to "Variable", "variableName" to "limit"), "searchString" to mapOf<String, Any>("kind" to "Variable", "variableName" to "filter"), "searchDate" to mapOf<String, Any>("kind" to "Variable", "variableName" to "searchDate")), true, null)
            )

      fun map(reader: a3.o): InformationView {
        // __typename is required and is forced with !!, so a missing value throws. The list and
        // each element in it may be null.
        return InformationView(reader.j(FIELDS[0])!!, reader.h<CurrencyRate>(FIELDS[1]) { reader -> reader.c<CurrencyRate> { reader -> CurrencyRate.map(reader) } })
      }
    }
  }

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
        return this.__typename == that.__typename && this.currency == that.currency && this.currencyName == that.currencyName && this.rate == that.rate && this.rateChange == that.rateChange && this.buyRate == that.buyRate && this.buyRateInternet == that.buyRateInternet && this.sellRate == that.sellRate && this.sellRateInternet == that.sellRateInternet && this.color == that.color && this.colorCode == that.colorCode && this.isRemovable == that.isRemovable && this.rateWeight == that.rateWeight && this.inpSysDate == that.inpSysDate
      }
      return false
    }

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
      // rateWeight is an Int and is added directly as its own hash.
      h = h * 31 + rateWeight
      h = h * 31 + (inpSysDate?.hashCode() ?: 0)
      return h
    }

    /**
     * The printed name is GetCurrencyRate, not the class name CurrencyRate.
     */
    override fun toString(): String = "GetCurrencyRate(__typename=${__typename}, currency=${currency}, currencyName=${currencyName}, rate=${rate}, rateChange=${rateChange}, buyRate=${buyRate}, buyRateInternet=${buyRateInternet}, sellRate=${sellRate}, sellRateInternet=${sellRateInternet}, color=${color}, colorCode=${colorCode}, isRemovable=${isRemovable}, rateWeight=${rateWeight}, inpSysDate=${inpSysDate})"

    fun marshaller(): a3.n_2 = object : a3.n_2 {
      override fun marshal(writer: a3.p_2) {
        writer.f(FIELDS[0], __typename)
        writer.f(FIELDS[1], currency)
        // Custom-scalar fields must be cast to y2.s_2.d_2 so the writer can use the scalar type
        // adapter declared for them in FIELDS.
        writer.e(FIELDS[2] as y2.s_2.d_2, currencyName)
        writer.e(FIELDS[3] as y2.s_2.d_2, rate)
        writer.e(FIELDS[4] as y2.s_2.d_2, rateChange)
        writer.e(FIELDS[5] as y2.s_2.d_2, buyRate)
        writer.e(FIELDS[6] as y2.s_2.d_2, buyRateInternet)
        writer.e(FIELDS[7] as y2.s_2.d_2, sellRate)
        writer.e(FIELDS[8] as y2.s_2.d_2, sellRateInternet)
        writer.f(FIELDS[9], color)
        writer.f(FIELDS[10], colorCode)
        writer.b(FIELDS[11], isRemovable)
        writer.h(FIELDS[12], rateWeight)
        writer.e(FIELDS[13] as y2.s_2.d_2, inpSysDate)
      }
    }

    companion object {
      /**
       * The order of this array is positional: marshaller and map use the same indexes, so
       * inserting or reordering an entry shifts every field after it. Nullable flags here line up
       * with the properties that are optional: rateChange, colorCode and inpSysDate.
       */
      private val FIELDS: Array<y2.s_2> = arrayOf(
                y2.s_2.g.h("__typename", "__typename", null, false, null),
                y2.s_2.g.h("currency", "currency", null, false, null),
                y2.s_2.g.b("currencyName", "currencyName", null, false, ScalarType.LOCALIZEDSTRING, null),
                y2.s_2.g.b("rate", "rate", null, false, ScalarType.DECIMAL, null),
                y2.s_2.g.b("rateChange", "rateChange", null, true, ScalarType.DECIMAL, null),
                y2.s_2.g.b("buyRate", "buyRate", null, false, ScalarType.DECIMAL, null),
                y2.s_2.g.b("buyRateInternet", "buyRateInternet", null, false, ScalarType.DECIMAL, null),
                y2.s_2.g.b("sellRate", "sellRate", null, false, ScalarType.DECIMAL, null),
                y2.s_2.g.b("sellRateInternet", "sellRateInternet", null, false, ScalarType.DECIMAL, null),
                y2.s_2.g.h("color", "color", null, false, null),
                y2.s_2.g.h("colorCode", "colorCode", null, true, null),
                y2.s_2.g.a("isRemovable", "isRemovable", null, false, null),
                y2.s_2.g.e("rateWeight", "rateWeight", null, false, null),
                y2.s_2.g.b("inpSysDate", "inpSysDate", null, true, ScalarType.DATETIMEOFFSET, null)
            )

      fun map(reader: a3.o): CurrencyRate {
        // Every non-nullable property is forced with !!, so a null from the server for a field
        // marked required throws during mapping. Only rateChange, colorCode and inpSysDate may be
        // null.
        return CurrencyRate(reader.j(FIELDS[0])!!, reader.j(FIELDS[1])!!, reader.c<String>(FIELDS[2] as y2.s_2.d_2)!!, reader.c<BigDecimal>(FIELDS[3] as y2.s_2.d_2)!!, reader.c<BigDecimal>(FIELDS[4] as y2.s_2.d_2), reader.c<BigDecimal>(FIELDS[5] as y2.s_2.d_2)!!, reader.c<BigDecimal>(FIELDS[6] as y2.s_2.d_2)!!, reader.c<BigDecimal>(FIELDS[7] as y2.s_2.d_2)!!, reader.c<BigDecimal>(FIELDS[8] as y2.s_2.d_2)!!, reader.j(FIELDS[9])!!, reader.j(FIELDS[10]), reader.b(FIELDS[11])!!, reader.g(FIELDS[12])!!, reader.c<Date>(FIELDS[13] as y2.s_2.d_2))
      }
    }
  }

  companion object {
    /**
     * trimMargin strips everything up to each leading pipe character, and a3.k_2.a then
     * post-processes the text. The ${'$'} form puts literal dollar signs into the GraphQL
     * variables without starting Kotlin string templates.
     */
    private val QUERY_DOCUMENT: String = a3.k_2.a("""|query GetCurrencyRatesQuery(${'$'}favorites: Boolean, ${'$'}offset: Int!, ${'$'}limit: Int!, ${'$'}filter: String, ${'$'}searchDate: DateTime) {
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

    private val OPERATION_NAME: y2.p_2 = object : y2.p_2 {
      override fun name(): String = "GetCurrencyRatesQuery"
    }
  }
}
