/*
 * Defines a GraphQL query that sends one cibAppKey variable and reads back loan settings: a
 * loansView object holding loanInfo with currency, amount bounds, rates and a list of loan terms.
 * Requests are built by passing this query's document, name and variables to
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper and descends Data.map, LoansView.map, LoanInfo.map and LoanTerm.map. Each
 * nested type keeps a FIELDS array whose indexes are shared by its map and its marshaller, so the
 * array order and both methods must change together.
 */
package app.loan5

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
import okio.ByteString

/**
 * Equality, hashing and toString rest only on cibAppKey, so two instances built with the same key
 * compare equal and hash alike.
 */
class GetGarreZoInfoQuery(
  val cibAppKey: String
) : Query<GetGarreZoInfoQuery.Data, GetGarreZoInfoQuery.Data, Operation.Variables> {
  /**
   * Reads the response through this query's responseFieldMapper; an IOException from the source
   * propagates to the caller.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetGarreZoInfoQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so byte input and stream input share the single
   * BufferedSource parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetGarreZoInfoQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no adapter the caller registered for GraphType.DECIMAL
   * applies on this path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetGarreZoInfoQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetGarreZoInfoQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for including the document, so the full
   * query text is sent.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  @Transient
  private val variablesInstance: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The name must match the $cibAppKey variable declared in QUERY_DOCUMENT, or the server
        // receives no value for it.
        writer.writeString("cibAppKey", cibAppKey)
      }
    }

    // Builds a new map on each call, so a caller changing the result cannot affect later calls.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["cibAppKey"] = cibAppKey
      return result
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included, unlike
   * the no-argument overload.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query's data type and its wrapped type are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?) = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.map(responseReader) }

  override fun variables(): Operation.Variables = variablesInstance

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetGarreZoInfoQuery) return false
    return cibAppKey == other.cibAppKey
  }

  override fun hashCode(): Int {
    return cibAppKey.hashCode()
  }

  override fun toString(): String = "GetGarreZoInfoQuery(cibAppKey=$cibAppKey)"

  companion object {
    /**
     * Returned by operationId() as a fixed identifier for this operation.
     */
    val OPERATION_ID: String =
        "a61bab3de355a2608aae7f0b9a82693638a5c04e6693c5a37399bb2e18c1c05b"

    /**
     * The ${'$'} form yields a literal dollar sign so Kotlin does not interpolate the variable;
     * trimMargin drops the leading bars and the minifier then removes extra whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetGarreZoInfo(${'$'}cibAppKey: String!) {
        |  loansView {
        |    __typename
        |    loanInfo(cibAppKey: ${'$'}cibAppKey) {
        |      __typename
        |      isUserDirector
        |      ccy
        |      minAmount
        |      maxAmount
        |      interestRate
        |      effectiveRate
        |      commissionRate
        |      loanTerms {
        |        __typename
        |        period
        |        isFeatured
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetGarreZoInfo"
    }
  }

  data class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], loansView?.marshaller())
    }

    companion object {
      /**
       * loansView is declared optional, so a null or absent value yields Data(loansView = null)
       * instead of an error.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loansView", "loansView", null, true, null)
      )

      fun map(reader: ResponseReader): Data {
        // When the field is null the lambda is not run and loansView stays null.
        val loansView = reader.readObject<LoansView>(FIELDS[0]) { reader ->
          LoansView.map(reader)
        }
        return Data(
          loansView = loansView
        )
      }
    }
  }

  data class LoansView(
    val __typename: String,
    val loanInfo: LoanInfo?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], loanInfo?.marshaller())
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("loanInfo", "loanInfo", mapOf("cibAppKey" to mapOf("kind" to
            "Variable", "variableName" to "cibAppKey")), true, null)
      )

      fun map(reader: ResponseReader): LoansView {
        // The field is declared non-null, so a missing __typename throws a NullPointerException
        // instead of building a partial object.
        val __typename = reader.readString(FIELDS[0])!!
        val loanInfo = reader.readObject<LoanInfo>(FIELDS[1]) { reader ->
          LoanInfo.map(reader)
        }
        return LoansView(
          __typename = __typename,
          loanInfo = loanInfo
        )
      }
    }
  }

  data class LoanInfo(
    val __typename: String,
    val isUserDirector: Boolean,
    val ccy: String,
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val interestRate: BigDecimal?,
    val effectiveRate: BigDecimal?,
    val commissionRate: BigDecimal?,
    val loanTerms: List<LoanTerm?>?
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeBoolean(FIELDS[1], isUserDirector)
      writer.writeString(FIELDS[2], ccy)
      // FIELDS is typed as plain ResponseField, so indexes 3 to 7 are cast back to
      // CustomTypeField; the casts hold only while those slots keep the forCustomType entries.
      writer.writeCustom(FIELDS[3] as ResponseField.CustomTypeField, minAmount)
      writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, maxAmount)
      writer.writeCustom(FIELDS[5] as ResponseField.CustomTypeField, interestRate)
      writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, effectiveRate)
      writer.writeCustom(FIELDS[7] as ResponseField.CustomTypeField, commissionRate)
      // A null list is written as null, and each null item inside it is written as a null object.
      writer.writeList(FIELDS[8], loanTerms) { value, listItemWriter ->
        value?.forEach {
          listItemWriter.writeObject(it?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 to 2 and 8 are plain fields, 3 to 7 are decimal custom scalars; map and marshaller
       * address them by these positions.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isUserDirector", "isUserDirector", null, false, null),
        ResponseField.forString("ccy", "ccy", null, false, null),
        ResponseField.forCustomType("minAmount", "minAmount", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("maxAmount", "maxAmount", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("interestRate", "interestRate", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("effectiveRate", "effectiveRate", null, true, GraphType.DECIMAL, null),
        ResponseField.forCustomType("commissionRate", "commissionRate", null, true, GraphType.DECIMAL,
            null),
        ResponseField.forList("loanTerms", "loanTerms", null, true, null)
      )

      fun map(reader: ResponseReader): LoanInfo {
        val __typename = reader.readString(FIELDS[0])!!
        // isUserDirector and ccy are required, so a null from the server fails here with a
        // NullPointerException.
        val isUserDirector = reader.readBoolean(FIELDS[1])!!
        val ccy = reader.readString(FIELDS[2])!!
        // Decimal values are read through the GraphType.DECIMAL adapter and stay null when the
        // server sends null.
        val minAmount = reader.readCustomType<BigDecimal>(FIELDS[3] as ResponseField.CustomTypeField)
        val maxAmount = reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField)
        val interestRate = reader.readCustomType<BigDecimal>(FIELDS[5] as ResponseField.CustomTypeField)
        val effectiveRate = reader.readCustomType<BigDecimal>(FIELDS[6] as ResponseField.CustomTypeField)
        val commissionRate = reader.readCustomType<BigDecimal>(FIELDS[7] as ResponseField.CustomTypeField)
        // Each list item is read as an object through LoanTerm.map; the declared type allows both
        // a null list and null items.
        val loanTerms = reader.readList<LoanTerm>(FIELDS[8]) { listItemReader ->
          listItemReader.readObject<LoanTerm> { reader ->
            LoanTerm.map(reader)
          }
        }
        return LoanInfo(
          __typename = __typename,
          isUserDirector = isUserDirector,
          ccy = ccy,
          minAmount = minAmount,
          maxAmount = maxAmount,
          interestRate = interestRate,
          effectiveRate = effectiveRate,
          commissionRate = commissionRate,
          loanTerms = loanTerms
        )
      }
    }
  }

  data class LoanTerm(
    val __typename: String,
    val period: Int,
    val isFeatured: Boolean
  ) {

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeInt(FIELDS[1], period)
      writer.writeBoolean(FIELDS[2], isFeatured)
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("period", "period", null, false, null),
        ResponseField.forBoolean("isFeatured", "isFeatured", null, false, null)
      )

      fun map(reader: ResponseReader): LoanTerm {
        val __typename = reader.readString(FIELDS[0])!!
        // period is required; a null value throws here, and the value must fit in an Int.
        val period = reader.readInt(FIELDS[1])!!
        val isFeatured = reader.readBoolean(FIELDS[2])!!
        return LoanTerm(
          __typename = __typename,
          period = period,
          isFeatured = isFeatured
        )
      }
    }
  }
}
