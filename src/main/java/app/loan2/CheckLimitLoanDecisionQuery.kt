/*
 * Builds the checkLimitLoanDecision GraphQL query for the Apollo runtime and turns its JSON reply
 * into typed objects. The outer class holds the four variables. Its Variables object writes them
 * into the request body and exposes them as a map, and the companion supplies the query text, id
 * and name. Every parse overload feeds SimpleOperationResponseParser, which calls
 * responseFieldMapper and so starts Data.read. Data.read reads down through SelveViaView,
 * CheckLimitLoanDecision, OperationResult and Fragments, each class reading its fields by index
 * from its own RESPONSE_FIELDS. Each marshaller walks the same tree back out in the same field
 * order.
 */
package app.loan2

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
import app.fragment3.OperationQueryResult
import java.math.BigDecimal
import okio.ByteString
import app.banking.input.CheckLoanInfoRequest
import app.banking.input.ErrorAction
import app.banking.input.GraphType

/**
 * Holds the four values sent as GraphQL variables. equals, hashCode and toString all use exactly
 * these four, so two queries built from equal inputs compare equal.
 */
class CheckLimitLoanDecisionQuery(
  val info: CheckLoanInfoRequest,
  val decisionNo: BigDecimal,
  val decisionScheme: String,
  val requestIdentifier: String
) : Query<CheckLimitLoanDecisionQuery.Data, CheckLimitLoanDecisionQuery.Data, Operation.Variables> {
  /**
   * Reads the JSON reply from the stream and builds Data through responseFieldMapper. The other
   * three parse overloads all end here.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CheckLimitLoanDecisionQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CheckLimitLoanDecisionQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller passes no adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CheckLimitLoanDecisionQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Same default as the line above, but the call goes through the ByteString overload and its
   * buffer copy.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CheckLimitLoanDecisionQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and leaves automatic persisted queries off, with the default scalar
   * adapters. It gives the same result as the adapter overload called with DEFAULT.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * No wrapping is needed, so parsed Data is returned unchanged and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Gives the parser Data.read as its entry point into the nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    responseReader->
    Data.read(responseReader)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * The two flags pass straight to the composer: one chooses whether the query text is sent, the
   * other whether the request is marked for persisted queries.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Writes each variable under the name the query document declares for it. Renaming one here
    // without changing QUERY_DOCUMENT would leave the server without that variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer->
      writer.writeObject("info", info.marshaller())
      // decisionNo is sent as the custom Decimal scalar through GraphType.DECIMAL, so the scalar
      // adapters in use decide its JSON form.
      writer.writeCustom("decisionNo", GraphType.DECIMAL, decisionNo)
      writer.writeString("decisionScheme", decisionScheme)
      writer.writeString("requestIdentifier", requestIdentifier)
    }

    // Builds a new map on every call. info goes in as the input object itself, not as its
    // serialized fields.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["info"] = info
      result["decisionNo"] = decisionNo
      result["decisionScheme"] = decisionScheme
      result["requestIdentifier"] = requestIdentifier

      return result
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheckLimitLoanDecisionQuery) return false

    if(info!=other.info) return false

    if(decisionNo!=other.decisionNo) return false

    if(decisionScheme!=other.decisionScheme) return false

    if(requestIdentifier!=other.requestIdentifier) return false

    return true
  }

  /**
   * Combines the same four fields that equals compares, in the same order, using the usual 31
   * multiplier. Equal queries therefore give equal hashes.
   */
  override fun hashCode(): Int {
    var result = info.hashCode()
    result = 31 * result + decisionNo.hashCode()
    result = 31 * result + decisionScheme.hashCode()
    result = 31 * result + requestIdentifier.hashCode()
    return result
  }

  override fun toString(): String = "CheckLimitLoanDecisionQuery(info=$info, decisionNo=$decisionNo, decisionScheme=$decisionScheme, requestIdentifier=$requestIdentifier)"

  /**
   * Holds the operationResult object: its __typename plus the OperationQueryResult fragment read
   * from the same JSON object.
   */
  class OperationResult(
    val typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      // The fragment writes its fields into the same writer, so they sit beside __typename rather
      // than inside a nested object.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OperationResult) return false

      if(typename!=other.typename) return false

      if(fragments!=other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + fragments.hashCode()
      return result
    }

    override fun toString(): String = "OperationResult(__typename=$typename, fragments=$fragments)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * __typename is declared non-null, so the !! makes a missing value fail parsing with a
       * NullPointerException.
       */
      fun read(reader: ResponseReader): OperationResult {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader, and so from the same JSON object, after
        // __typename.
        val fragments = Fragments.read(reader)

        return OperationResult(
          typename = typename,
          fragments = fragments
        )
      }
    }

    /**
     * Holds the single fragment that OperationResult spreads into its selection.
     */
    class Fragments(
      val operationQueryResult: OperationQueryResult
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer->
        writer.writeFragment(operationQueryResult.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if(operationQueryResult!=other.operationQueryResult) return false

        return true
      }

      override fun hashCode(): Int {
        return operationQueryResult.hashCode()
      }

      override fun toString(): String = "Fragments(operationQueryResult=$operationQueryResult)"

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun read(reader: ResponseReader): Fragments {
          // readFragment maps the object through OperationQueryResult.read. The !! makes a null
          // result fail parsing with a NullPointerException.
          val operationQueryResult = reader.readFragment<OperationQueryResult>(RESPONSE_FIELDS[0]) { reader->OperationQueryResult.read(reader) }!!

          return Fragments(
            operationQueryResult = operationQueryResult
          )
        }
      }
    }
  }

  /**
   * Result of the decision call. Every field except __typename is nullable and is read as null
   * when it is absent or null in the reply.
   */
  class CheckLimitLoanDecision(
    val typename: String,
    val loanInfoStatus: ErrorAction?,
    val requestIdentifier: String?,
    val operationResult: OperationResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      // Writes the enum back as its rawValue string, the same form that read turns into an
      // ErrorAction.
      writer.writeString(RESPONSE_FIELDS[1], loanInfoStatus?.rawValue)
      writer.writeString(RESPONSE_FIELDS[2], requestIdentifier)
      writer.writeObject(RESPONSE_FIELDS[3], operationResult?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CheckLimitLoanDecision) return false

      if(typename!=other.typename) return false

      if(loanInfoStatus!=other.loanInfoStatus) return false

      if(requestIdentifier!=other.requestIdentifier) return false

      if(operationResult!=other.operationResult) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (loanInfoStatus?.hashCode() ?: 0)
      result = 31 * result + (requestIdentifier?.hashCode() ?: 0)
      result = 31 * result + (operationResult?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "CheckLimitLoanDecision(__typename=$typename, loanInfoStatus=$loanInfoStatus, requestIdentifier=$requestIdentifier, operationResult=$operationResult)"

    companion object {
      /**
       * Index order here must match read and marshaller. loanInfoStatus is an alias of the schema
       * field status, as in "loanInfoStatus: status" in the query text.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forEnum("loanInfoStatus", "status", null, true, null), ResponseField.forString("requestIdentifier", "requestIdentifier", null,
            true, null), ResponseField.forObject("operationResult", "operationResult", null, true,
          null))

      fun read(reader: ResponseReader): CheckLimitLoanDecision {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null status stays null, because the let only runs on a non-null string.
        val loanInfoStatus = reader.readString(RESPONSE_FIELDS[1])?.let{ErrorAction.fromRawValue(it)}
        val requestIdentifier = reader.readString(RESPONSE_FIELDS[2])
        // readObject calls OperationResult.read on the nested object, or yields null when
        // operationResult is null.
        val operationResult = reader.readObject<OperationResult>(RESPONSE_FIELDS[3]) { reader->OperationResult.read(reader) }

        return CheckLimitLoanDecision(
          typename = typename,
          loanInfoStatus = loanInfoStatus,
          requestIdentifier = requestIdentifier,
          operationResult = operationResult
        )
      }
    }
  }

  /**
   * Wraps the top-level selveViaView object that carries the checkLimitLoanDecision field.
   */
  class SelveViaView(
    val typename: String,
    val checkLimitLoanDecision: CheckLimitLoanDecision?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      writer.writeObject(RESPONSE_FIELDS[1], checkLimitLoanDecision?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SelveViaView) return false

      if(typename!=other.typename) return false

      if(checkLimitLoanDecision!=other.checkLimitLoanDecision) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (checkLimitLoanDecision?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "SelveViaView(__typename=$typename, checkLimitLoanDecision=$checkLimitLoanDecision)"

    companion object {
      /**
       * The arguments map marks each of the four checkLimitLoanDecision arguments as a reference
       * to the query variable of the same name. For example, info points to the variable info, so
       * these names must stay in step with the Variables marshaller and the query text.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("checkLimitLoanDecision", "checkLimitLoanDecision", mapOf<String, Any> (
        "info" to mapOf<String, Any>(
      "kind" to "Variable",
      "variableName" to "info"
      ),
      "decisionNo" to mapOf<String, Any>(
      "kind" to "Variable",
      "variableName" to "decisionNo"
      ),
      "decisionScheme" to mapOf<String, Any>(
      "kind" to "Variable",
      "variableName" to "decisionScheme"
      ),
      "requestIdentifier" to mapOf<String, Any>(
      "kind" to "Variable",
      "variableName" to "requestIdentifier"
      )
      ), true, null))

      fun read(reader: ResponseReader): SelveViaView {
        val typename = reader.readString(RESPONSE_FIELDS[0])!!
        val checkLimitLoanDecision = reader.readObject<CheckLimitLoanDecision>(RESPONSE_FIELDS[1]) { reader->CheckLimitLoanDecision.read(reader) }

        return SelveViaView(
          typename = typename,
          checkLimitLoanDecision = checkLimitLoanDecision
        )
      }
    }
  }

  /**
   * Root of the parsed reply. Only the selveViaView field is read from the data object.
   */
  class Data(
    val selveViaView: SelveViaView?
  ) : Operation.Data {
    /**
     * Writes the tree back from the root. Each level calls its child's marshaller, or writes null
     * where the child is null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0], selveViaView?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if(selveViaView!=other.selveViaView) return false

      return true
    }

    override fun hashCode(): Int {
      return selveViaView?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(selveViaView=$selveViaView)"

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("selveViaView", "selveViaView", null, true, null)
      )

      fun read(reader: ResponseReader): Data {
        // A null or missing selveViaView gives Data with a null field rather than an error.
        val selveViaView = reader.readObject<SelveViaView>(RESPONSE_FIELDS[0]) { reader->SelveViaView.read(reader) }

        return Data(
          selveViaView = selveViaView
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The string is used as given.
     */
    const val OPERATION_ID: String = "f5d2c11fbcba94f71c05a269c95653070408d6fa67a768e943c2187c1dbcede2"

    /**
     * Minified once, when the companion loads. The text declares all four variables non-null and
     * includes the OperationQueryResult fragment that Fragments reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      query checkLimitLoanDecision(${'$'}info: CheckLoanInfoRequest!, ${'$'}decisionNo: Decimal!, ${'$'}decisionScheme: String!, ${'$'}requestIdentifier: String!) {
        selveViaView {
          __typename
          checkLimitLoanDecision(info: ${'$'}info, decisionNo: ${'$'}decisionNo, decisionScheme: ${'$'}decisionScheme, requestIdentifier: ${'$'}requestIdentifier) {
            __typename
            loanInfoStatus: status
            requestIdentifier
            operationResult {
              __typename
              ...OperationQueryResult
            }
          }
        }
      }
      fragment OperationQueryResult on QueryResult {
        __typename
        isSuccess
        message
        resultCode
        resultStatus
        status
      }
    """.trimIndent())

    /**
     * Returned by name(). Its value matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "checkLimitLoanDecision"
    }
  }
}
