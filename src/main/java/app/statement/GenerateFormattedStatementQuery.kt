package app.statement

import a3.f_2
import a3.g_2
import a3.k_2
import a3.m_2
import a3.n_2
import a3.o
import a3.p_2
import java.util.Date
import app.banking.input.ExportFormat
import app.banking.input.GraphType
import t70.h_2
import y2.l_2
import y2.p_2
import y2.q_2
import y2.s_2
import y2.u_2

@Suppress("UNCHECKED_CAST", "unused")
data class GenerateFormattedStatementQuery(
  val accountKey: l_2<Long> = l_2.c.a(),
  
  val dateFrom: l_2<Date> = l_2.c.a(),
  
  val dateTo: l_2<Date> = l_2.c.a(),
  
  val repNo: l_2<Long> = l_2.c.a(),
  
   val statementFileType: l_2<ExportFormat> = l_2.c.a()
) : q_2<GenerateFormattedStatementQuery.Data, GenerateFormattedStatementQuery.Data, y2.o.c_2> {
  
  /**
   * Transient keeps the anonymous variables object out of serialization; it reads the outer fields
   * when called, not when built.
   */
  @Transient
  private val variablesHolder: y2.o.c_2 = object : y2.o.c_2() {
    
    override fun marshaller(): f_2 {
      return object : f_2 {
        override fun marshal(writer: g_2) {
          // A variable is written only when its l_2 flag b is set, so an unset input is left out
          // of the request entirely, while a set one with a null value is still sent.
          if (accountKey.b) {
            writer.c("accountKey", GraphType.LONGGRAPHTYPE, accountKey.a)
          }
          if (dateFrom.b) {
            writer.c("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.a)
          }
          if (dateTo.b) {
            writer.c("dateTo", GraphType.DATETIMEOFFSET, dateTo.a)
          }
          if (repNo.b) {
            writer.c("repNo", GraphType.LONGGRAPHTYPE, repNo.a)
          }
          if (statementFileType.b) {
            // The enum goes over the wire as its rawValue string, while valueMap keeps the
            // ExportFormat itself.
            writer.a("statementFileType", statementFileType.a?.rawValue)
          }
        }
      }
    }
    
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (accountKey.b) {
        result["accountKey"] = accountKey.a
      }
      if (dateFrom.b) {
        result["dateFrom"] = dateFrom.a
      }
      if (dateTo.b) {
        result["dateTo"] = dateTo.a
      }
      if (repNo.b) {
        result["repNo"] = repNo.a
      }
      if (statementFileType.b) {
        result["statementFileType"] = statementFileType.a
      }
      return result
    }
  }
  
  
  override fun composeRequestBody(scalarTypeAdapters: u_2): h_2 {
    // This overload never asks for automatic query persistence and always includes the query
    // document.
    return a3.h_2.a(this, false, true, scalarTypeAdapters)
  }
  
  override fun name(): p_2  = OPERATION_NAME
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun responseFieldMapper(): m_2<Data> {
    return object : m_2<Data> {
      override fun map(responseReader: o): Data = Data.parse(responseReader)
    }
  }
  
  override fun variables(): y2.o.c_2 = variablesHolder
  
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: u_2
  ): h_2 {
    return a3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }
  
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * This id identifies the exact query text for persisted-query requests; it has to change
   * whenever QUERY_DOCUMENT changes.
   */
  override fun operationId(): String = "af6cd90085a78a343108ee5ae2cbc46ca0d96809681b9fc1c533ffd7e091c4ea"
  
  /**
   * Data fetched back from the API, transformed into model objects.
   */
  data class Data(
    val statementView: StatementView?
  ) : y2.o.b_2 {
    override fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: p_2) {
          writer.c(FIELDS[0], statementView?.marshaller())
        }
      }
    }
    
    companion object  {
      private val FIELDS: Array<s_2> = arrayOf(
        s_2.g.g("statementView", "statementView", null, true, null))
      
      fun parse(reader: o): GenerateFormattedStatementQuery.Data  {
        // A missing or null statementView gives Data with statementView null; the nested parse
        // runs only for a present object.
        return GenerateFormattedStatementQuery.Data(statementView = reader.f<StatementView>(FIELDS[0]) { 
              reader -> StatementView.parse(reader) }
        )
      }
    }
  }
  
  data class StatementView(
    val __typename: String,
    val result: Long?
  ) {
    fun marshaller(): n_2 {
      return object : n_2 {
        override fun marshal(writer: p_2) {
          writer.f(FIELDS[0], __typename)
          // The cast is needed because writing a custom scalar takes the s_2.d_2 subtype.
          writer.e(FIELDS[1] as s_2.d_2, result)
        }
      }
    }
    
    companion object  {
      private val FIELDS: Array<s_2> = arrayOf(
        s_2.g.h("__typename", "__typename", null, false, null),
        s_2.g.b(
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
      
      fun parse(reader: o): GenerateFormattedStatementQuery.StatementView  {
        // The __typename field is declared non-null, so a response without it fails here with a
        // NullPointerException.
        val __typename = reader.j(FIELDS[0])!!
        // A null result is kept as null rather than turned into zero.
        val result = reader.c<Long>(FIELDS[1] as s_2.d_2)
        return GenerateFormattedStatementQuery.StatementView(__typename = __typename, result = result)
      }
    }
  }
  
  companion object  {
    private val OPERATION_NAME: p_2 = object : p_2 {
      override fun name(): String = "GenerateFormattedStatementQuery"
    }
    
    /**
     * The variable names and types here must match the marshaller keys, valueMap keys and the
     * "variableName" entries in StatementView's FIELDS; renaming one without the others sends a
     * variable the query never declares.
     */
    private val QUERY_DOCUMENT: String = k_2.a("query GenerateFormattedStatementQuery(\$accountKey: LongGraphType, \$dateFrom: DateTimeOffset, \$dateTo: DateTimeOffset, \$repNo: LongGraphType, \$statementFileType: StatementFileTypes) {\n  statementView {\n    __typename\n    result: generateFormattedStatement(filter: {accountKey: \$accountKey, dateFrom: \$dateFrom, dateTo: \$dateTo, repNo: \$repNo, statementFileType: \$statementFileType})\n  }\n}")
  }
}
