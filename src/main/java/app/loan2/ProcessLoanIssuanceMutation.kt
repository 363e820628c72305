/*
 * Wraps one GraphQL mutation for the Apollo runtime: the four constructor values go out as request
 * variables, and the reply is read back into a tree of nested classes. Reading starts at
 * responseFieldMapper and goes through Data, LoansMutation, Result and Fragments, each built by
 * its companion invoke from the same ResponseReader. Each class's marshaller writes its fields in
 * the same order as its selections array. Inputs are fixed at construction, so equals and hashCode
 * may treat an instance as a plain value.
 */
package app.loan2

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
import app.fragment3.OperationMutationResult
import app.banking.input.GraphType
import app.banking.input.ScaConfirmationModel
import java.math.BigDecimal
import okio.ByteString

/**
 * The type arguments make the parsed response type and the wrapped data type both Data, which is
 * why wrapData can return its argument as is.
 */
class ProcessLoanIssuanceMutation(
  val loanKey: Long,
  val amount: BigDecimal,
  val ccy: String,
  val scaConfirmation: ScaConfirmationModel,
) : Mutation<ProcessLoanIssuanceMutation.Data, ProcessLoanIssuanceMutation.Data, Operation.Variables> {
  /**
   * The parser fetches the field mapper from this operation, so every parse overload below ends up
   * in Data.invoke.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ProcessLoanIssuanceMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource, then goes
   * through the adapter-taking overload above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<ProcessLoanIssuanceMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so adapters the caller registered elsewhere play no part in
   * this parse.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ProcessLoanIssuanceMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ProcessLoanIssuanceMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the parameter names of the three-argument overload, false turns automatic persisted
   * queries off and true puts the full query document in the body.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true,
        scalarTypeAdapters)
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Root of response reading: each nested object is built only through its companion invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader-> Data.invoke(responseReader)
  }

  override fun variables(): Operation.Variables = variableValues

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Compares amount with BigDecimal.equals, which also checks scale, so amounts of 1.0 and 1.00
   * make two mutations unequal.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is ProcessLoanIssuanceMutation) return false
    val that = other
    if(loanKey != that.loanKey) return false
    if(amount != that.amount) return false
    if(ccy != that.ccy) return false
    if(scaConfirmation != that.scaConfirmation) return false
    return true
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Combines the same four fields that equals compares, using the 31-multiplier pattern, so equal
   * instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = loanKey.hashCode()
    result = result * 31 + amount.hashCode()
    result = result * 31 + ccy.hashCode()
    result = result * 31 + scaConfirmation.hashCode()
    return result
  }

  override fun operationId(): String = OPERATION_ID

  override fun toString(): String {
    return "ProcessLoanIssuanceMutation(loanKey=$loanKey, amount=$amount, ccy=$ccy, scaConfirmation=$scaConfirmation)"
  }

  class LoansMutation(
    val __typename: String,
    val result: Result?,
  ) {
    /**
     * Writes __typename first and then result, matching selections; a null result is written as a
     * null object.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(selections[0], __typename)
        writer.writeObject(selections[1], result?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is LoansMutation) return false
      val that = other
      if(__typename != that.__typename) return false
      if(result != that.result) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null result adds 0, so two LoansMutation values with the same __typename and no result
      // hash alike.
      result = result * 31 + (this.result?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "LoansMutation(__typename=$__typename, result=$result)"
    }

    companion object {
      /**
       * The second entry maps the response key result to the server field processLoanIssuance, and
       * each argument refers to a variable by name, so these names must match the keys used in
       * variableValues.
       */
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "processLoanIssuance", mapOf<String, Any>("loanKey" to mapOf("kind" to "Variable",
            "variableName" to "loanKey"), "amount" to mapOf("kind" to "Variable", "variableName" to
            "amount"), "ccy" to mapOf("kind" to "Variable", "variableName" to "ccy"),
            "scaConfirmation" to mapOf("kind" to "Variable", "variableName" to "scaConfirmation")), true,
            null)
      )

      operator fun invoke(reader: ResponseReader): LoansMutation {
        // The !! throws a NullPointerException if the reply has no __typename, while a missing or
        // null result is accepted.
        val typename = reader.readString(selections[0])!!
        val result = reader.readObject<Result>(selections[1]) { responseReader ->
          Result.invoke(responseReader)
        }
        return LoansMutation(typename, result)
      }
    }
  }

  class Data(
    val loansMutation: LoansMutation?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeObject(selections[0], loansMutation?.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false
      val that = other
      if(loansMutation != that.loansMutation) return false
      return true
    }

    override fun hashCode(): Int = loansMutation?.hashCode() ?: 0

    override fun toString(): String = "Data(loansMutation=$loansMutation)"

    companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loansMutation", "loansMutation", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null or absent loansMutation yields Data(null) rather than an error.
        val loansMutation = reader.readObject<LoansMutation>(selections[0]) { responseReader ->
          LoansMutation.invoke(responseReader)
        }
        return Data(loansMutation)
      }
    }
  }

  class Result(
    val __typename: String,
    val fragments: Fragments,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeString(selections[0], __typename)
        // Fragment fields go straight into the same writer, not under a nested key, because in the
        // reply they sit at the same level as __typename.
        fragments.marshaller().marshal(writer)
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Result) return false
      val that = other
      if(__typename != that.__typename) return false
      if(fragments != that.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + fragments.hashCode()
      return result
    }

    override fun toString(): String = "Result(__typename=$__typename, fragments=$fragments)"

    companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Result {
        val typename = reader.readString(selections[0])!!
        // Passes the same reader, since the fragment's fields are read from the result object
        // itself and not from a child object.
        val fragments = Fragments(reader)
        return Result(typename, fragments)
      }
    }
  }

  class Fragments(
    val operationMutationResult: OperationMutationResult,
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(operationMutationResult.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Fragments) return false
      val that = other
      if(operationMutationResult != that.operationMutationResult) return false
      return true
    }

    override fun hashCode(): Int = operationMutationResult.hashCode()

    override fun toString(): String = "Fragments(operationMutationResult=$operationMutationResult)"

    companion object {
      private val selections: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments {
        // The !! throws if the fragment cannot be read, so every Result that is built always holds
        // a non-null OperationMutationResult.
        val operationMutationResult: OperationMutationResult = reader.readFragment<OperationMutationResult>(selections[0]) {
          responseReader ->
          OperationMutationResult.invoke(responseReader)
        }!!
        return Fragments(operationMutationResult)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(); the code here never computes or checks it.
     */
    const val OPERATION_ID: kotlin.String =
        "a8435f4795876eb1b0d8ab9695d9bdadbd34090b5da81174f3b0f06580a2ddae"

    /**
     * The ${'$'} pieces put a literal dollar sign into the raw string, and trimMargin removes
     * everything up to each leading bar before the text is minified once, when the companion
     * loads.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
        """
      |mutation ProcessLoanIssuanceMutation(${'$'}loanKey: LongGraphType!, ${'$'}amount: Decimal!, ${'$'}ccy: String!, ${'$'}scaConfirmation: SCAConfirmationModel!) {
      |  loansMutation {
      |    __typename
      |    result: processLoanIssuance(loanKey: ${'$'}loanKey, amount: ${'$'}amount, ccy: ${'$'}ccy, scaConfirmation: ${'$'}scaConfirmation) {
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
    """.trimMargin()
        )

    /**
     * Matches the operation name in the mutation header of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): kotlin.String = "ProcessLoanIssuanceMutation"
    }
  }

  // Variables sent with the mutation; rebuilt from the properties on every call.
  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names declared in QUERY_DOCUMENT; a map is built anew on each
    // call, so it always shows the current property values.
    override fun valueMap(): Map<String, Any?> = mapOf("loanKey" to loanKey, "amount" to amount, "ccy" to
        ccy, "scaConfirmation" to scaConfirmation)

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("loanKey", GraphType.LONGGRAPHTYPE, loanKey)
        writer.writeCustom("amount", GraphType.DECIMAL, amount)
        writer.writeString("ccy", ccy)
        // The SCA confirmation object supplies its own marshaller, which writes it as a nested
        // input object.
        writer.writeObject("scaConfirmation", scaConfirmation.marshaller())
      }
    }
  }
}
