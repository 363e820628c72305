/*
 * Defines an Apollo GraphQL mutation that sends a decision number, decision scheme and id to
 * createLoanApp under selveViaMutation, and parses the reply into nested data classes. The
 * constructor values feed the variables object, which writes them into the request body through
 * OperationRequestBodyComposer and also exposes them as a plain map. Their names must match the
 * $-variables in QUERY_DOCUMENT and the variable references in the createLoanApp field arguments.
 * Responses are read top-down: SimpleOperationResponseParser uses responseFieldMapper, so
 * Data.parse leads to SelveViaMutation.parse, CreateLoanApp.parse and Fragments.parse. Each of
 * these reads fields by index into its own RESPONSE_FIELDS array, and each marshaller writes the
 * same fields back in the same order.
 */
package app.loan2

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.fragment3.OperationMutationResult
import java.math.BigDecimal
import okio.ByteString
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

class CreateFastLoanApplicationMutation(
  
  public val decisionNo: BigDecimal,
  public val decisionScheme: String,
  public val id: Long
) : Mutation<CreateFastLoanApplicationMutation.Data, CreateFastLoanApplicationMutation.Data, Operation.Variables> {
  /**
   * The other parse overloads funnel into this one, which hands the stream to
   * SimpleOperationResponseParser together with this operation.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateFastLoanApplicationMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can go through the BufferedSource overload.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<CreateFastLoanApplicationMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as Decimal rely only on the default
   * adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<CreateFastLoanApplicationMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<CreateFastLoanApplicationMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Gives the same result as composeRequestBody(ScalarTypeAdapters.DEFAULT): it skips automatic
   * persisted queries and sends the full query document.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Both the BigDecimal and the Long are written with writeCustom, so their encoding depends on
    // the scalar adapter registered for GraphType.DECIMAL and GraphType.LONGGRAPHTYPE. Only the
    // string goes through writeString.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeCustom(   
      "decisionNo", GraphType.DECIMAL, decisionNo)
      writer.writeString("decisionScheme", decisionScheme)
      writer.writeCustom(   
      "id", GraphType.LONGGRAPHTYPE, id)
    }

    // Returns the raw Kotlin values without any scalar adapter, under the same three keys the
    // marshaller writes.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("decisionNo", decisionNo)
      put("decisionScheme", decisionScheme)
      put("id", id)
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
   * Lets the caller choose whether to use automatic persisted queries and whether to include the
   * query text. The other composeRequestBody overloads fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The operation's data type and its wrapped type are both Data, so the value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the entry point that the response parser uses to turn the top-level reader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader
      ->
    Data.parse(responseReader)
  }

  override fun `variables`(): Operation.Variables = variables

  /**
   * Two mutations are equal only if they are the same class and all three constructor values
   * match. BigDecimal equality also checks scale, so a decisionNo of 1.0 is not equal to 1.00.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as CreateFastLoanApplicationMutation
    if (decisionNo != other.decisionNo) return false
    if (decisionScheme != other.decisionScheme) return false
    if (id != other.id) return false

    return true
  }

  /**
   * Combines the three values with the usual 31 multiplier, using the same fields as equals so
   * equal objects hash alike. Like equals, it is sensitive to the BigDecimal scale.
   */
  public override fun hashCode(): Int {
    var result = decisionNo.hashCode()
    result = 31 * result + decisionScheme.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  public override fun toString(): String = """CreateFastLoanApplicationMutation(decisionNo=${decisionNo}, decisionScheme=${decisionScheme}, id=${id})"""

  data class Data(
    val selveViaMutation: SelveViaMutation?
  ) : Operation.Data {
    /**
     * Writes null for the object when selveViaMutation is null, instead of skipping the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], selveViaMutation?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "selveViaMutation",
          fieldName = "selveViaMutation",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      @JvmStatic
      fun parse(responseReader: ResponseReader): Data {
        // selveViaMutation is optional, so a null in the response yields Data with a null
        // field rather than failing.
        val selveViaMutation = responseReader.readObject(RESPONSE_FIELDS[0]) { reader ->
          SelveViaMutation.parse(reader)
        }
        return Data(selveViaMutation)
      }
    }
  }

  data class SelveViaMutation(
    val __typename: String,
    val createLoanApp: CreateLoanApp?
  ) {
    /**
     * Writes __typename first and then createLoanApp, in the same order as RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], createLoanApp?.marshaller())
    }

    companion object {
      /**
       * The createLoanApp arguments refer to the operation's variables by name instead of holding
       * literal values. Renaming a constructor value therefore also requires changing these
       * variableName strings.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "createLoanApp",
          fieldName = "createLoanApp",
          arguments = mapOf(
            "decisionNo" to mapOf(
              "kind" to "Variable",
              "variableName" to "decisionNo"
            ),
            "decisionScheme" to mapOf(
              "kind" to "Variable",
              "variableName" to "decisionScheme"
            ),
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"
            )
          ),
          optional = true,
          conditions = null
        )
      )

      @JvmStatic
      fun parse(responseReader: ResponseReader): SelveViaMutation {
        // __typename is declared non-optional, so the !! throws NullPointerException if the
        // response lacks it.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // createLoanApp is optional, so a null here gives a SelveViaMutation whose createLoanApp
        // is null.
        val createLoanApp = responseReader.readObject(RESPONSE_FIELDS[1]) { reader ->
          CreateLoanApp.parse(reader)
        }
        return SelveViaMutation(__typename, createLoanApp)
      }
    }
  }

  data class CreateLoanApp(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into the same writer right after __typename. This matches the
     * response shape, where the spread fragment's fields sit flat in the createLoanApp object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      @JvmStatic
      fun parse(responseReader: ResponseReader): CreateLoanApp {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader instead of a nested field, because the fragment's fields sit
        // inline in the createLoanApp object.
        val fragments = Fragments.parse(responseReader)
        return CreateLoanApp(__typename, fragments)
      }
    }

    data class Fragments(
      val operationMutationResult: OperationMutationResult
    ) {
      /**
       * Delegates all output to OperationMutationResult's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeFragment(operationMutationResult.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        @JvmStatic
        fun parse(responseReader: ResponseReader): Fragments {
          // OperationMutationResult.read builds the fragment from the shared reader. The !! turns
          // a null result from readFragment into a NullPointerException, so Fragments never holds
          // a null.
          val operationMutationResult = responseReader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            OperationMutationResult.read(reader)
          }!!
          return Fragments(operationMutationResult)
        }
      }
    }
  }

  companion object {
    /**
     * This value is returned by operationId() and is what identifies the operation when a request
     * is composed with autoPersistQueries set.
     */
    const val OPERATION_ID: String = "de95a1ece1e706057d2a6a893a1a7eb33dd783eadc4dc2a8c1d3e7bc59ed5f5e"

    /**
     * The raw GraphQL document, minified once and returned by [queryDocument].
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreateFastLoanApplication(\$decisionNo: Decimal!, \$decisionScheme: String!, \$id: LongGraphType!) {\n" +
        "  selveViaMutation {\n" +
        "    __typename\n" +
        "    createLoanApp(decisionNo: \$decisionNo, decisionScheme: \$decisionScheme, id: \$id) {\n" +
        "      __typename\n" +
        "      ...OperationMutationResult\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment OperationMutationResult on MutationResult {\n" +
        "  __typename\n" +
        "  isSuccess\n" +
        "  message\n" +
        "  resultCode\n" +
        "  resultStatus\n" +
        "  status\n" +
        "}")

    /**
     * Must match the operation name declared in QUERY_DOCUMENT, CreateFastLoanApplication.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateFastLoanApplication"
    }
  }
}
