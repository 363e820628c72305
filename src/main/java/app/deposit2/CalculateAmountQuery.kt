/*
 * Describes one GraphQL query for an Apollo client and turns the raw response into typed objects.
 * Outgoing, composeRequestBody passes this object to OperationRequestBodyComposer, which uses the
 * minified QUERY_DOCUMENT, the operation name and id, and the variables marshaller. Incoming,
 * parse goes through SimpleOperationResponseParser, which calls DataResponseMapper and then
 * Data.read, InformationView.read, CalculateAmount.read and RateWeight.read in that order. Each of
 * those reads its fields by index in its own FIELDS array, and each marshaller writes them back in
 * the same order. The rate variable is optional and is sent only when it is defined.
 */
package app.deposit2

import app.banking.input.GraphType
import java.math.BigDecimal
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * The from, to, amount and type values are always sent. The rate is wrapped in Input, so
 * Input.absent() leaves it out of the request, while a defined Input is sent even when its value
 * is null.
 */
data class CalculateAmountQuery(
    val from: String,
    val to: String,
    val amount: BigDecimal,
    val type: String,
    val rate: Input<BigDecimal>
) : Query<CalculateAmountQuery.Data, CalculateAmountQuery.Data, Operation.Variables> {
  /**
   * The parser reads the JSON using responseFieldMapper, and the given adapters turn Decimal
   * fields into BigDecimal.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateAmountQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does all the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateAmountQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom adapters held elsewhere are not used by this
   * overload or the next one.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CalculateAmountQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CalculateAmountQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true turn off automatic persisted queries and include the full query
   * text, not only the operation id.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * A fixed id string that the runtime can send in place of the document text.
   */
  override fun operationId(): String = "d38deeadff86417b250f5aa508195744c488164da3a4531fe340b9eb72d404b3"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The Query type parameters use Data for both the raw and the wrapped type, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

  /**
   * Returns the same Variables object on every call; its methods read the constructor properties
   * each time they run.
   */
  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $ names declared in QUERY_DOCUMENT. For example, with rate =
    // Input.absent() the map holds four entries and no rate key.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
      it["from"] = from
      it["to"] = to
      it["amount"] = amount
      it["type"] = type
      // only an explicitly set rate is sent
      if (rate.defined) {
        it["rate"] = rate.value
      }
    }

    // Writes the variables into the request JSON. The amount and rate go through the
    // GraphType.DECIMAL custom adapter, and rate is skipped under the same rule as valueMap.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("from", from)
        writer.writeString("to", to)
        writer.writeCustom("amount", GraphType.DECIMAL, amount)
        writer.writeString("type", type)
        if (rate.defined) {
          writer.writeCustom("rate", GraphType.DECIMAL, rate.value)
        }
      }
    }
  }

  /**
   * Same as the no-argument form, but it lets the caller supply the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Gives callers full control, for example dropping the document text when only the operationId
   * should be sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Holds the rateWeight selection. The ccy1 and ccy2 fields are required by the field
   * definitions, while rate and weight may be null.
   */
  data class RateWeight(
    val __typename: String,
    val ccy1: String,
    val ccy2: String,
    val rate: BigDecimal?,
    val weight: BigDecimal?
  ) {
    // The casts work because FIELDS[3] and FIELDS[4] come from forCustomType but are stored in an
    // Array<ResponseField>.
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeString(FIELDS[1], ccy1)
        writer.writeString(FIELDS[2], ccy2)
        writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, rate)
        writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, weight)
      }
    }

    companion object RateWeightMapper {
      /**
       * The order of this array is the contract shared by read and marshaller, so reordering it
       * changes which value each index means. The false or true argument marks whether the field
       * may be null.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("ccy1", "ccy1", null, false, null),
        ResponseField.forString("ccy2", "ccy2", null, false, null),
        ResponseField.forCustomType("rate", "rate", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("weight", "weight", null, true, GraphType.DECIMAL, null)
      )

      /**
       * The !! on the string fields throws NullPointerException if the response sends null where
       * the field is marked non-null. The two decimal fields come back as null instead.
       */
      fun read(reader: ResponseReader): CalculateAmountQuery.RateWeight = CalculateAmountQuery.RateWeight(
          __typename = reader.readString(FIELDS[0])!!,
          ccy1 = reader.readString(FIELDS[1])!!,
          ccy2 = reader.readString(FIELDS[2])!!,
          rate = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField),
          weight = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField)
      )
    }
  }

  /**
   * Holds the calculateAmount result, which is the calculated amount, the preferred rate, whether
   * a preferred rate exists, and the nested rate data.
   */
  data class CalculateAmount(
    val __typename: String,
    val amount: BigDecimal?,
    val prefRate: BigDecimal?,
    val prefRateExists: Boolean,
    val rateWeight: RateWeight?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, amount)
        writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, prefRate)
        writer.writeBoolean(FIELDS[3], prefRateExists)
        // When rateWeight is null the marshaller passed is null, so a JSON null is written for
        // that field.
        writer.writeObject(FIELDS[4], rateWeight?.marshaller())
      }
    }

    companion object CalculateAmountMapper {
      /**
       * Only prefRateExists and __typename are non-null here, so only those two are read with !!
       * below.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("prefRate", "prefRate", null, true, GraphType.DECIMAL, null),
        ResponseField.forBoolean("prefRateExists", "prefRateExists", null, false, null),
        ResponseField.forObject("rateWeight", "rateWeight", null, true, null)
      )

      /**
       * Delegates the nested rateWeight object to RateWeight.read. readObject returns null when
       * the response holds null for it.
       */
      fun read(reader: ResponseReader): CalculateAmountQuery.CalculateAmount = CalculateAmountQuery.CalculateAmount(
          __typename = reader.readString(FIELDS[0])!!,
          amount = reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField),
          prefRate = reader.readCustomType<BigDecimal>(FIELDS[2] as ResponseField.CustomTypeField),
          prefRateExists = reader.readBoolean(FIELDS[3])!!,
          rateWeight = reader.readObject<RateWeight>(FIELDS[4]) { reader ->
        RateWeight.read(reader)
      }
      )
    }
  }

  /**
   * Holds the informationView object, whose only data field is the calculateAmount result.
   */
  data class InformationView(
    val __typename: String,
    val calculateAmount: CalculateAmount?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(FIELDS[0], __typename)
        writer.writeObject(FIELDS[1], calculateAmount?.marshaller())
      }
    }

    companion object InformationViewMapper {
      /**
       * The arguments map mirrors the calculateAmountInput object in the query text. Each entry
       * points at a variable by name, and operationType takes its value from the variable "type",
       * the only entry whose two names differ. These argument references are resolved against the
       * variables, where rate may be missing.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "calculateAmount", "calculateAmount", mapOf<String, Any?>(
            "calculateAmountInput" to  mapOf("from" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "from"
                ),
                "to" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "to"
                ),
                "amount" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "amount"
                ),
                "operationType" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "type"
                ),
                "rate" to  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "rate"
                )
            )
          ), true, null
        )
      )

      /**
       * Reads __typename as non-null and the calculateAmount object as nullable, using the two
       * FIELDS entries in order.
       */
      fun read(reader: ResponseReader): CalculateAmountQuery.InformationView = CalculateAmountQuery.InformationView(
          __typename = reader.readString(FIELDS[0])!!,
          calculateAmount = reader.readObject<CalculateAmount>(FIELDS[1]) { reader ->
        CalculateAmount.read(reader)
      }
      )
    }
  }

  /**
   * Root of the response, holding the nullable informationView field.
   */
  data class Data(
    val informationView: InformationView?
  ) : Operation.Data {
    /**
     * Writes the root back to the response writer, emitting null when informationView is missing.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(FIELDS[0], informationView?.marshaller())
      }
    }

    companion object DataMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("informationView", "informationView", null, true, null)
      )

      /**
       * This is the top of the chain of read calls that parsing follows.
       */
      fun read(reader: ResponseReader): CalculateAmountQuery.Data = CalculateAmountQuery.Data(
          informationView = reader.readObject<InformationView>(FIELDS[0]) { reader ->
        InformationView.read(reader)
      }
      )
    }
  }

  /**
   * Returned by responseFieldMapper; the response parser calls map once for the data object of the
   * response.
   */
  class DataResponseMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  companion object {
    /**
     * Inside this raw string ${'$'} yields a literal $, since a bare $ followed by a name would
     * start a Kotlin template. trimMargin removes everything up to each |, and minify then
     * shortens the whitespace. The $rate variable defaults to null in the query.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query calculateAmount(${'$'}from: String!, ${'$'}to: String!, ${'$'}amount: Decimal!, ${'$'}type: String!, ${'$'}rate: Decimal=null) {
      |  informationView {
      |    __typename
      |    calculateAmount(calculateAmountInput: {from: ${'$'}from, to: ${'$'}to, amount: ${'$'}amount, operationType: ${'$'}type, rate: ${'$'}rate}) {
      |      __typename
      |      amount
      |      prefRate
      |      prefRateExists
      |      rateWeight {
      |        __typename
      |        ccy1
      |        ccy2
      |        rate
      |        weight
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Its name matches the operation name in QUERY_DOCUMENT and is returned by name().
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "calculateAmount"
    }
  }
}
