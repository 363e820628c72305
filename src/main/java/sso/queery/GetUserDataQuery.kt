/*
 * Defines one GraphQL query that sends a single string variable, processReference, and reads back
 * a nullable commonServices object holding __typename and a nullable getUserData string. On the
 * request side, variables(), queryDocument() and the composeRequestBody overloads hand the query
 * to OperationRequestBodyComposer. On the response side, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and, nested inside
 * it, CommonServices. Each nested type's RESPONSE_FIELDS array is shared by its reader and its
 * marshaller, so the index used for a field must agree in both.
 */
package sso.queery

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetUserDataQuery(
    val processReference: String,
) : Query<GetUserDataQuery.Data, GetUserDataQuery.Data, Operation.Variables> {
  /**
   * JVM serialization skips this field because it is transient, and it reads processReference from
   * the enclosing query instead of holding its own value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a new map with exactly one entry.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["processReference"] = processReference
      return result
    }
    // Writes the same key and value as valueMap, so the map view and the marshalled view of the
    // variables stay consistent.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("processReference", this@GetUserDataQuery.processReference)
      }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = this.variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }

  /**
   * Data serves as both the raw and the wrapped data type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body is not set up for persisted queries and includes the full query text
   * rather than relying only on the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer, so a ByteString is parsed by the same BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  data class Data(
    val commonServices: CommonServices?,
  ) : Operation.Data {
    // If commonServices is null, the safe call passes a null marshaller, so the field is written
    // as null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.commonServices?.marshaller())
      }

    companion object {
        /**
         * commonServices is declared optional and takes no arguments.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("commonServices", "commonServices", null, true, null)
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Data = reader.run {
      // readObject runs the lambda only when the object is present in the response; otherwise
      // commonServices stays null.
      val commonServices: CommonServices? = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          CommonServices.invoke(reader)
        }
      	Data(commonServices)
      }
    }
  }

  /**
   * The default __typename applies only when an instance is built in code; the reader always
   * passes the parsed value.
   */
  data class CommonServices(
    val __typename: String = "CommonServices",
    val getUserData: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CommonServices.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@CommonServices.getUserData)
      }

    companion object {
        /**
         * __typename is declared non-optional, while getUserData is optional.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          // getUserData takes its processReference argument from the query variable
          ResponseField.forString("getUserData", "getUserData",
          	mapOf("processReference" to
          	mapOf("kind" to "Variable",
          	"variableName" to "processReference")), true, null)
        )

      fun Mapper(): ResponseFieldMapper<CommonServices> = ResponseFieldMapper { responseReader ->
        CommonServices.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): CommonServices = reader.run {
      // The !! throws if the response lacks __typename, matching its non-optional declaration.
      val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
      val getUserData: String? = reader.readString(RESPONSE_FIELDS[1])
      	CommonServices(__typename, getUserData)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "c4711ab42059907f607333bb0d0d1f39442f27e7b797a0958f405ce7291e3929"

    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not treat $processReference as a string
     * template, and the minifier compacts the whitespace of the trimmed document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getUserDataQuery(${'$'}processReference: String!) {
      |  commonServices {
      |    __typename
      |    getUserData(processReference:${'$'}processReference)
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUserDataQuery"
    }
  }
}
