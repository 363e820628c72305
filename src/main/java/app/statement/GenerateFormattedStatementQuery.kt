/*
 * Defines a GraphQL query that asks the server to generate a formatted statement and returns a
 * nullable Long result. The caller fills up to five optional filter inputs, which variables()
 * exposes both as written request variables and as a plain map. The composeRequestBody overloads
 * hand this operation to OperationRequestBodyComposer. The parse overloads all end in
 * SimpleOperationResponseParser, which reads the reply through responseFieldMapper, then
 * Data.parse, then StatementView.parse. The query text, field descriptors and marshallers must
 * agree on the variable names accountKey, dateFrom, dateTo, repNo and statementFileType.
 */
package app.statement

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Date
import app.banking.input.ExportFormat
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer

/**
 * Every input defaults to Input.absent(), so a query built with no arguments sends no variables at
 * all.
 */
@Suppress("UNCHECKED_CAST", "unused")
data class GenerateFormattedStatementQuery(
  val accountKey: Input<Long> = Input.absent(),
  
  val dateFrom: Input<Date> = Input.absent(),
  
  val dateTo: Input<Date> = Input.absent(),
  
  val repNo: Input<Long> = Input.absent(),
  
   val statementFileType: Input<ExportFormat> = Input.absent()
) : Query<GenerateFormattedStatementQuery.Data, GenerateFormattedStatementQuery.Data, Operation.Variables> {
  /**
   * All other parse overloads funnel into this one, which reads the JSON reply and builds Data
   * through responseFieldMapper().
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateFormattedStatementQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GenerateFormattedStatementQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as Date and Long use only the default
   * adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GenerateFormattedStatementQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GenerateFormattedStatementQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default adapters and sends the full query document without auto-persisting, like
   * composeRequestBody(false, true, DEFAULT).
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  
  @Transient
  private val variablesHolder: Operation.Variables = object : Operation.Variables() {
    
    // Dates and longs are written as custom scalars tagged with their GraphType. The enum is sent
    // as its rawValue string, so a defined null enum writes null.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // A variable is written only when its Input flag defined is set, so an unset input is left out
          // of the request entirely, while a set one with a null value is still sent.
          if (accountKey.defined) {
            writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey.value)
          }
          if (dateFrom.defined) {
            writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
          }
          if (dateTo.defined) {
            writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
          }
          if (repNo.defined) {
            writer.writeCustom("repNo", GraphType.LONGGRAPHTYPE, repNo.value)
          }
          if (statementFileType.defined) {
            writer.writeString("statementFileType", statementFileType.value?.rawValue)
          }
        }
      }
    }
    
    // Follows the same defined checks as the marshaller, but stores the raw values, so
    // statementFileType appears here as the ExportFormat object, not its rawValue.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (accountKey.defined) {
        result["accountKey"] = accountKey.value
      }
      if (dateFrom.defined) {
        result["dateFrom"] = dateFrom.value
      }
      if (dateTo.defined) {
        result["dateTo"] = dateTo.value
      }
      if (repNo.defined) {
        result["repNo"] = repNo.value
      }
      if (statementFileType.defined) {
        result["statementFileType"] = statementFileType.value
      }
      return result
    }
  }
  
  
  /**
   * Same flags as the no-argument overload, but the caller chooses the scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }
  
  override fun name(): OperationName  = OPERATION_NAME
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Gives the response parser a mapper that builds Data from the top-level reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
    }
  }
  
  /**
   * Returns the same holder object on every call.
   */
  override fun variables(): Operation.Variables = variablesHolder
  
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }
  
  /**
   * Data is both the response type and the wrapped type, so the data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun operationId(): String = "af6cd90085a78a343108ee5ae2cbc46ca0d96809681b9fc1c533ffd7e091c4ea"
  
  /**
   * Data fetched back from the API, transformed into model objects.
   */
  data class Data(
    val statementView: StatementView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // If statementView is null, a null marshaller is passed, so the field is written as
          // null.
          writer.writeObject(FIELDS[0], statementView?.marshaller())
        }
      }
    }
    
    companion object  {
      /**
       * statementView is marked optional, so a missing or null object is allowed.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("statementView", "statementView", null, true, null))
      
      /**
       * The lambda passes a nested reader scoped to the statementView object to
       * StatementView.parse.
       */
      fun parse(reader: ResponseReader): GenerateFormattedStatementQuery.Data  {
        return GenerateFormattedStatementQuery.Data(statementView = reader.readObject<StatementView>(FIELDS[0]) { 
              reader -> StatementView.parse(reader) }
        )
      }
    }
  }
  
  /**
   * Holds the object type name and the alias result, which carries the value of
   * generateFormattedStatement.
   */
  data class StatementView(
    val __typename: String,
    val result: Long?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS[0], __typename)
          // The cast is needed because writing a custom scalar takes the CustomTypeField subtype.
          writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, result)
        }
      }
    }
    
    companion object  {
      /**
       * Maps the response key result to the field generateFormattedStatement. The argument map
       * copies the query's filter object, with each filter key pointing to the variable of the
       * same name.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType(
          "result", "generateFormattedStatement", 
          mapOf<String, Any>(
            "filter" to mapOf<String, Any>(
              "accountKey" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "accountKey"
              ), 
              "dateFrom" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "dateFrom"
              ), 
              "dateTo" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "dateTo"
              ), 
              "repNo" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "repNo"
              ), 
              "statementFileType" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "statementFileType"
              )
            )
          ), true, GraphType.LONGGRAPHTYPE, null)
      )
      
      fun parse(reader: ResponseReader): GenerateFormattedStatementQuery.StatementView  {
        // __typename is declared non-optional, so a missing value makes the !! operator throw
        // NullPointerException.
        val __typename = reader.readString(FIELDS[0])!!
        // Read as a LONGGRAPHTYPE custom scalar. The field is optional, so null is kept as null.
        val result = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)
        return GenerateFormattedStatementQuery.StatementView(__typename = __typename, result = result)
      }
    }
  }
  
  companion object  {
    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GenerateFormattedStatementQuery"
    }
    
    /**
     * The text is minified once, when the companion object is initialised. The escaped dollar
     * signs keep Kotlin from treating the variables as string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GenerateFormattedStatementQuery(\$accountKey: LongGraphType, \$dateFrom: DateTimeOffset, \$dateTo: DateTimeOffset, \$repNo: LongGraphType, \$statementFileType: StatementFileTypes) {\n  statementView {\n    __typename\n    result: generateFormattedStatement(filter: {accountKey: \$accountKey, dateFrom: \$dateFrom, dateTo: \$dateTo, repNo: \$repNo, statementFileType: \$statementFileType})\n  }\n}")
  }
}
