/*
 * Defines a variable-free Apollo query and turns its response into a tree: Data holds an optional
 * InformationView, which holds an optional list of nullable GetCurrency entries. During parsing,
 * parse hands the source to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data.invoke then calls InformationView.invoke, and that calls
 * GetCurrency.invoke for each list item. Each class has a private RESPONSE_FIELDS array, and its
 * reader and marshaller both address fields by index, so the array order, read order and write
 * order must stay aligned.
 */
package app.deposit2

import app.banking.input.GraphType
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

/**
 * GraphQL query that loads the currencies (GEL included) with their descriptions and rates.
 */
class GetCurrenciesQuery : Query<GetCurrenciesQuery.Data, GetCurrenciesQuery.Data, Operation.Variables> {
  /**
   * The adapters passed here are the ones readCustomType uses later to turn the DECIMAL rate into
   * a BigDecimal.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCurrenciesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so this overload reuses the BufferedSource parser above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCurrenciesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, parsing falls back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCurrenciesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCurrenciesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Equivalent to calling the three-argument overload with autoPersistQueries false,
   * withQueryDocument true and the default adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * withGel is fixed inside QUERY_DOCUMENT rather than passed as an argument, so the query sends
   * no variables.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser calls this mapper with the root reader, and it returns the result of
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets callers choose whether to auto-persist and whether to include the query text, unlike the
   * fixed overloads above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  public data class Data(
    public val informationView: InformationView?,
  ) : Operation.Data {
    // A null informationView is written as a null object under RESPONSE_FIELDS[0].
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], informationView?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("informationView", "informationView", null, true, null)
      )

      /**
       * Nested parsing is delegated to InformationView.invoke, and the field is declared optional,
       * so the result may be null.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val informationView = readObject<InformationView>(RESPONSE_FIELDS[0]) { reader ->
          InformationView.invoke(reader)
        }

        Data(
          informationView = informationView
        )
      }
    }
  }

  public data class InformationView(
    public val __typename: String,
    public val getCurrencies: List<GetCurrency?>?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null. A null item inside the list is written as a null object,
      // so the list keeps its positions.
      writer.writeList(RESPONSE_FIELDS[1], getCurrencies) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    public companion object {
      /**
       * The getCurrencies entry carries the argument withGel mapped to the string "true",
       * mirroring the literal argument in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("getCurrencies",
            "getCurrencies", mapOf<String, Any>("withGel" to "true"), true, null)
      )

      public operator fun invoke(reader: ResponseReader): InformationView = reader.run {
        // __typename is declared non-optional, so a missing value throws NullPointerException
        // here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as an object. Elements may be null, which gives the type
        // List<GetCurrency?>?.
        val getCurrencies = readList<GetCurrency>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<GetCurrency> { reader ->
            GetCurrency.invoke(reader)
          }
        }

        InformationView(
          __typename = __typename,
          getCurrencies = getCurrencies
        )
      }
    }
  }

  public data class GetCurrency(
    public val __typename: String,
    public val currency: String,
    public val currencyDescription: String?,
    public val rate: BigDecimal?,
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency)
      writer.writeString(RESPONSE_FIELDS[2], currencyDescription)
      // The cast works only because index 3 was built with forCustomType. Reordering
      // RESPONSE_FIELDS would make it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, rate)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("currency", "currency", null, false, null),
        ResponseField.forString("currencyDescription", "currencyDescription", null, true, null),
        ResponseField.forCustomType("rate", "rate", null, true, GraphType.DECIMAL, null)
      )

      public operator fun invoke(reader: ResponseReader): GetCurrency = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // currency is non-optional like __typename. A null currencyDescription is accepted because
        // its field was declared optional.
        val currency = readString(RESPONSE_FIELDS[1])!!
        val currencyDescription = readString(RESPONSE_FIELDS[2])
        // Uses the same CustomTypeField cast as the marshaller. The value is converted by the
        // scalar adapters supplied to parse.
        val rate = readCustomType<BigDecimal>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)

        GetCurrency(
          __typename = __typename,
          currency = currency,
          currencyDescription = currencyDescription,
          rate = rate
        )
      }
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "3214557defbf438ed2b0786f791c5bd75cbe5f0a2bb58e69047b5239eeb63d19"

    /**
     * Trimmed and minified once when the companion is initialised. Its field selection must match
     * the RESPONSE_FIELDS arrays of all three classes.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetCurrenciesQuery {
        |  informationView {
        |    __typename
        |    getCurrencies(withGel: true) {
        |      __typename
        |      currency
        |      currencyDescription
        |      rate
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the fixed operation name through an anonymous OperationName.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCurrenciesQuery"
    }
  }
}
