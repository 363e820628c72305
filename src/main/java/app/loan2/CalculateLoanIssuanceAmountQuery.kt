/*
 * Defines an Apollo GraphQL query that asks the server, under loansView, for the loan issuance
 * amount calculated from a loan key and an amount. The caller builds the query with both values,
 * and variables() exposes them through a marshaller that writes them as the LONGGRAPHTYPE and
 * DECIMAL custom scalars. composeRequestBody packs the operation into a request body. On a
 * response, parse hands the JSON to SimpleOperationResponseParser, which goes through
 * responseFieldMapper into Data and then LoansView, each reading by its own FIELDS table. Their
 * marshaller methods take the reverse path, writing the parsed objects back out field by field.
 */
package app.loan2

import app.banking.input.GraphType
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
 * The two constructor values are the query's only variables, and equals, hashCode and toString
 * depend on nothing else.
 */
class CalculateLoanIssuanceAmountQuery(
  val loanKey: Long,
  val amount: BigDecimal
) : Query<CalculateLoanIssuanceAmountQuery.Data, CalculateLoanIssuanceAmountQuery.Data, Operation.Variables> {
  /**
   * The other parse overloads lead here: byte strings are wrapped in a Buffer, and a missing
   * adapter set becomes ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateLoanIssuanceAmountQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CalculateLoanIssuanceAmountQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CalculateLoanIssuanceAmountQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CalculateLoanIssuanceAmountQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for automatic persisted queries and true for sending the query text, the same
   * flags as the overload that takes adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        val loanKey: Long = this@CalculateLoanIssuanceAmountQuery.loanKey
        // writeCustom is given the scalar type so that the matching adapter encodes the value. The
        // names must match the $loanKey and $amount variables in QUERY_DOCUMENT.
        writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
        val amount: BigDecimal = this@CalculateLoanIssuanceAmountQuery.amount
        writer.writeCustom("amount", GraphType.DECIMAL, amount)
      }
    }

    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so loanKey is listed before amount when the map is
      // iterated.
      val result: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()
      result["loanKey"] = loanKey
      result["amount"] = amount
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.read(responseReader)
  }

  override fun variables(): Operation.Variables = variableValues

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is returned unchanged, so the query's wrapped result type is its data type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CalculateLoanIssuanceAmountQuery) {
      return false
    }
    if (this.loanKey != other.loanKey) {
      return false
    }
    // BigDecimal equality also compares scale, so amounts of 1.0 and 1.00 make two queries
    // unequal.
    if (this.amount != other.amount) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // For example, loanKey 2 gives 62 before the amount's hash is added. An Int overflow wraps
    // without error.
    val result: Int = loanKey.hashCode() * 31
    return result + amount.hashCode()
  }

  override fun toString(): String =
        "CalculateLoanIssuanceAmountQuery(loanKey=${this.loanKey}, amount=${this.amount})"

  /**
   * Holds the loansView selection: its type name and the calculated amount, which is nullable in
   * the response.
   */
  class LoansView(
    val __typename: String,
    val calculateLoanIssuanceAmount: BigDecimal?
  ) {
    /**
     * Fields are written in FIELDS order. Index 1 is cast to CustomTypeField so that the DECIMAL
     * adapter encodes the amount.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], this@LoansView.__typename)
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField,
          this@LoansView.calculateLoanIssuanceAmount)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is LoansView) {
        return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.calculateLoanIssuanceAmount != other.calculateLoanIssuanceAmount) {
        return false
      }
      return true
    }

    /**
     * A null amount adds 0, so views with the same type name and no amount hash alike.
     */
    override fun hashCode(): Int =
        __typename.hashCode() * 31 + (calculateLoanIssuanceAmount?.hashCode() ?: 0)

    override fun toString(): String =
        "LoansView(__typename=${this.__typename}, calculateLoanIssuanceAmount=${this.calculateLoanIssuanceAmount})"

    companion object {
      /**
       * The argument map for calculateLoanIssuanceAmount refers to the query variables by name
       * rather than holding literal values. The true flag marks the field as nullable.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("calculateLoanIssuanceAmount", "calculateLoanIssuanceAmount",
          mapOf("loanKey" to mapOf("kind" to "Variable", "variableName" to "loanKey"),
          "amount" to mapOf("kind" to "Variable", "variableName" to "amount")), true,
          GraphType.DECIMAL, null))

      fun read(reader: ResponseReader): LoansView {
        // __typename is declared non-null, so the !! throws NullPointerException if the response
        // has no value for it.
        val __typename: String = reader.readString(FIELDS[0])!!
        val calculateLoanIssuanceAmount: BigDecimal? =
            reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)
        return LoansView(
          __typename, calculateLoanIssuanceAmount
        )
      }
    }
  }

  class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    /**
     * A null loansView passes a null marshaller, so the object is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(FIELDS[0], this@Data.loansView?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is CalculateLoanIssuanceAmountQuery.Data) {
        return false
      }
      if (this.loansView != other.loansView) {
        return false
      }
      return true
    }

    /**
     * A null loansView hashes to 0.
     */
    override fun hashCode(): Int = loansView?.hashCode() ?: 0

    override fun toString(): String = "Data(loansView=${this.loansView})"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("loansView",
          "loansView", null, true, null))

      fun read(reader: ResponseReader): Data {
        // The lambda builds the nested LoansView from the reader that readObject supplies for that
        // object.
        val loansView: LoansView? = reader.readObject<LoansView>(FIELDS[0]) { reader ->
            LoansView.read(reader)
          }
        return Data(
          loansView
        )
      }
    }
  }

  companion object {
    /**
     * Identifies this operation to the server in place of the query text when persisted queries
     * are used.
     */
    const val OPERATION_ID: String = "b4588af5e31cd249c65d480c791ffa788006f8d6de88aa82db5149d1d8d4bc5a"

    /**
     * Each ${'$'} yields a literal dollar sign for a GraphQL variable. trimMargin strips the
     * leading pipes, and the minifier compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query calculateLoanIssuanceAmountQuery(${'$'}loanKey: LongGraphType!, ${'$'}amount: Decimal!) {
          |  loansView {
          |    __typename
          |    calculateLoanIssuanceAmount(loanKey: ${'$'}loanKey, amount: ${'$'}amount)
          |  }
          |}
          """.trimMargin())

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "calculateLoanIssuanceAmountQuery"
    }
  }
}
