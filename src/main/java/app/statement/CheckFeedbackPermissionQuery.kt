/*
 * Defines a GraphQL query that asks cibQueryMobile which feedback kind canRateAppExtended gives
 * for an optional platform. The platform Input is kept by the data class and read by a variables
 * object created with the instance: both valueMap and the input marshaller add the platform only
 * when the Input is defined, and write the enum's rawValue onto the wire. The response string for
 * canRateAppExtended is turned back into a FeedbackKind through fromRawValue, and its field
 * definition names the platform variable as an argument, as the document does. Parsing and request
 * composition follow the same Query overrides as any other Apollo operation.
 */
package app.statement

import app.banking.input.ClientPlatform
import app.banking.input.FeedbackKind
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier

/**
 * When no platform is passed, the default Input.absent() is used, and whether the variable is sent
 * then depends only on its defined flag.
 */
data class CheckFeedbackPermissionQuery(
  val platform: Input<ClientPlatform> = Input.absent()
) : Query<CheckFeedbackPermissionQuery.Data, CheckFeedbackPermissionQuery.Data, Operation.Variables> {
  /**
   * The ByteString and no-adapter overloads below all delegate to this parser call.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CheckFeedbackPermissionQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CheckFeedbackPermissionQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CheckFeedbackPermissionQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CheckFeedbackPermissionQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the object built at construction, so valueMap and marshaller always reflect this
   * instance's platform.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // With the default Input.absent() the map comes out empty, and an Input defined with a null
    // value still adds the key, mapped to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The platform variable is only sent when the input was defined (field b), with its value in field a.
      if (platform.defined) {
        result["platform"] = platform.value
      }

      return result
    }

    // Writes the same single variable as valueMap, sending the enum as its rawValue string, or
    // null when the value is null.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (platform.defined) {
          writer.writeString("platform", platform.value?.rawValue)
        }
      }
    }
  }

  /**
   * The root result holds only cibQueryMobile, which may be null since its field is optional.
   */
  data class Data(
    val cibQueryMobile: CibQueryMobile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], cibQueryMobile?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("cibQueryMobile", "cibQueryMobile", null, true, null)
      )

      /**
       * CibQueryMobile is built only when the response contains the object; otherwise the property
       * stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        cibQueryMobile = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          CibQueryMobile(reader)
        }
      )
    }
  }

  data class CibQueryMobile(
    val __typename: String,
    val canRateAppExtended: FeedbackKind?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@CibQueryMobile.__typename)
        // The enum is written back as its raw string, the same form the reader expects to find.
        writer.writeString(RESPONSE_FIELDS[1], this@CibQueryMobile.canRateAppExtended?.rawValue)
      }
    }

    companion object {
      /**
       * The argument map tells the runtime that canRateAppExtended is called with the platform
       * variable, mirroring the argument written in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("canRateAppExtended", "canRateAppExtended",
            mapOf("platform" to mapOf("kind" to "Variable", "variableName" to "platform")),
            true, null)
      )

      /**
       * fromRawValue is applied only to a non-null string, so a missing value gives a null
       * canRateAppExtended without calling it.
       */
      operator fun invoke(reader: ResponseReader): CibQueryMobile = CibQueryMobile(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        canRateAppExtended = reader.readString(RESPONSE_FIELDS[1])?.let { FeedbackKind.fromRawValue(it) }
      )
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it must be kept in step with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "939c41fa96d42f9e6a4634973f47caa918d0ed9848db08fb8afd828a7caf48ab"

    /**
     * Inside the raw string, the dollar-sign expression yields a literal dollar sign, so the
     * document reads $platform rather than being treated as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query CheckFeedbackPermissionQuery(${'$'}platform: Platform) {
        |  cibQueryMobile {
        |    __typename
        |    canRateAppExtended(platform: ${'$'}platform)
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Supplies the operation name CheckFeedbackPermissionQuery, the same name the document
     * declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CheckFeedbackPermissionQuery"
    }
  }
}
