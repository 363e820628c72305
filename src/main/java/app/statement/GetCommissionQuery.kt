/*
 * Defines a GraphQL query that asks the server for a commission calculation under transfersView,
 * sending an optional commissionInput variable, and turns the reply into typed objects. Sending
 * works by handing this operation to OperationRequestBodyComposer, which reads the query text,
 * name and variables from it. Parsing works by handing it to SimpleOperationResponseParser, which
 * uses responseFieldMapper to call Data.parse, then TransfersView.parse, then
 * CommissionObject.parse. Each of those parsers reads fields in the order of its FIELDS array, and
 * each marshaller writes them back through the same array.
 */
package app.statement

import app.banking.input.CommissionInput
import app.banking.input.GraphType
import com.apollographql.apollo.api.Input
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
import java.math.BigDecimal
import okio.ByteString

/**
 * commissionInput defaults to absent, so the variable is omitted from the request; a defined Input
 * whose value is null is still written, as null.
 */
class GetCommissionQuery(
        val commissionInput: Input<CommissionInput?> = Input.absent()
) : Query<GetCommissionQuery.Data, GetCommissionQuery.Data, Operation.Variables> {
  /**
   * Passes this operation to the parser, which maps the response through responseFieldMapper and
   * the nested parse functions.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCommissionQuery.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so the BufferedSource overload does the work.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<GetCommissionQuery.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<GetCommissionQuery.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<GetCommissionQuery.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * from queryDocument().
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (commissionInput.defined) {
        writer.writeObject("commissionInput", commissionInput.value?.marshaller())
      }
    }

    // Mirrors the marshaller: the key exists only when the input is defined, and its value may be
    // null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (commissionInput.defined) {
        result["commissionInput"] = commissionInput.value
      }
      return result
    }
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
    Data.parse(
        responseReader)
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Passes both flags through unchanged, unlike the overloads above, which fix them.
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
   * Data needs no wrapping, so the parsed object is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is GetCommissionQuery) return false

    // Only commissionInput takes part in equality, which keeps hashCode below consistent with
    // equals.
    return commissionInput == other.commissionInput
  }

  override fun hashCode(): Int {
    return commissionInput.hashCode()
  }

  override fun operationId(): String{
     // Fixed identifier for this operation, returned as a constant string.
     return "9f6aa8446c0994ff86abd083a51c1b6a0cc7bc80f6980cf6e7dfddcae9c22054"
  }

  override fun toString(): String = "GetCommissionQuery(commissionInput=$commissionInput)"

  /**
   * Holds the transfersView object; commissionObject is the name under which the
   * calculateCommission result arrives.
   */
  class TransfersView(
    val typename: String,
    val commissionObject: CommissionObject?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      // A null commissionObject is written as a null object instead of calling a marshaller.
      writer.writeObject(FIELDS[1], commissionObject?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is TransfersView) return false

      return typename == other.typename &&
             commissionObject == other.commissionObject
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // With a null commissionObject the result is 31 times the typename hash plus 0.
      result = 31 * result + (commissionObject?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "TransfersView(__typename=$typename, commissionObject=$commissionObject)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("commissionObject", "calculateCommission",
            mapOf<String, Any>(
              "commissionInput" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "commissionInput"
              )
            ),
            true,
            null
        )
      )

      fun parse(reader: ResponseReader): TransfersView {
        val typename = reader.readString(FIELDS[0])
        val commissionObject = reader.readObject<CommissionObject> (FIELDS[1]) {
          reader ->
            CommissionObject.parse(
                reader)
        }
        return TransfersView(
            typename = typename!!,
            commissionObject =  commissionObject
        )
      }
    }
  }

  class Data(
    val transfersView: TransfersView?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], transfersView?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is Data) return false

      return transfersView == other.transfersView
    }

    /**
     * Kotlin's hashCode on a nullable receiver gives 0 when transfersView is null.
     */
    override fun hashCode(): Int  = transfersView.hashCode()

    override fun toString(): String = "Data(transfersView=$transfersView)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("transfersView", "transfersView", null, true, null)
      )

      fun parse(reader: ResponseReader): Data {

        // transfersView is declared nullable, so a null here yields Data with a null
        // transfersView.
        val transfersView = reader.readObject<TransfersView>(FIELDS[0]) { reader ->
          TransfersView.parse(
              reader)
        }
        return Data(
            transfersView = transfersView
        )
      }
    }
  }

  class CommissionObject(
    val typename: String,
    val commissionAmount: BigDecimal?,
    val isValidForCommission: Boolean?) {
    fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], typename)
      // writeCustom needs a CustomTypeField, which FIELDS[1] is because it was built with
      // forCustomType.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, commissionAmount)
      writer.writeBoolean(FIELDS[2], isValidForCommission)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is CommissionObject) return false

      return typename == other.typename &&
             commissionAmount == other.commissionAmount &&
             isValidForCommission == other.isValidForCommission
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (commissionAmount?.hashCode() ?: 0)
      // Each nullable field adds 0 when null, so two objects differing only in which nullable
      // field is null can share a hash.
      result = 31 * result + (isValidForCommission?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = 
        "CommissionObject(__typename=$typename, commissionAmount=$commissionAmount," +
            " isValidForCommission=$isValidForCommission)"

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("commissionAmount", "commissionAmount", null, true,
            GraphType.DECIMAL, null),
        ResponseField.forBoolean("isValidForCommission", "isValidForCommission", null, true, null)
      )

      fun parse(reader: ResponseReader): CommissionObject {

        val typename = reader.readString(FIELDS[0])
        // The same cast as in the marshaller, since readCustomType also requires a
        // CustomTypeField.
        val commissionAmount = reader.readCustomType<BigDecimal>(FIELDS[1] as ResponseField.CustomTypeField)
        val isValidForCommission = reader.readBoolean(FIELDS[2])
        return CommissionObject(
            typename = typename!!,
            commissionAmount =  commissionAmount,
            isValidForCommission = isValidForCommission
        )
      }
    }
  }


  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string so the GraphQL variable syntax
     * survives Kotlin string templates; trimMargin removes the leading bars and minify then
     * compacts the whitespace before sending.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetCommissionQuery(${'$'}commissionInput: CommissionInput) {
          |  transfersView {
          |    __typename
          |    commissionObject: calculateCommission(commissionInput: ${'$'}commissionInput) {
          |      __typename
          |      commissionAmount
          |      isValidForCommission
          |    }
          |  }
          |}
      """.trimMargin())

    /**
     * Name returned by name(), matching the operation name in the query text.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCommissionQuery"
    }
  }
}
