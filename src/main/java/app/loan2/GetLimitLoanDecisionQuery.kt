/*
 * Builds a GraphQL query that asks the server for a limit-loan decision for one offer number and
 * request identifier, and turns the JSON reply into nested Kotlin data classes. Apollo reads the
 * document, name, id and variables from this object, writes the variables through the variables
 * marshaller, and parses replies through responseFieldMapper. Parsing then descends through Data,
 * SelveViaView, GetLimitLoanDecision and OperationResult, each read by its companion invoke. In
 * each class, the RESPONSE_FIELDS array is shared by invoke and marshaller by index, so any
 * reordering must change both.
 */
package app.loan2

import app.banking.input.GraphType
import app.banking.input.ResultStatus3
import app.fragment3.OperationQueryResult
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
import okio.ByteString

/**
 * The two constructor values are the only inputs, and they end up in the $offerNo and
 * $requestIdentifier variables. Being a data class, two queries with equal values compare equal.
 */
data class GetLimitLoanDecisionQuery(
  val offerNo: Long,
  val requestIdentifier: String
) : Query<GetLimitLoanDecisionQuery.Data, GetLimitLoanDecisionQuery.Data, Operation.Variables> {
  /**
   * Hands the stream to Apollo's simple parser together with this operation, so the parser uses
   * responseFieldMapper and the given scalar adapters to build Data.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLimitLoanDecisionQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and passes them to the stream overload, so both overloads
   * share one parse path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetLimitLoanDecisionQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when no custom adapters are given.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetLimitLoanDecisionQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetLimitLoanDecisionQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * and not only the operation id.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Kept out of Java serialization. The object is created once per query and reads offerNo and
   * requestIdentifier from this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the variable names declared in QUERY_DOCUMENT, without the dollar sign.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
        Any?>(
      "offerNo" to offerNo,
      "requestIdentifier" to requestIdentifier
    )

    // offerNo is written as a custom scalar, so its encoding comes from whatever adapter the
    // scalarTypeAdapters map to GraphType.LONGGRAPHTYPE. requestIdentifier is written as a plain
    // string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("offerNo", GraphType.LONGGRAPHTYPE, offerNo)
      writer.writeString("requestIdentifier", requestIdentifier)
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo calls this mapper on the top-level response object, and the mapper starts the descent
   * through the nested invoke readers.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { ResponseReader ->
    GetLimitLoanDecisionQuery.Data.invoke(ResponseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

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
   * The parsed Data is also the wrapped data type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val selveViaView: SelveViaView?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = Data.RESPONSE_FIELDS
      // A null selveViaView writes a null object at index 0 rather than skipping the field.
      ResponseWriter.writeObject(`$fields`[0], selveViaView?.marshaller())
    }

    companion object {
      /**
       * The true flag marks selveViaView as optional, which is why invoke may return Data with a
       * null child.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("selveViaView", "selveViaView", null, true, null)
      )

      /**
       * A null selveViaView is allowed, matching the nullable field declaration.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(

          selveViaView = reader.readObject(RESPONSE_FIELDS[0]) {reader ->
            SelveViaView.invoke(reader) }

      )
    }
  }

  data class SelveViaView(
    val `__typename`: String,
    val getLimitLoanDecision: GetLimitLoanDecision?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = GetLimitLoanDecisionQuery.SelveViaView.RESPONSE_FIELDS
      // __typename is written first, so the field order follows RESPONSE_FIELDS.
      ResponseWriter.writeString(`$fields`[0], `__typename`)
      ResponseWriter.writeObject(`$fields`[1], getLimitLoanDecision?.marshaller())
    }

    companion object {
      /**
       * The arguments map names query variables instead of literal values, so the field's
       * arguments resolve against variables() when they are needed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("getLimitLoanDecision", "getLimitLoanDecision", mapOf<String, Any?>(
            "offerNo" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "offerNo"),
            "requestIdentifier" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "requestIdentifier")), true, null)
      )

      /**
       * __typename is declared non-optional, and the !! throws NullPointerException if the reply
       * omits it.
       */
      operator fun invoke(reader: ResponseReader): SelveViaView = SelveViaView(
        `__typename` = reader.readString(SelveViaView.RESPONSE_FIELDS[0])!!,
        getLimitLoanDecision = reader.readObject(GetLimitLoanDecisionQuery.SelveViaView.RESPONSE_FIELDS[1]) { ResponseReader ->
          GetLimitLoanDecisionQuery.GetLimitLoanDecision.invoke(ResponseReader)
        }
      )
    }
  }

  data class GetLimitLoanDecision(
    val `__typename`: String,
    val loanDecisionStatus: ResultStatus3?,
    val requestIdentifier: String?,
    val operationResult: OperationResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = GetLimitLoanDecisionQuery.GetLimitLoanDecision.RESPONSE_FIELDS
      ResponseWriter.writeString(`$fields`[0], `__typename`)
      ResponseWriter.writeString(`$fields`[1], loanDecisionStatus?.rawValue)
      ResponseWriter.writeString(`$fields`[2], requestIdentifier)
      ResponseWriter.writeObject(`$fields`[3], operationResult?.marshaller())
    }

    companion object {
      /**
       * loanDecisionStatus is the response key and status is the server field, which matches the
       * alias in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("loanDecisionStatus", "status", null, true, null),
          ResponseField.forString("requestIdentifier", "requestIdentifier", null, true, null),
          ResponseField.forObject("operationResult", "operationResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetLimitLoanDecision = GetLimitLoanDecision(
          `__typename` = reader.readString(GetLimitLoanDecision.RESPONSE_FIELDS[0])!!,
          loanDecisionStatus = reader.readString(GetLimitLoanDecision.RESPONSE_FIELDS[1])?.let{ ResultStatus3.fromRawValue(it) },
          requestIdentifier = reader.readString(GetLimitLoanDecision.RESPONSE_FIELDS[2]),
          operationResult =
              reader.readObject<OperationResult>(GetLimitLoanDecision.RESPONSE_FIELDS[3]) { ResponseReader ->
                GetLimitLoanDecisionQuery.OperationResult.invoke(ResponseReader)
              }
      )
    }
  }

  data class OperationResult(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = GetLimitLoanDecisionQuery.OperationResult.RESPONSE_FIELDS
      ResponseWriter.writeString(`$fields`[0], `__typename`)
      // The fragment writes its fields into the same writer, so its values sit flat in the
      // operationResult object and are not nested under a key.
      fragments.marshaller().marshal(ResponseWriter)
    }

    data class Fragments(
      val operationQueryResult: OperationQueryResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
        ResponseWriter.writeFragment(operationQueryResult.marshaller())
      }

      companion object {
        /**
         * Has no type conditions, so the fragment is read for every typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a missing OperationQueryResult into a NullPointerException, so
         * operationResult always carries complete fragment data whenever it is present.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            operationQueryResult = reader.readFragment<OperationQueryResult>(RESPONSE_FIELDS[0]) { ResponseReader ->
              OperationQueryResult.invoke(ResponseReader)
            }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is passed to Fragments, so the fragment fields are read from the same JSON
       * object as __typename.
       */
      operator fun invoke(reader: ResponseReader): OperationResult = OperationResult(
          `__typename` = reader.readString(OperationResult.RESPONSE_FIELDS[0])!!,
          fragments = GetLimitLoanDecisionQuery.OperationResult.Fragments.invoke(reader)
      )
    }
  }

  companion object {
    /**
     * Returned by operationId(). The query uses it as a fixed identifier string.
     */
    private const val OPERATION_ID: String = "746b1214d51d008429c1a8bff9feccdb9a4826f3bd4785a4d651e29456b7c1b6"

    /**
     * trimMargin removes the leading "|" margins, and ${'$'} produces a literal dollar sign so
     * Kotlin does not interpolate. The fragment definition is included, so the server receives
     * every piece that ...OperationQueryResult needs.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getLimitLoanDecision(${'$'}offerNo: LongGraphType!, ${'$'}requestIdentifier: String!) {
        |  selveViaView {
        |    __typename
        |    getLimitLoanDecision(offerNo: ${'$'}offerNo, requestIdentifier: ${'$'}requestIdentifier) {
        |      __typename
        |      loanDecisionStatus: status
        |      requestIdentifier
        |      operationResult {
        |        __typename
        |        ...OperationQueryResult
        |      }
        |    }
        |  }
        |}
        |fragment OperationQueryResult on QueryResult {
        |  __typename
        |  isSuccess
        |  message
        |  resultCode
        |  resultStatus
        |  status
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLimitLoanDecision"
    }
  }
}
