/*
 * Builds and decodes one GraphQL mutation that registers a business loan for an appKey, with an
 * optional scaConfirmation input. Callers build RegisterBusinessLoanMutation, and variables() and
 * composeRequestBody turn its two properties into a request body that carries QUERY_DOCUMENT. The
 * server's response goes to a parse overload, which hands it to Apollo's
 * SimpleOperationResponseParser, and that parser builds Data through responseFieldMapper. Data,
 * LoansMutation, RegisterBusinessLoan, OperationResult and SignRow follow the query's nesting, and
 * each reads and writes its fields by index into its own RESPONSE_FIELDS array. Fragment fields
 * are read from the parent object's reader by the OperationQueryResultV2 and SignRowItem mappers.
 */
package app.loan5

import app.fragment4.OperationQueryResultV2
import app.fragment4.SignRowItem
import app.banking.input.ScaConfirmationModel
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters

/**
 * Value equality over appKey and scaConfirmation, together with the fixed document and id in the
 * companion, means two instances with equal arguments describe the same request.
 */
class RegisterBusinessLoanMutation(
  val appKey: Long,
  val scaConfirmation: Input<ScaConfirmationModel>
) : Mutation<RegisterBusinessLoanMutation.Data, RegisterBusinessLoanMutation.Data, Operation.Variables> {
  /**
   * Every other parse overload ends up here; the Apollo parser reads the JSON envelope and builds
   * the data through responseFieldMapper().
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RegisterBusinessLoanMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString path reuses the stream parser
   * above.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<RegisterBusinessLoanMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<RegisterBusinessLoanMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<RegisterBusinessLoanMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full document (withQueryDocument = true) and does not use automatic persisted
   * queries, with the default scalar adapters.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  @Transient
  private val variableValues: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val valueMapBuilder = mutableMapOf<String, Any?>()
      valueMapBuilder["appKey"] = appKey
      // An absent Input leaves the key out entirely, while Input.optional(null) is defined and
      // puts an explicit null. So absent gives {appKey=5}, but optional(null) gives {appKey=5,
      // scaConfirmation=null}.
      if (scaConfirmation.defined) valueMapBuilder["scaConfirmation"] = scaConfirmation.value
      return valueMapBuilder
    }

    // Writes the same keys as valueMap(). appKey goes through the LONGGRAPHTYPE custom scalar
    // adapter, so a ScalarTypeAdapters without that mapping cannot serialize it.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("appKey", GraphType.LONGGRAPHTYPE, appKey)
      if (scaConfirmation.defined) {
        // A defined null value passes a null marshaller, which writes a JSON null rather than
        // omitting the field.
        writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variableValues

  /**
   * Same body as the no-argument overload, but with caller-supplied scalar adapters for custom
   * types such as LONGGRAPHTYPE.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose persisted-query mode. With autoPersistQueries true, the composer can
   * rely on operationId() instead of, or alongside, the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The wire type and the exposed type are both Data, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegisterBusinessLoanMutation) return false
    if (appKey != other.appKey) return false
    if (scaConfirmation != other.scaConfirmation) return false
    return true
  }

  /**
   * Standard 31-multiplier combination. For example, appKey 1 hashes to 1, giving 31 +
   * scaConfirmation.hashCode(); this stays consistent with equals, which compares the same two
   * fields.
   */
  override fun hashCode(): Int {
    var result = appKey.hashCode()
    result = 31 * result + scaConfirmation.hashCode()
    return result
  }

  override fun toString(): String =
      "RegisterBusinessLoanMutation(appKey=$appKey, scaConfirmation=$scaConfirmation)"

  public data class Data(
    val loansMutation: LoansMutation?
  ) : Operation.Data {
    /**
     * Writes loansMutation under index 0, the same field the companion's invoke reads, so a
     * marshalled Data can be read back into an equal Data.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], loansMutation?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (loansMutation != other.loansMutation) return false
      return true
    }

    override fun hashCode(): Int = loansMutation?.hashCode() ?: 0

    override fun toString(): String = "Data(loansMutation=$loansMutation)"

    public companion object {
      /**
       * The trailing true marks loansMutation as nullable, so a null from the server yields
       * Data(null) instead of an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("loansMutation",
          "loansMutation", null, true, null))

      /**
       * Used by responseFieldMapper(); readObject calls the lambda only when the field is present
       * and non-null.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val loansMutation = reader.readObject<LoansMutation>(RESPONSE_FIELDS[0]) { reader2 ->
          LoansMutation(reader2)
        }
        return Data(
            loansMutation = loansMutation
        )
      }
    }
  }

  public data class LoansMutation(
    val `__typename`: String,
    val registerBusinessLoan: RegisterBusinessLoan?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], registerBusinessLoan?.marshaller())
    }

    public companion object {
      /**
       * The arguments map for registerBusinessLoan names the operation variables appKey and
       * scaConfirmation. The field's arguments therefore resolve from variables(), for instance
       * when a normalized cache builds field keys.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("registerBusinessLoan",
          "registerBusinessLoan", mapOf<String, Any?>("appKey" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "appKey"), "scaConfirmation" to mapOf<String, Any?>("kind" to "Variable",
          "variableName" to "scaConfirmation")), true, null))

      public operator fun invoke(reader: ResponseReader): LoansMutation {
        // The !! makes a missing __typename throw a NullPointerException, matching the non-null
        // String property and the false nullability flag in RESPONSE_FIELDS.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val registerBusinessLoan = reader.readObject<RegisterBusinessLoan>(RESPONSE_FIELDS[1]) { reader2
            ->
          RegisterBusinessLoan(reader2)
        }
        return LoansMutation(
            `__typename` = __typename,
            registerBusinessLoan = registerBusinessLoan
        )
      }
    }
  }

  public data class RegisterBusinessLoan(
    val `__typename`: String,
    val appKey: Long?,
    val operationResult: OperationResult?,
    val signRows: List<SignRow?>?
  ) {
    /**
     * Field order matches RESPONSE_FIELDS: typename, appKey, operationResult, signRows. Null
     * signRows writes a null list, and each null element is written as a null object.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField while writeCustom
      // requires a CustomTypeField; index 1 is the only custom-type entry.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, appKey)
      writer.writeObject(RESPONSE_FIELDS[2], operationResult?.marshaller())
      writer.writeList(RESPONSE_FIELDS[3], signRows) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    public companion object {
      /**
       * appKey here uses GraphType.LONG, a different adapter key from the LONGGRAPHTYPE used for
       * the input variable, so both must be resolvable by the scalar adapters.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forCustomType("appKey", "appKey", null, true,
          GraphType.LONG, null), ResponseField.forObject("operationResult", "operationResult",
          null, true, null), ResponseField.forList("signRows", "signRows", null, true, null))

      public operator fun invoke(reader: ResponseReader): RegisterBusinessLoan {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Returns null when the server omits or nulls appKey, matching the nullable Long property.
        val appKey = reader.readCustomType<Long>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val operationResult = reader.readObject<OperationResult>(RESPONSE_FIELDS[2]) { reader2 ->
          OperationResult(reader2)
        }
        // Both the list and its items may be null. A null item stays null in the resulting
        // List<SignRow?>, and otherwise SignRow builds it from the item's own reader.
        val signRows = reader.readList<SignRow>(RESPONSE_FIELDS[3]) { reader2 ->
          reader2.readObject<SignRow> { reader3 ->
            SignRow(reader3)
          }
        }
        return RegisterBusinessLoan(
            `__typename` = __typename,
            appKey = appKey,
            operationResult = operationResult,
            signRows = signRows
        )
      }
    }
  }

  public data class OperationResult(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same object as __typename, not nested, mirroring the
      // ...OperationQueryResultV2 spread in the query.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null,
          false, null))

      public operator fun invoke(reader: ResponseReader): OperationResult {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as this object, because the spread fields share
        // this JSON object.
        val fragments = Fragments(reader)
        return OperationResult(
            `__typename` = __typename,
            fragments = fragments
        )
      }
    }

    public data class Fragments(
      val operationQueryResultV2: OperationQueryResultV2
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(operationQueryResultV2.marshaller)
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException, so fragments is
          // always non-null once construction succeeds.
          val operationQueryResultV2 = reader.readFragment<OperationQueryResultV2>(RESPONSE_FIELDS[0]) {
              reader2 ->
            OperationQueryResultV2.map(reader2)
          }!!
          return Fragments(
              operationQueryResultV2 = operationQueryResultV2
          )
        }
      }
    }
  }

  public data class SignRow(
    val `__typename`: String,
    val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // As in OperationResult, the SignRowItem fields are written flat into the row's own object.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null,
          false, null))

      public operator fun invoke(reader: ResponseReader): SignRow {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return SignRow(
            `__typename` = __typename,
            fragments = fragments
        )
      }
    }

    public data class Fragments(
      val signRowItem: SignRowItem
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(signRowItem.marshaller)
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        public operator fun invoke(reader: ResponseReader): Fragments {
          // SignRowItem.map reads the row's spread fields; a null result throws because
          // signRowItem is declared non-null.
          val signRowItem = reader.readFragment<SignRowItem>(RESPONSE_FIELDS[0]) { reader2 ->
            SignRowItem.map(reader2)
          }!!
          return Fragments(
              signRowItem = signRowItem
          )
        }
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId() and used as the persisted-query identifier when a request body is
     * composed with autoPersistQueries enabled.
     */
    public val OPERATION_ID: String =
        "031b0314d36041196cc9abcda77c15fa7f578d06369d48d9cb24a0135a648c2e"

    /**
     * The ${'$'} sequences put literal dollar signs into the raw string, trimMargin strips
     * everything up to each |, and the minifier collapses whitespace. The declared variables, a
     * required appKey and an optional scaConfirmation, match what valueMap() may send.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation RegisterBusinessLoanMutation(${'$'}appKey: LongGraphType!, ${'$'}scaConfirmation: SCAConfirmationModel) {
      |  loansMutation {
      |    __typename
      |    registerBusinessLoan(appKey: ${'$'}appKey, scaConfirmation: ${'$'}scaConfirmation) {
      |      __typename
      |      appKey
      |      operationResult {
      |        __typename
      |        ...OperationQueryResultV2
      |      }
      |      signRows {
      |        __typename
      |        ...SignRowItem
      |      }
      |    }
      |  }
      |}
      |fragment OperationQueryResultV2 on OperationResult {
      |  __typename
      |  isSuccess
      |  message
      |  resultCode
      |  resultStatus
      |  status
      |}
      |fragment SignRowItem on SignRowItem {
      |  __typename
      |  id
      |  referenceKey
      |  subProductCode
      |  rule
      |  operator
      |  itemType
      |  signLevel
      |  signLevelObject {
      |    __typename
      |    orderCode
      |    descriptionKey
      |    levelDescription
      |    level
      |  }
      |}
      """.trimMargin()
    )

    /**
     * An anonymous OperationName whose name() returns the operation's name as written in the
     * document, so callers can identify the mutation without parsing QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RegisterBusinessLoanMutation"
    }
  }
}
