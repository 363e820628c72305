/*
 * Defines a GraphQL query for the Apollo runtime that sends one required string variable and reads
 * back an optional object holding a list of reporting codes. The query object supplies the
 * minified document, operation name, a fixed operation id and a variables object whose marshaller
 * writes swiftCode into the request. Parsing goes through DataMapper, which builds Data, then
 * TransfersView, then each ReportingCode through their companion invoke functions. Each of these
 * indexes its own RESPONSE_FIELDS array in the same order its marshaller writes them. Query
 * equality and hashing depend only on swiftCode.
 */
package app.statement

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
import okio.ByteString

/**
 * Two instances with the same swiftCode are equal, and the variables sent with the request are
 * derived from that one value.
 */
class GetTransferReportingCodesQuery(
  val swiftCode: String
) : Query<GetTransferReportingCodesQuery.Data, GetTransferReportingCodesQuery.Data, Operation.Variables> {
  /**
   * Hands this operation to the shared parser, which maps the JSON body through
   * responseFieldMapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferReportingCodesQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and reuses the stream overload, so every parse path
   * ends in the same parser.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetTransferReportingCodesQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default adapters; the document declares only String fields and no custom scalars.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetTransferReportingCodesQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetTransferReportingCodesQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the full document text is included, the same settings as the
   * adapters overload below.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Constant identifier for this operation, which the composer can send when persisted queries are
   * enabled.
   */
  override fun operationId(): String = "9d97907f836c708ff7adaaa0f981cfa56df354e1920f2be6752b37337f36e698"
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsed Data is returned unchanged, which is why the first two type parameters of Query are the
   * same type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $swiftCode variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
      "swiftCode" to swiftCode
    )

    override fun marshaller(): InputFieldMarshaller = SwiftCodeVariablesMarshaller(this@GetTransferReportingCodesQuery)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller turn on persisted queries and drop the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Only swiftCode is compared, which matches hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetTransferReportingCodesQuery) return false
    if (this.swiftCode != other.swiftCode) return false
    return true
  }

  override fun hashCode(): Int = swiftCode.hashCode()

  override fun toString(): String = "GetTransferReportingCodesQuery(swiftCode=$swiftCode)"

  /**
   * Root of the response; transfersView is null whenever the server returns null for it, since its
   * field is marked optional.
   */
  class Data(
    val transfersView: TransfersView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], transfersView?.marshaller())
    }

    companion object {
      /**
       * Arguments are response name, field name, no arguments, optional true and no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "transfersView",
          "transfersView",
          null,
          true,
          null
        )
      )

      /**
       * readObject opens a nested reader for the object and yields null when the field is null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val transfersView = reader.readObject<TransfersView>(RESPONSE_FIELDS[0]) { reader ->
          TransfersView(reader)
        }
        Data(
          transfersView = transfersView
        )
      }
    }

    /**
     * There is no identity shortcut, so equality rests only on transfersView; a null transfersView
     * hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
      if (other !is Data) return false
      if (this.transfersView != other.transfersView) return false
      return true
    }

    override fun hashCode(): Int = transfersView.hashCode()

    override fun toString(): String = "Data(transfersView=$transfersView)"
  }

  class TransfersView(
    val __typename: String,
    val reportingCodes: List<ReportingCode?>?
  ) {
    /**
     * A null list is written as null, and null items inside it are written as null objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], reportingCodes) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument is stored as a reference to the swiftCode variable rather than a literal
       * value, so it is resolved from the operation's variables.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList( 
          responseName = "reportingCodes",
          fieldName = "reportingCodes",
          arguments = mapOf(
            "swiftCode" to mapOf(
              "kind" to "Variable",
              "variableName" to "swiftCode"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): TransfersView = reader.run {
        // __typename is not optional, so a null here throws NullPointerException and parsing
        // fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The result holds null entries for null items and is null when the whole field is null.
        val reportingCodes = reader.readList<ReportingCode>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<ReportingCode> { reader ->
            ReportingCode(reader)
          }
        }
        TransfersView(
          __typename = __typename,
          reportingCodes = reportingCodes
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (other !is TransfersView) return false
      if (this.__typename != other.__typename) return false
      if (this.reportingCodes != other.reportingCodes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null list adds 0; for example, a __typename whose hash is 65 with a null list gives 65 *
      // 31 + 0 = 2015.
      result = result * 31 + reportingCodes.hashCode()
      return result
    }

    override fun toString(): String = "TransfersView(__typename=$__typename, reportingCodes=$reportingCodes)"
  }

  /**
   * Only __typename is required; code and description may each be null.
   */
  class ReportingCode(
    val __typename: String,
    val code: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      /**
       * Fields are read in RESPONSE_FIELDS order, the same order the marshaller writes them.
       */
      operator fun invoke(reader: ResponseReader): ReportingCode = reader.run {
        ReportingCode(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          code = reader.readString(RESPONSE_FIELDS[1]),
          description = reader.readString(RESPONSE_FIELDS[2])
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (other !is ReportingCode) return false
      if (this.__typename != other.__typename) return false
      if (this.code != other.code) return false
      if (this.description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null code or description contributes 0 to the hash.
      result = result * 31 + code.hashCode()
      result = result * 31 + description.hashCode()
      return result
    }

    override fun toString(): String = "ReportingCode(__typename=$__typename, code=$code, description=$description)"
  }

  /**
   * Entry point the parser calls; it holds no state, so a new instance per call is harmless.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = responseReader.run {
      // Data's constructor takes transfersView, so this call resolves to the companion invoke that
      // reads from the reader.
      Data(reader = this)
    }
  }

  /**
   * Writes the single input variable, so the request variables carry exactly one entry.
   */
  private class SwiftCodeVariablesMarshaller(private val query: GetTransferReportingCodesQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // swiftCode is a non-null String, so this never writes null for the required variable.
      writer.writeString("swiftCode", query.swiftCode)
    }
  }

  companion object {
    /**
     * Returns the same name that the query document declares.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetTransferReportingCodesQuery"
    }

    /**
     * Minified once when the class loads; each $ is escaped so Kotlin does not treat $swiftCode as
     * string interpolation.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query GetTransferReportingCodesQuery(\$swiftCode: String!) {\n" +
          "  transfersView {\n" +
          "    __typename\n" +
          "    reportingCodes : reportingCodes(swiftCode: \$swiftCode) {\n" +
          "      __typename\n" +
          "      code\n" +
          "      description\n" +
          "    }\n" +
          "  }\n" +
          "}"
    )
  }
}
