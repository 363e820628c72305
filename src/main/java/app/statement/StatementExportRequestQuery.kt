/*
 * Defines a GraphQL query operation for the Apollo runtime that requests a statement export,
 * filtered by an optional account key, date range and file type, and reads back a single optional
 * Long. Outgoing, the four Input arguments become the operation variables, and
 * OperationRequestBodyComposer joins them with the minified query document into the request body.
 * Incoming, parse hands the JSON to SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.read, then StatementView.read. Only arguments whose Input is
 * defined become variables, so an absent argument is left out of the request entirely.
 */
package app.statement

import app.banking.input.ExportFormat
import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Date
import okio.ByteString

/**
 * Every argument defaults to Input.absent(), so it is not sent. An Input that is defined but holds
 * null is still sent as an explicit null, because valueMap and the marshaller check only defined
 * and not the value.
 */
class StatementExportRequestQuery(
  val accountKey: Input<Long?> = Input.absent(),
  val dateFrom: Input<Date?> = Input.absent(),
  val dateTo: Input<Date?> = Input.absent(),
  val statementFileType: Input<ExportFormat?> =
      Input.absent(),
) : Query<StatementExportRequestQuery.Data, StatementExportRequestQuery.Data, Operation.Variables> {
  /**
   * Parses with this operation itself, so the field layout comes from responseFieldMapper and
   * custom scalars are decoded through the given adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<StatementExportRequestQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<StatementExportRequestQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters, so any custom scalar they do not cover cannot be read through this
   * overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<StatementExportRequestQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<StatementExportRequestQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same body as composeRequestBody(ScalarTypeAdapters) called with the default adapters: the full
   * query document is sent and persisted-query mode is off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variablesHolder: Operation.Variables = object : Operation.Variables() {
    // The map keys must match the variable names declared in QUERY_DOCUMENT and referenced in
    // StatementView's field arguments, or the server will not bind them.
    public override fun valueMap(): Map<String, Any?> {
      val values = mutableMapOf<String, Any?>()
      if (accountKey.defined) {
        values["accountKey"] = accountKey.value
      }
      if (dateFrom.defined) {
        values["dateFrom"] = dateFrom.value
      }
      if (dateTo.defined) {
        values["dateTo"] = dateTo.value
      }
      if (statementFileType.defined) {
        values["statementFileType"] = statementFileType.value
      }
      return values
    }

    // Writes the same defined variables as valueMap, but encodes each one for the wire. The scalar
    // type given to writeCustom selects the adapter used to serialise the value.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          if (accountKey.defined) {
            writer.writeCustom("accountKey", GraphType.LONGGRAPHTYPE, accountKey.value)
          }
          if (dateFrom.defined) {
            writer.writeCustom("dateFrom", GraphType.DATETIMEOFFSET, dateFrom.value)
          }
          if (dateTo.defined) {
            writer.writeCustom("dateTo", GraphType.DATETIMEOFFSET, dateTo.value)
          }
          if (statementFileType.defined) {
            // The enum is sent as its rawValue string. A defined Input holding null writes a null
            // value.
            writer.writeString("statementFileType", statementFileType.value?.rawValue)
          }
        }
      }
    }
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
   * The most general overload. The two shorter ones fix autoPersistQueries to false and
   * withQueryDocument to true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed identifier returned for every instance, whatever its variables.
   */
  override fun operationId(): String = "9fd45f549de3f60a5c883513225e699b37a5508a6388d2908b819e1ef9ce7bfb"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variablesHolder

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.read(responseReader)
  }

  /**
   * Two queries are equal when all four Inputs are equal, so identical argument sets compare equal
   * however they were built.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatementExportRequestQuery) return false
    if (accountKey != other.accountKey) return false
    if (dateFrom != other.dateFrom) return false
    if (dateTo != other.dateTo) return false
    if (statementFileType != other.statementFileType) return false
    return true
  }

  /**
   * Standard 31-multiplier fold over the same four fields that equals compares. With field hashes
   * a, b, c, d the result is ((a*31+b)*31+c)*31+d, with Int overflow wrapping silently.
   */
  override fun hashCode(): Int {
    var hash = accountKey.hashCode()
    hash = 31 * hash + dateFrom.hashCode()
    hash = 31 * hash + dateTo.hashCode()
    hash = 31 * hash + statementFileType.hashCode()
    return hash
  }

  override fun toString(): String {
    return "StatementExportRequestQuery(accountKey=$accountKey, dateFrom=$dateFrom, dateTo=$dateTo, statementFileType=$statementFileType)"
  }

  /**
   * Root of the response. statementView is null when the server returns no such object, because
   * its field is marked optional.
   */
  class Data(
    val statementView: StatementView?,
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Passes a null marshaller when statementView is null, so the writer emits a null for
          // that field.
          writer.writeObject(RESPONSE_FIELDS[0], statementView?.marshaller())
        }
      }
    }

    override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (statementView != other.statementView) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable receiver returns 0 for null, so a Data with no statementView
     * hashes to 0.
     */
    override fun hashCode(): Int = statementView.hashCode()

    override fun toString(): String = "Data(statementView=$statementView)"

    companion object {
      /**
       * Only one field, so index 0 in read and marshal always refers to statementView.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName =
              "statementView",
          fieldName = "statementView",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      fun read(reader: ResponseReader): Data {
        val statementView = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          StatementView.read(reader)
        }

        return Data(statementView)
      }
    }
  }

  /**
   * Holds the aliased export result. result is the Long returned by statementExportRequest, or
   * null when the server returns none.
   */
  class StatementView(
    val __typename: String,
    val result: Long?,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField, while
          // writeCustom requires the custom-type subclass built at index 1.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, result)
        }
      }
    }

    override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatementView) return false
      if (__typename != other.__typename) return false
      if (result != other.result) return false
      return true
    }

    override fun hashCode(): Int {
      var hash = __typename.hashCode()
      // A null result contributes 0, so two views that differ only in a null result hash the same.
      hash = 31 * hash + result.hashCode()
      return hash
    }

    override fun toString(): String =
        "StatementView(__typename=${__typename}, result=$result)"

    companion object {
      /**
       * Order is significant: index 0 is __typename and index 1 is the aliased export field, and
       * read and marshal both index into this array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName =
              "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forCustomType(
          responseName =
              "result",
          fieldName = "statementExportRequest",
          arguments = mapOf(
            "filter" to mapOf(
              "accountKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "accountKey"
              ),
              "dateFrom" to mapOf(
                "kind" to "Variable",
                "variableName" to "dateFrom"
              ),
              "dateTo" to mapOf(
                "kind" to "Variable",
                "variableName" to "dateTo"
              ),
              "statementFileType" to mapOf(
                "kind" to
                    "Variable",
                "variableName" to "statementFileType"
              )
            )
          ),
          optional = true,
          scalarType = GraphType.LONGGRAPHTYPE,
          conditions = null
        )
      )

      fun read(reader: ResponseReader): StatementView {
        // The !! throws if the server omits __typename, matching optional = false on that field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Decoded through the adapter registered for LONGGRAPHTYPE in the ScalarTypeAdapters
        // passed to parse.
        val result = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)

        return StatementView(__typename, result)
      }
    }
  }

  companion object {
    /**
     * Returned by name() for every instance. The string equals the operation name in
     * QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "StatementExportRequestQuery"
    }

    /**
     * Minified once, when the companion object is initialised. Each ${'$'} produces a literal
     * dollar sign, which would otherwise start a Kotlin string template inside the raw string.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query StatementExportRequestQuery(${'$'}accountKey: LongGraphType, ${'$'}dateFrom: DateTimeOffset, ${'$'}dateTo: DateTimeOffset, ${'$'}statementFileType: StatementFileTypes) {
        statementView {
          __typename
          result: statementExportRequest(filter: {accountKey: ${'$'}accountKey, dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo, statementFileType: ${'$'}statementFileType})
        }
      }
      """.trimIndent()
    )
  }
}
