/*
 * Builds an Apollo GraphQL query that sends a loan amount, interest rate and payment count, and
 * reads back one decimal from loansView.loanCalculator. The constructor values feed the variables
 * object, whose marshaller the request-body composer writes next to QUERY_DOCUMENT or
 * OPERATION_ID. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data builds LoansView from a nested reader. Data and
 * LoansView each keep a RESPONSE_FIELDS array, and their reader and marshaller must use the same
 * index order.
 */
package app.loan5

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

/** 數位貸款項目 - 貸款Calculator */
data class GarreZoCalculatorQuery(
    val loanAmount: BigDecimal,
    val interestRate: BigDecimal,
    val paymentCount: Int
) : Query<GarreZoCalculatorQuery.Data, GarreZoCalculatorQuery.Data, Operation.Variables> {
  /**
   * Apollo's parser reads the JSON body and uses this operation's responseFieldMapper to turn its
   * data object into Data.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GarreZoCalculatorQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so the BufferedSource overload does the parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GarreZoCalculatorQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, so the DECIMAL custom scalar is read with whatever DEFAULT
   * supplies.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GarreZoCalculatorQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GarreZoCalculatorQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The positional flags match the overload below: autoPersistQueries is false and
   * withQueryDocument is true, so the full query text is sent.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)



  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data type and the wrapped type are the same, so the data passes through
   * unchanged.
   */
  override fun wrapData(data: GarreZoCalculatorQuery.Data?):
      GarreZoCalculatorQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for the root response object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GarreZoCalculatorQuery.Data> =
      ResponseFieldMapper.invoke { responseReader -> Data(responseReader) }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the variable names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          put("loanAmount", loanAmount)
          put("interestRate", interestRate)
          put("paymentCount", paymentCount)
        }

    // Both decimals go through the GraphType.DECIMAL custom-scalar adapter, while paymentCount is
    // written as a plain Int.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("loanAmount", GraphType.DECIMAL, loanAmount)
      writer.writeCustom("interestRate", GraphType.DECIMAL, interestRate)
      writer.writeInt("paymentCount", paymentCount)
    }
  }

  data class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    /**
     * When loansView is null, a null object is written.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loansView?.marshaller())
    }

    companion object {
      /**
       * The fourth argument, true, marks loansView as optional, so a missing or null value is
       * allowed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "loansView",
          "loansView",
          null,
          true,
          null
        )
      )

      /**
       * readObject returns null for a null loansView, so Data can hold null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val loansView = reader.readObject<LoansView>(RESPONSE_FIELDS[0]) { objectReader ->
          LoansView(objectReader)
        }
        return Data(loansView)
      }
    }
  }

  data class LoansView(
    val __typename: String,
    val loanCalculator: BigDecimal?
  ) {
    /**
     * Index 0 is __typename and index 1 is loanCalculator. The cast is needed because writeCustom
     * takes a CustomTypeField.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
            loanCalculator)
      }

    companion object {
      /**
       * Each argument entry has kind Variable, so the field's three arguments refer back to the
       * operation variables of the same names instead of fixed values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType(
          "loanCalculator",
          "loanCalculator",
          mapOf<String, Any>(
              "loanAmount" to mapOf<String, Any>(
                  "kind" to "Variable",
      "variableName" to "loanAmount"
              ),
            "interestRate" to mapOf<String, Any>(
                "kind" to "Variable",
      "variableName" to "interestRate"
              ),
            "paymentCount" to mapOf<String, Any>(
                "kind" to "Variable",
      "variableName" to "paymentCount"
              )
                ),
          true,
          GraphType.DECIMAL,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): LoansView {
        // __typename is declared non-optional (false), so the !! throws if the server omits it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // loanCalculator is optional, so a null result passes through as null.
        val loanCalculator = reader.readCustomType<BigDecimal>(
            RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        return LoansView(__typename, loanCalculator)
      }
    }
  }

  companion object {
    /**
     * operationId() returns this identifier for the query.
     */
    const val OPERATION_ID: String =
        "9886cfab6d2f3643351efc20fc14d8b52eaf45e3075059f2926b12217152a12a"

    /**
     * The ${'$'} escapes put literal dollar signs into the GraphQL text, and minify compacts the
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query garreZoCalculator(${'$'}loanAmount: Decimal!, ${'$'}interestRate: Decimal!, ${'$'}paymentCount: Int!) {
          loansView {
            __typename
            loanCalculator(loanAmount: ${'$'}loanAmount, interestRate: ${'$'}interestRate, paymentCount: ${'$'}paymentCount)
          }
        }
        """.trimIndent()
    )

    /**
     * This name matches the name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "garreZoCalculator"
    }
  }
}
