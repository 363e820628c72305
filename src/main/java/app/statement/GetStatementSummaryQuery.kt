/*
 * Defines a GraphQL query for statement totals (in and out balances, total debit and credit,
 * currency), optionally filtered by a date range and an account key, as an Apollo Query. The three
 * optional inputs are written into the request by the variables object, which includes only inputs
 * that are defined, and QUERY_DOCUMENT passes them on as the filter argument of statementTotals.
 * The parse overloads all end in SimpleOperationResponseParser, which reaches responseFieldMapper
 * and builds Data, then StatementView, then StatementTotals. Each level reads, and its marshaller
 * writes, in the order of its companion fields array.
 */
package app.statement

import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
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
import java.util.Date
import okio.ByteString

/**
 * Each input defaults to Input.absent(), which leaves that variable out of the request. Because
 * this is a data class, its generated equals and hashCode compare only these three constructor
 * inputs.
 */
data class GetStatementSummaryQuery(
    val dateFrom: Input<Date> = Input.absent(),
    val dateTo: Input<Date> = Input.absent(),
    val accountKey: Input<Long> = Input.absent()
) : Query<GetStatementSummaryQuery.Data, GetStatementSummaryQuery.Data, Operation.Variables> {
  /**
   * Hands this operation to SimpleOperationResponseParser, which reads the response through
   * responseFieldMapper and decodes custom scalars with the given adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetStatementSummaryQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so byte input follows the same BufferedSource path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetStatementSummaryQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetStatementSummaryQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetStatementSummaryQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text (withQueryDocument true) and turns off automatic persisted queries.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes a variable only when its Input is defined. The GraphType tag chooses the scalar
    // adapter used to encode Date and Long values. For example, if only accountKey is given as 42,
    // the request variables hold accountKey alone.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (dateFrom.defined) {
        writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
      }
      if (dateTo.defined) {
        writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
      }
      if (accountKey.defined) {
        writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey.value)
      }
    }

    // Makes the same defined checks as marshaller, so this map and the written request always list
    // the same keys. The keys match the variable names in QUERY_DOCUMENT and in the filter
    // argument map of StatementView.
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        if (dateFrom.defined) {
          result["dateFrom"] = dateFrom.value
        }
        if (dateTo.defined) {
          result["dateTo"] = dateTo.value
        }
        if (accountKey.defined) {
          result["accountKey"] = accountKey.value
        }
        return result
      }
  }

  /**
   * Returns a fixed identifier for this operation, which Apollo sends in place of the query text
   * when persisted queries are used.
   */
  override fun operationId(): String = "53d972cf22c2834bb72b4799fb1b7d72774500b067beb339ee289f8c31e466ac"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point the response parser uses to build the root Data from the top-level reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Passes the caller's persisted-query and query-text flags straight to the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * Root of the response. statementView is nullable because its ResponseField is declared
   * optional.
   */
  class Data(
    val statementView: StatementView?
  ) : Operation.Data {
    /**
     * When statementView is null, writeObject receives a null marshaller, so the field is written
     * as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(fields[0], statementView?.marshaller())
    }

    override fun toString(): String {
      return "Data(statementView=$statementView)"
    }

    /**
     * The javaClass check makes an instance of any other class, subclasses included, compare
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other?.javaClass != this.javaClass) {
        return false
      }

      other as Data

      return statementView == other.statementView
    }

    override fun hashCode(): Int {
      return statementView?.hashCode() ?: 0
    }

    companion object {
      /**
       * Reads and writes index into this array, so its order must stay in line with invoke and
       * marshaller.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("statementView", "statementView", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val arg0 = reader.readObject<StatementView>(fields[0]) { reader ->
          StatementView(reader)
        }
        return Data(
          statementView = arg0
        )
      }
    }
  }

  /**
   * Middle level that carries statementTotals; __typename is required and is never null after
   * parsing.
   */
  class StatementView(
    val __typename: String,
    val statementTotals: StatementTotals?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeObject(fields[1], statementTotals?.marshaller())
    }

    override fun toString(): String {
      return "StatementView(__typename=$__typename, statementTotals=$statementTotals)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other?.javaClass != this.javaClass) {
        return false
      }

      other as StatementView

      if (__typename != other.__typename) {
        return false
      }
      if (statementTotals != other.statementTotals) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (statementTotals?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The argument map mirrors the filter in QUERY_DOCUMENT. Each entry refers to an operation
       * variable by name rather than holding a value, so the field's arguments are resolved from
       * the variables' valueMap.
       */
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forObject("statementTotals", "statementTotals", mapOf<String, Any>(
          "filter" to mapOf<String, Any>(
            "dateFrom" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "dateFrom"),
            "dateTo" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "dateTo"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"))), true, null)
      )

      operator fun invoke(reader: ResponseReader): StatementView {
        // __typename is declared non-optional, so a missing value fails here with a
        // NullPointerException.
        val arg0 = reader.readString(fields[0])!!

        val arg1 = reader.readObject<StatementTotals>(fields[1]) { reader ->
          StatementTotals(reader)
        }
        return StatementView(
          __typename = arg0,
          statementTotals = arg1
        )
      }
    }
  }

  /**
   * Holds the totals for the filtered statement. Every amount and the currency are nullable, so an
   * absent value stays null rather than becoming zero.
   */
  class StatementTotals(
    val __typename: String,
    val inBalance: BigDecimal?,
    val outBalance: BigDecimal?,
    val totalDebit: BigDecimal?,
    val totalCredit: BigDecimal?,
    /**
     * Currency
     */
    val ccy: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      // The cast holds because entries 1 to 4 are built with forCustomType. Reordering the array
      // would make it throw ClassCastException.
      writer.writeCustom(fields[1] as ResponseField.CustomTypeField, inBalance)
      writer.writeCustom(fields[2] as ResponseField.CustomTypeField, outBalance)
      writer.writeCustom(fields[3] as ResponseField.CustomTypeField, totalDebit)
      writer.writeCustom(fields[4] as ResponseField.CustomTypeField, totalCredit)
      writer.writeString(fields[5], ccy)
    }

    override fun toString(): String {
      return "StatementTotals(__typename=$__typename, inBalance=$inBalance, outBalance=$outBalance, totalDebit=$totalDebit, totalCredit=$totalCredit, ccy=$ccy)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other?.javaClass != this.javaClass) {
        return false
      }

      other as StatementTotals

      if (__typename != other.__typename) {
        return false
      }
      if (inBalance != other.inBalance) {
        return false
      }
      if (outBalance != other.outBalance) {
        return false
      }
      if (totalDebit != other.totalDebit) {
        return false
      }
      if (totalCredit != other.totalCredit) {
        return false
      }
      if (ccy != other.ccy) {
        return false
      }

      return true
    }

    /**
     * Combines the fields with the usual 31 multiplier, and a null field adds 0. This matches
     * equals, which compares the same six values.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (inBalance?.hashCode() ?: 0)
      result = 31 * result + (outBalance?.hashCode() ?: 0)
      result = 31 * result + (totalDebit?.hashCode() ?: 0)
      result = 31 * result + (totalCredit?.hashCode() ?: 0)
      result = 31 * result + (ccy?.hashCode() ?: 0)
      return result
    }

    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
            null),
        ResponseField.forCustomType("inBalance", "inBalance", null, true, GraphType.DECIMAL,
            null),
        ResponseField.forCustomType("outBalance", "outBalance", null, true,
            GraphType.DECIMAL, null),
        ResponseField.forCustomType("totalDebit", "totalDebit", null, true, GraphType.DECIMAL,
            null),
        ResponseField.forCustomType("totalCredit", "totalCredit", null, true,
            GraphType.DECIMAL, null),
        ResponseField.forString("ccy", "ccy", null, true, null)
      )

      /**
       * Reads the entries in array order: __typename first, then the four DECIMAL amounts through
       * the custom-type adapter, then ccy.
       */
      operator fun invoke(reader: ResponseReader): StatementTotals {
        val arg0 = reader.readString(fields[0])!!

        val arg1 = reader.readCustomType<BigDecimal>(fields[1] as
            ResponseField.CustomTypeField)

        val arg2 = reader.readCustomType<BigDecimal>(fields[2] as
            ResponseField.CustomTypeField)

        val arg3 = reader.readCustomType<BigDecimal>(fields[3] as
            ResponseField.CustomTypeField)

        val arg4 = reader.readCustomType<BigDecimal>(fields[4] as
            ResponseField.CustomTypeField)

        // ccy is optional and is passed on unchanged, null included.
        val arg5 = reader.readString(fields[5])
        return StatementTotals(
          __typename = arg0,
          inBalance = arg1,
          outBalance = arg2,
          totalDebit = arg3,
          totalCredit = arg4,
          ccy = arg5
        )
      }
    }
  }

  companion object {
    /**
     * Name reported to Apollo for this operation.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetStatementSummaryQuery"
    }

    /**
     * ${'$'} produces a literal dollar sign, since a bare $ starts a Kotlin string template.
     * trimMargin strips each line up to its '|', and minify then compacts the whitespace. The
     * selected field names must match the names in the fields arrays, or the readers find no
     * values.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetStatementSummaryQuery(${'$'}dateFrom:DateTimeOffset, ${'$'}dateTo:DateTimeOffset, ${'$'}accountKey:LongGraphType) {
      |  statementView {
      |    __typename
      |    statementTotals(filter: {dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, accountKey: ${'$'}accountKey}) {
      |      __typename
      |      inBalance
      |      outBalance
      |      totalDebit
      |      totalCredit
      |      ccy
      |    }
      |  }
      |}
      """.trimMargin()
    )
  }
}
