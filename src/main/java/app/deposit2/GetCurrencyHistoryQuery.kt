/*
 * Builds a GraphQL query for one currency's rate history between two dates, and turns the JSON
 * reply back into Kotlin objects. The three constructor values feed both the lazy variables map
 * and VariablesMarshaller, which fill the $currency, $startDate and $endDate slots of
 * QUERY_DOCUMENT. On the way in, the reply flows from parse to SimpleOperationResponseParser, then
 * ResponseMapper, Data.fromResponse, InformationView.fromResponse and
 * GetNbgRateHistory.fromResponse. Each level reads fields by position from its own RESPONSE_FIELDS
 * array, and each marshaller writes them back out in that same order, so the array order, reader
 * and writer must stay in step.
 */
package app.deposit2

import app.banking.input.GraphType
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
import java.math.BigDecimal
import java.util.Date
import okio.ByteString

/**
 * Value-like query: two instances with the same currency and dates are equal and hash alike, so
 * they behave as one key in any map or cache that uses equals.
 */
class GetCurrencyHistoryQuery(
  val currency: String,
  val startDate: Date,
  val endDate: Date
) : Query<GetCurrencyHistoryQuery.Data, GetCurrencyHistoryQuery.Data, Operation.Variables> {
  /**
   * Runs the library parser, which reads the reply and hands the data object to
   * responseFieldMapper(); runDate and rate are read through the adapters given here for
   * GraphType.DATETIMEOFFSET and GraphType.DECIMAL.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCurrencyHistoryQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so this overload reuses the BufferedSource path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCurrencyHistoryQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument form, with ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCurrencyHistoryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCurrencyHistoryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Default body: automatic persisted queries off, query text included, default adapters used for
   * the two Date variables.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names in QUERY_DOCUMENT and the variableName entries in
    // InformationView's argument map; a new map is built on each call.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["currency"] = currency
      result["startDate"] = startDate
      result["endDate"] = endDate
      return result
    }

    // Passes the outer query rather than this object, because VariablesMarshaller reads the
    // properties straight from it.
    override fun marshaller(): VariablesMarshaller = VariablesMarshaller(this@GetCurrencyHistoryQuery)
  }

  override fun operationId(): String = "73e72526e4a667a19fe76d7f64aa9af12e487344d3fe2ca440e350f8c36eaa48"

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, since Data serves as both the parsed and the wrapped type in Query<Data, Data, ...>.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query mode and whether to send the query text; the other
   * overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Dates compare by their millisecond value, so two Date objects for the same instant are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCurrencyHistoryQuery) return false
    if (currency != other.currency) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    return true
  }

  /**
   * Folds the fields in the same order equals checks them; for hashes a, b, c the result is (31*a
   * + b)*31 + c, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = currency.hashCode()
    result = 31 * result + startDate.hashCode()
    result = 31 * result + endDate.hashCode()
    return result
  }

  override fun toString(): String =
      "GetCurrencyHistoryQuery(currency=$currency, startDate=$startDate, endDate=$endDate)"

  /**
   * Root of the reply; informationView is nullable because its field is declared optional (the
   * true in forObject).
   */
  class Data(val informationView: InformationView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], informationView?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (informationView != other.informationView) return false
      return true
    }

    /**
     * A null informationView hashes to 0.
     */
    override fun hashCode(): Int = informationView?.hashCode() ?: 0

    override fun toString(): String = "Data(informationView=$informationView)"

    companion object {
      /**
       * Arguments are response name, field name, no field arguments, optional true, no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "informationView",
              "informationView",
              null,
              true,
              null)
      )

      fun fromResponse(reader: ResponseReader): Data {
        return Data(
            informationView = reader.readObject<InformationView>(RESPONSE_FIELDS[0]) { reader ->
              InformationView.fromResponse(reader)
            })
      }
    }
  }

  /**
   * Holds __typename and the rate rows; both the list and each entry in it may be null.
   */
  class InformationView(
    val typename: String,
    val nbgRateHistory: List<GetNbgRateHistory?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        // value?.forEach iterates nothing when the list is null, and a null entry is written with
        // a null marshaller through the safe call.
        it.writeList(RESPONSE_FIELDS[1], nbgRateHistory) {
            value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InformationView) return false
      if (typename != other.typename) return false
      if (nbgRateHistory != other.nbgRateHistory) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (nbgRateHistory?.hashCode() ?: 0)
      return result
    }

    /**
     * Labels use the wire names __typename and getNbgRateHistory, not the property names.
     */
    override fun toString(): String =
        "InformationView(__typename=$typename, getNbgRateHistory=$nbgRateHistory)"

    companion object {
      /**
       * Index 0 must stay __typename and index 1 the list, since marshaller and fromResponse read
       * by position. The argument map binds each field argument to a query variable by name, e.g.
       * currency to $currency, and these names must agree with the keys from valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null),
          ResponseField.forList(
              "getNbgRateHistory",
              "getNbgRateHistory",
              mapOf<String, Any?>("currency" to mapOf<String, Any?>("kind" to "Variable",
                  "variableName" to "currency"),
                  "startDate" to mapOf<String, Any?>("kind" to "Variable",
                      "variableName" to "startDate"), "endDate" to mapOf<String, Any?>("kind" to
                      "Variable",
                      "variableName" to "endDate")),
              true,
              null)
      )

      /**
       * The !! throws NullPointerException if the reply gives a null __typename, which the field
       * declares as not optional (false).
       */
      fun fromResponse(reader: ResponseReader): InformationView {
        return InformationView(
            typename = reader.readString(RESPONSE_FIELDS[0])!!,
            nbgRateHistory = reader.readList<GetNbgRateHistory>(RESPONSE_FIELDS[1]) { reader1 ->
              reader1.readObject<GetNbgRateHistory> {reader ->
                GetNbgRateHistory.fromResponse(reader)
              }
            })
      }
    }
  }

  /**
   * One rate row: runDate is required, while rate and currencyCode may be null; currencyCode maps
   * to the wire field ccy.
   */
  class GetNbgRateHistory(
    val typename: String,
    val runDate: Date,
    val rate: BigDecimal?,
    val currencyCode: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], typename)
        // The casts hold because entries 1 and 2 are built with forCustomType; both values are
        // written through scalar adapters.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, runDate)
        it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, rate)
        it.writeString(RESPONSE_FIELDS[3], currencyCode)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetNbgRateHistory) return false
      if (typename != other.typename) return false
      if (runDate != other.runDate) return false
      if (rate != other.rate) return false
      if (currencyCode != other.currencyCode) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + runDate.hashCode()
      result = 31 * result + (rate?.hashCode() ?: 0)
      result = 31 * result + (currencyCode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "GetNbgRateHistory(__typename=$typename, runDate=$runDate, rate=$rate, ccy=$currencyCode)"

    companion object {
      /**
       * runDate is read with GraphType.DATETIMEOFFSET, while the request writes startDate and
       * endDate with GraphType.DATE, so the request and reply sides use two different Date
       * adapters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null),
          ResponseField.forCustomType(
              "runDate",
              "runDate",
              null,
              false,
              GraphType.DATETIMEOFFSET,
              null),
          ResponseField.forCustomType(
              "rate",
              "rate",
              null,
              true,
              GraphType.DECIMAL,
              null),
          ResponseField.forString(
              "ccy",
              "ccy",
              null,
              true,
              null)
      )

      /**
       * The !! on typename and runDate throws if the reply has them null; rate and ccy are left
       * null as they come.
       */
      fun fromResponse(reader: ResponseReader): GetNbgRateHistory {
        return GetNbgRateHistory(
            typename = reader.readString(RESPONSE_FIELDS[0])!!,
            runDate = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as
                ResponseField.CustomTypeField)!!,
            rate = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as
                ResponseField.CustomTypeField),
            currencyCode = reader.readString(RESPONSE_FIELDS[3]))
      }
    }
  }

  /**
   * Used by the parser for the top-level data object; it only forwards to Data.fromResponse and
   * holds no state.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return app.deposit2.GetCurrencyHistoryQuery.Data.Companion.fromResponse(responseReader)
    }
  }

  /**
   * Writes the same three values as valueMap: currency as a plain string and both dates through
   * the GraphType.DATE adapter, so the adapters passed to composeRequestBody decide how the dates
   * are formatted.
   */
  class VariablesMarshaller(private val query: GetCurrencyHistoryQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("currency", query.currency)
      writer.writeCustom(
          "startDate",
          GraphType.DATE,
          query.startDate)
      writer.writeCustom(
          "endDate",
          GraphType.DATE,
          query.endDate)
    }
  }

  companion object {
    /**
     * Minified once when the companion loads; the \$ escapes stop Kotlin from reading $currency as
     * a string template. Selected field names must match the RESPONSE_FIELDS entries above.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetCurrencyHistory(\$currency: String!, \$startDate: Date!, \$endDate: Date!) {\n" +
        "  informationView {\n" +
        "    __typename\n" +
        "    getNbgRateHistory(currency: \$currency, startDate: \$startDate, endDate: \$endDate) {\n" +
        "      __typename\n" +
        "      runDate\n" +
        "      rate\n" +
        "      ccy\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Returns GetCurrencyHistory, the same name written after the query keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetCurrencyHistory"
      }
    }
  }
}
