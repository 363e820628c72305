/*
 * Sends a GraphQL query that takes one loan key, asks the server to refresh that loan's details
 * for signing, and turns the answer into nested Kotlin classes. Requests carry the minified query
 * text, a fixed operation id and the name; responses go through the parse overloads to the
 * response mapper. Data holds LoansView, which holds RefreshLoanDetailsForSign, whose Fragments
 * wrap an OperationQueryResult with the success flag, message, result code and statuses. Each
 * level reads itself in invoke by index into its RESPONSE_FIELDS and writes itself back through a
 * marshaller that uses the same order.
 */
package app.loan2

import app.banking.input.GraphType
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
 * Only loanKey is in the constructor, so two queries for the same loan are equal and hash alike;
 * variables sits in the body and takes no part in equals.
 */
data class RefreshLoanDetailsForSignQuery(
  val loanKey: Long
) : Query<RefreshLoanDetailsForSignQuery.Data, RefreshLoanDetailsForSignQuery.Data, Operation.Variables> {
  /**
   * The other three parse overloads all end here: the source is handed to
   * SimpleOperationResponseParser together with this operation, which then builds Data through
   * responseFieldMapper.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RefreshLoanDetailsForSignQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh okio Buffer so that they go through the stream-based parse
   * above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RefreshLoanDetailsForSignQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<RefreshLoanDetailsForSignQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<RefreshLoanDetailsForSignQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document rather than relying on persisted queries (autoPersistQueries
   * false, withQueryDocument true), with default scalar adapters; this is the same order of
   * arguments as the named overload further down.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Marked transient so the anonymous variables object is not serialized with the data class; it
   * is rebuilt from loanKey.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $loanKey name declared in the query document; a new map is built on
    // each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
        Any?>(
      "loanKey" to loanKey
    )

    // Writes loanKey as the custom scalar LONGGRAPHTYPE, to match the LongGraphType! declaration;
    // the scalar adapters passed to the composer decide how it is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { ResponseReader ->
    RefreshLoanDetailsForSignQuery.Data.invoke(ResponseReader)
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
   * Data is returned unchanged, so the operation's data type and its wrapped type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val loansView: LoansView?
  ) : Operation.Data {
    /**
     * A null loansView is written as a null object at the field's position.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = Data.RESPONSE_FIELDS
      ResponseWriter.writeObject(`$fields`[0], loansView?.marshaller())
    }

    companion object {
      /**
       * The single field is nullable (true) and has no arguments or conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loansView", "loansView", null, true, null)
      )

      /**
       * A null loansView is allowed, matching the nullable field declaration.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(

          loansView = reader.readObject(RESPONSE_FIELDS[0]) {reader ->
            LoansView.invoke(reader) }

      )
    }
  }

  data class LoansView(
    val `__typename`: String,
    val refreshLoanDetailsForSign: RefreshLoanDetailsForSign?
  ) {
    /**
     * Writes happen in the same order as RESPONSE_FIELDS: __typename at index 0, then the nested
     * object at index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = RefreshLoanDetailsForSignQuery.LoansView.RESPONSE_FIELDS
      ResponseWriter.writeString(`$fields`[0], `__typename`)
      ResponseWriter.writeObject(`$fields`[1], refreshLoanDetailsForSign?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's loanKey argument to the operation variable loanKey,
       * which connects this field to variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("refreshLoanDetailsForSign", "refreshLoanDetailsForSign", mapOf<String, Any?>(
            "loanKey" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "loanKey")), true, null)
      )

      /**
       * If the server leaves out __typename, the !! throws a NullPointerException, because the
       * field is declared non-null; refreshLoanDetailsForSign may be null.
       */
      operator fun invoke(reader: ResponseReader): LoansView = LoansView(
        `__typename` = reader.readString(LoansView.RESPONSE_FIELDS[0])!!,
        refreshLoanDetailsForSign = reader.readObject(RefreshLoanDetailsForSignQuery.LoansView.RESPONSE_FIELDS[1]) { ResponseReader ->
          RefreshLoanDetailsForSignQuery.RefreshLoanDetailsForSign.invoke(ResponseReader)
        }
      )
    }
  }

  data class RefreshLoanDetailsForSign(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    /**
     * After __typename, the fragment's marshaller writes its fields into the same writer, so the
     * fragment fields end up flat beside __typename and not as a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { ResponseWriter ->
      val `$fields`: Array<out ResponseField> = RefreshLoanDetailsForSignQuery.RefreshLoanDetailsForSign.RESPONSE_FIELDS
      ResponseWriter.writeString(`$fields`[0], `__typename`)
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
         * No type conditions are given (null), so the fragment is read whatever __typename the
         * object has.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! throws, so every RefreshLoanDetailsForSign must
         * carry an OperationQueryResult.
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
       * Fragments are read from the same reader as the RefreshLoanDetailsForSign result, since fragment fields sit
       * at the same level as __typename in the response.
       */
      operator fun invoke(reader: ResponseReader): RefreshLoanDetailsForSign = RefreshLoanDetailsForSign(
          `__typename` = reader.readString(RefreshLoanDetailsForSign.RESPONSE_FIELDS[0])!!,
          fragments = RefreshLoanDetailsForSignQuery.RefreshLoanDetailsForSign.Fragments.invoke(reader)
      )
    }
  }

  companion object {
    private const val OPERATION_ID: String = "18edb3a8a3f8e4034e42494fd1fe0fdf4118f9c61984a7c86188356facc2759d"

    /**
     * The ${'$'} gives a literal dollar sign for GraphQL variable syntax instead of Kotlin string
     * interpolation; the text is trimmed at its margin and minified once, when the companion is
     * first used.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query refreshLoanDetailsForSign(${'$'}loanKey: LongGraphType!) {
        |  loansView {
        |    __typename
        |    refreshLoanDetailsForSign(loanKey: ${'$'}loanKey) {
        |      __typename
        |      ...OperationQueryResult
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
     * Matches the operation name in the query document.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "refreshLoanDetailsForSign"
    }
  }
}
