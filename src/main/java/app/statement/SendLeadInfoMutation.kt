/*
 * Defines an Apollo GraphQL mutation that sends one lead request as the variable leadInfo and
 * reads back the status of that send. The constructor stores the request, and init wraps it in
 * Variables that both the request-body composer and the value map draw on. Responses flow through
 * parse into SimpleOperationResponseParser, which calls responseFieldMapper, which builds Data and
 * then the nested BusinessOffersMutation, Result and Fragments readers in turn. Each level's
 * marshaller writes the same fields back in the order its FIELDS array lists them.
 */
package app.statement

import app.banking.input.BusOfferLeadInfoRequest
import app.fragment3.OperationMutationResult
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.Transient
import okio.ByteString

/**
 * Instances are keyed only by leadInfo, which feeds the variables, equals, hashCode and toString.
 */
class SendLeadInfoMutation(
  leadInfo: BusOfferLeadInfoRequest
) : Mutation<SendLeadInfoMutation.Data, SendLeadInfoMutation.Data, Operation.Variables> {
  /**
   * The other parse overloads all end here: ByteString input is copied into an okio Buffer, and
   * calls without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendLeadInfoMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<SendLeadInfoMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<SendLeadInfoMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<SendLeadInfoMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Equivalent to composeRequestBody(DEFAULT): the query document is always included and
   * persisted-query mode is off.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Marked transient, so JVM serialization skips it; it is rebuilt only in init from leadInfo.
   */
  @Transient
  private val variables: Operation.Variables

  /**
   * Запрос лида
   */
  val leadInfo: BusOfferLeadInfoRequest

  init {
    this.leadInfo = leadInfo
    // The key "leadInfo" in both valueMap and marshaller must match the $leadInfo variable in
    // QUERY_DOCUMENT and the variableName in BusinessOffersMutation.FIELDS, or the server and the
    // field arguments will not resolve it.
    variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> =
          linkedMapOf<String, Any?>("leadInfo" to this@SendLeadInfoMutation.leadInfo)

      // The input object serializes itself through its own marshaller, so its fields are written
      // nested under "leadInfo".
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("leadInfo", this@SendLeadInfoMutation.leadInfo.marshaller())
        }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }

  /**
   * Data is both the raw and the wrapped data type, so wrapping returns its argument unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Lets callers choose persisted-query mode and whether the document text is sent, while reusing
   * this operation's name, id and variables.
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
   * Two mutations built from equal requests compare equal, which matches hashCode below.
   */
  override fun equals(other: Any?): Boolean = if (this === other) true else other is SendLeadInfoMutation && this.leadInfo.equals(other.leadInfo)

  override fun hashCode(): Int = leadInfo.hashCode()

  override fun toString(): String = "SendLeadInfoMutation(leadInfo=$leadInfo)"

  /**
   * businessOffersMutation is null when the server returns null, because its field is declared
   * optional (the fourth argument true).
   */
  data class Data(
    val businessOffersMutation: BusinessOffersMutation?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(FIELDS[0], this@Data.businessOffersMutation?.marshaller())
        }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("businessOffersMutation", "businessOffersMutation", null, true,
              null)
        )

      /**
       * The lambda runs only for a present object; a null field yields a null
       * businessOffersMutation.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          businessOffersMutation = reader.readObject<BusinessOffersMutation>(FIELDS[0]) { reader ->
            BusinessOffersMutation(reader)
          }
      )
    }
  }

  data class BusinessOffersMutation(
    val `__typename`: String,
    val result: Result?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], this@BusinessOffersMutation.`__typename`)
          writer.writeObject(FIELDS[1], this@BusinessOffersMutation.result?.marshaller())
        }

    companion object {
      /**
       * The response key "result" is an alias for the server field sendLeadInfo, whose argument
       * refers to the operation variable leadInfo instead of holding a literal value.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("result", "sendLeadInfo", mapOf<String, Any?>("leadInfo" to
              mapOf<String, Any?>("kind" to "Variable", "variableName" to "leadInfo")), true,
              null)
        )

      /**
       * __typename is non-optional, so a missing value fails here with a NullPointerException from
       * the !! operator.
       */
      operator fun invoke(reader: ResponseReader): BusinessOffersMutation = BusinessOffersMutation(
          `__typename` = reader.readString(FIELDS[0])!!,
          result = reader.readObject<Result>(FIELDS[1]) { reader ->
            Result(reader)
          }
      )
    }
  }

  /**
   * Результат
   */
  data class Result(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(FIELDS[0], this@Result.`__typename`)
          // Fragment fields are written flat into the same object as __typename, matching the
          // ...OperationMutationResult spread, not as a nested object.
          this@Result.fragments.marshaller().marshal(writer)
        }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Result = Result(
          `__typename` = reader.readString(FIELDS[0])!!,
          fragments = Fragments(
          reader)
      )
    }

    data class Fragments(
      val operationMutationResult: OperationMutationResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeFragment(this@Fragments.operationMutationResult.marshaller())
          }

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment field has no type conditions, so it is always read; a null result throws
          // at the !! operator.
          val operationMutationResult = reader.readFragment<OperationMutationResult>(FIELDS[0]) { reader ->
            OperationMutationResult(reader)
          }!!
          return Fragments(
            operationMutationResult = operationMutationResult
          )
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "f4393052c2c517a60ddabc95c03333b200c28b1a47a6f400a449a10b163d05c9"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign so Kotlin does not treat it as a
     * template, and trimMargin strips everything through each leading bar before minify compacts
     * the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation SendLeadInfoMutation(${'$'}leadInfo: BusOfferLeadInfoRequest!) {
    |  businessOffersMutation {
    |    __typename
    |    result: sendLeadInfo(leadInfo: ${'$'}leadInfo) {
    |      __typename
    |      ...OperationMutationResult
    |    }
    |  }
    |}
    |fragment OperationMutationResult on MutationResult {
    |  __typename
    |  isSuccess
    |  message
    |  resultCode
    |  resultStatus
    |  status
    |}
    """.trimMargin())

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendLeadInfoMutation"
    }
  }
}
