/*
 * Defines one GraphQL mutation: it sends a utility payment input and an optional template id, and
 * turns the JSON reply into a tree of immutable value objects. A caller builds the mutation and
 * asks for a request body, which is composed from queryDocument(), the variables object and the
 * chosen scalar adapters. On the way back, each parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper(); that hands the reader to Data,
 * which descends through UtilityPaymentsMutation, Result, ResultCode, ResultParameter,
 * DocCreateResult, SignRow and DocDetail. Each nested class pairs a companion mapper with a FIELDS
 * array, and its marshaller writes the same fields back by the same indexes.
 */
package app.debt.templates

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.banking.input.GraphType
import app.banking.input.ResultStatus
import app.banking.input.UtilityPaymentInput
import app.fragment3.SignRowObject
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.math.BigDecimal

/**
 * Both constructor properties are vals, so the variables object below always reflects the values
 * given here. When templateId is not defined, it is left out of both the variable map and the
 * marshalled JSON, and the query falls back to its declared default of null.
 */
class PaymentCommandMutation(
  public val paymentInput: UtilityPaymentInput,
  public val templateId: Input<BigDecimal>
) : Mutation<PaymentCommandMutation.Data, PaymentCommandMutation.Data, Operation.Variables> {
  /**
   * Every other parse overload ends here. Stream read failures surface as IOException, and the
   * Data tree is built through responseFieldMapper().
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentCommandMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that byte input and stream input share one
   * parsing path.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PaymentCommandMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * With ScalarTypeAdapters.DEFAULT, custom scalars such as docKey decode only with the adapters
   * that default set holds. Callers with their own adapters should use the two-argument overloads.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PaymentCommandMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PaymentCommandMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
   * goes into every body built this way.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Excluded from Java serialization. The object is built once per mutation and reads paymentInput
   * and templateId each time one of its methods runs.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. paymentInput is always present, and templateId is added only
    // when defined. Example: Input.absent() yields a map with one key, while
    // Input.optional(BigDecimal("5")) yields two keys, paymentInput and templateId.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String,
        Any?>("paymentInput" to paymentInput).apply {
      if (templateId.defined) {
        this["templateId"] = templateId.value
      }
    }


    // Writes the JSON variables. paymentInput is nested through its own marshaller, and templateId
    // goes out as a custom DECIMAL scalar, so the adapter registered for that type converts the
    // BigDecimal.
    public override fun marshaller(): InputFieldMarshaller = object :
        InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        writer.writeObject("paymentInput", paymentInput.marshaller())
        // Uses the same defined check as valueMap, so the map and the JSON always agree on which
        // keys exist.
        if (templateId.defined) {
          writer.writeCustom("templateId", GraphType.DECIMAL, templateId.value)
        }
      }
    }
  }


  /**
   * Returns the shared constant "paymentCommand", the same name the mutation carries in
   * QUERY_DOCUMENT.
   */
  public override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed string that is the same for every instance, whatever its variables.
   */
  public override fun operationId(): String =
      "a8a1c5a7f407c6f1d564965cc9278af4b12df762ae2aa17f4292f1af192d19f4"

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this with a reader on the root data object. Building the tree starts at
   * Data.DataMapper.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data.DataMapper.invoke(it) }

  /**
   * Data is both the raw and the wrapped type parameter, so the value is passed through unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  /**
   * Forwards the caller's flags and adapters unchanged, unlike the overloads that fix them.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Uses the same fixed flags as the no-argument version but lets the caller supply the scalar
   * adapters.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Two mutations are equal when their inputs compare equal. This relies on the equals of
   * UtilityPaymentInput and of Input.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentCommandMutation) return false
    if (paymentInput != other.paymentInput) return false
    if (templateId != other.templateId) return false
    return true
  }

  /**
   * Combines the same two properties that equals compares, multiplying by 31 at each step, so
   * equal mutations hash alike.
   */
  override fun hashCode(): Int {
    var i = paymentInput.hashCode()
    i = 31 * i + templateId.hashCode()
    return i
  }

  override fun toString(): String {
    return "PaymentCommandMutation(paymentInput=${paymentInput}, templateId=${templateId})"
  }

  /**
   * A key/value pair from the reply. Only __typename is required; the key and the value may each
   * be null.
   */
  public class ResultParameter(
    public val __typename: String,
    public val parameterKey: String?,
    public val parameterValue: String?
  ) {
    /**
     * Writes the fields back by the same FIELDS indexes the mapper reads them with, so reordering
     * FIELDS changes both directions at once.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], parameterKey)
      writer.writeString(FIELDS[2], parameterValue)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResultParameter) return false
      if (__typename != other.__typename) return false
      if (parameterKey != other.parameterKey) return false
      if (parameterValue != other.parameterValue) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (parameterKey?.hashCode() ?: 0)
      i = 31 * i + (parameterValue?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String {
      return "ResultParameter(__typename=${__typename}, parameterKey=${parameterKey}, parameterValue=${parameterValue})"
    }

    public companion object ResultParameterMapper {
      /**
       * In each entry the response name equals the field name. The fourth argument marks the field
       * optional, so __typename alone is required here.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("parameterKey", "parameterKey", null, true, null),
        ResponseField.forString("parameterValue", "parameterValue", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ResultParameter {
        // The !! throws a NullPointerException if the reply lacks __typename.
        val __typename = reader.readString(FIELDS[0])!!
        val parameterKey = reader.readString(FIELDS[1])
        val parameterValue = reader.readString(FIELDS[2])
        // Named arguments bind each value to its property no matter the order of the constructor
        // parameters.
        return ResultParameter(
          parameterValue = parameterValue,
          parameterKey = parameterKey,
          __typename = __typename
        )
      }
    }
  }

  /**
   * The status outcome of the command: a nullable enum status plus a nullable message.
   */
  public class ResultCode(
    public val __typename: String,
    public val resultStatus: ResultStatus?,
    public val message: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The enum goes out as its raw string, the reverse of the read path, which looks the string
      // up with fromRawValue.
      writer.writeString(FIELDS[1], resultStatus?.rawValue)
      writer.writeString(FIELDS[2], message)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResultCode) return false
      if (__typename != other.__typename) return false
      if (resultStatus != other.resultStatus) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (resultStatus?.hashCode() ?: 0)
      i = 31 * i + (message?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String {
      return "ResultCode(__typename=${__typename}, resultStatus=${resultStatus}, message=${message})"
    }

    public companion object ResultCodeMapper {
      /**
       * resultStatus is declared with forEnum but is still read as a string and converted in
       * invoke.
       */
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("resultStatus", "resultStatus", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ResultCode {
        val __typename = reader.readString(FIELDS[0])!!
        val resultStatus = reader.readString(FIELDS[1])
        val message = reader.readString(FIELDS[2])
        // A raw status string is turned into a ResultStatus through fromRawValue; a null raw value stays
        // null instead of being looked up.
        return ResultCode(
          resultStatus = resultStatus?.let { ResultStatus.fromRawValue(it) },
          message = message,
          __typename = __typename
        )
      }
    }
  }

  /**
   * The command's outcome. Each of its three parts may be absent, and the list may also hold null
   * entries.
   */
  public class Result(
    public val __typename: String,
    public val resultParameters: List<ResultParameter?>?,
    public val resultCode: ResultCode?,
    public val docCreateResult: DocCreateResult?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // A null list is skipped through value?.; a null element is written as a null object, so
      // element positions are kept.
      writer.writeList(FIELDS[1], resultParameters) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
      writer.writeObject(FIELDS[2], resultCode?.marshaller())
      writer.writeObject(FIELDS[3], docCreateResult?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result) return false
      if (__typename != other.__typename) return false
      if (resultParameters != other.resultParameters) return false
      if (resultCode != other.resultCode) return false
      if (docCreateResult != other.docCreateResult) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (resultParameters?.hashCode() ?: 0)
      i = 31 * i + (resultCode?.hashCode() ?: 0)
      i = 31 * i + (docCreateResult?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String {
      return "Result(__typename=${__typename}, resultParameters=${resultParameters}, resultCode=${resultCode}, docCreateResult=${docCreateResult})"
    }

    public companion object ResultMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("resultParameters", "resultParameters", null, true, null),
        ResponseField.forObject("resultCode", "resultCode", null, true, null),
        ResponseField.forObject("docCreateResult", "docCreateResult", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Result {
        val __typename = reader.readString(FIELDS[0])!!
        // Each list item is read as an object through ResultParameterMapper. Null items stay as
        // null entries, and a missing list gives null.
        val resultParameters = reader.readList(FIELDS[1]) {
          it.readObject {
              ResultParameter.ResultParameterMapper.invoke(it)
          }
        }
        // Each nested object is read by its own mapper; a missing or null object yields null
        // without calling the mapper.
        val resultCode = reader.readObject< ResultCode>(FIELDS[2]) {
              ResultCode.ResultCodeMapper.invoke(it)
          }
        val docCreateResult = reader.readObject< DocCreateResult>(FIELDS[3]) {
              DocCreateResult.DocCreateResultMapper.invoke(it)
          }
        return Result(
          docCreateResult = docCreateResult,
          resultParameters = resultParameters,
          resultCode = resultCode,
          __typename = __typename
        )
      }
    }
  }

  /**
   * Pairs the row's __typename with fragment data that is read from the same JSON object rather
   * than from a nested one.
   */
  public class SignRow(
    public val __typename: String,
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so the fragment's fields land beside
      // __typename at this level.
      fragments.marshaller().marshal(writer)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SignRow) return false
      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + fragments.hashCode()
      return i
    }

    override fun toString(): String {
      return "SignRow(__typename=${__typename}, fragments=${fragments})"
    }

    /**
     * Holds the one fragment spread into signRows in QUERY_DOCUMENT.
     */
    public class Fragments(
      public val signRowObject: SignRowObject
    ) {
      /**
       * writeFragment merges the fragment's fields into the current object instead of nesting them
       * under a name.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(signRowObject.marshaller())
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        if (signRowObject != other.signRowObject) return false
        return true
      }

      override fun hashCode(): Int {
        return signRowObject.hashCode()
      }

      override fun toString(): String {
        return "Fragments(signRowObject=${signRowObject})"
      }

      public companion object FragmentsMapper {
        private val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! throws a NullPointerException, so every SignRow
         * must carry this fragment.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val signRowObject =
              reader.readFragment< SignRowObject>(FIELDS[0]) {
                SignRowObject.map(it)
              }!!
          return Fragments(
            signRowObject = signRowObject
          )
        }
      }
    }

    public companion object SignRowMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to FragmentsMapper, so both read from one
       * JSON object; invoke reads only FIELDS[0].
       */
      public operator fun invoke(reader: ResponseReader): SignRow {
        val __typename = reader.readString(FIELDS[0])!!
        val fragments = Fragments.FragmentsMapper.invoke(reader)
        return SignRow(
          fragments = fragments,
          __typename = __typename
        )
      }
    }
  }

  /**
   * A description/value pair attached to a created document; both fields may be null.
   */
  public class DocDetail(
    public val __typename: String,
    public val description: String?,
    public val `value`: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], description)
      writer.writeString(FIELDS[2], value)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DocDetail) return false
      if (__typename != other.__typename) return false
      if (description != other.description) return false
      if (value != other.value) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (description?.hashCode() ?: 0)
      i = 31 * i + (value?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String {
      return "DocDetail(__typename=${__typename}, description=${description}, value=${value})"
    }

    public companion object DocDetailMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): DocDetail {
        val __typename = reader.readString(FIELDS[0])!!
        val description = reader.readString(FIELDS[1])
        val value_ = reader.readString(FIELDS[2])
        return DocDetail(
          __typename = __typename,
          description = description,
          value = value_
        )
      }
    }
  }

  /**
   * Describes the document made by the command. Every field except __typename may be null.
   */
  public class DocCreateResult(
    public val __typename: String,
    public val docKey: Long?,
    public val pdfUrl: String?,
    public val documentVersion: Int?,
    public val signRows: List<SignRow?>?,
    public val docDetails: List<DocDetail?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      // writeCustom needs a CustomTypeField, and the cast holds because FIELDS[1] is built with
      // forCustomType.
      writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, docKey)
      writer.writeString(FIELDS[2], pdfUrl)
      // A null version is written as null, which matches the optional flag in FIELDS[3].
      writer.writeInt(FIELDS[3], documentVersion)
      writer.writeList(FIELDS[4], signRows) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
      writer.writeList(FIELDS[5], docDetails) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }}
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DocCreateResult) return false
      if (__typename != other.__typename) return false
      if (docKey != other.docKey) return false
      if (pdfUrl != other.pdfUrl) return false
      if (documentVersion != other.documentVersion) return false
      if (signRows != other.signRows) return false
      if (docDetails != other.docDetails) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (docKey?.hashCode() ?: 0)
      i = 31 * i + (pdfUrl?.hashCode() ?: 0)
      i = 31 * i + (documentVersion?.hashCode() ?: 0)
      i = 31 * i + (signRows?.hashCode() ?: 0)
      i = 31 * i + (docDetails?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String {
      return "DocCreateResult(__typename=${__typename}, docKey=${docKey}, pdfUrl=${pdfUrl}, documentVersion=${documentVersion}, signRows=${signRows}, docDetails=${docDetails})"
    }

    public companion object DocCreateResultMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("docKey", "docKey", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forString("pdfUrl", "pdfUrl", null, true, null),
        ResponseField.forInt("documentVersion", "documentVersion", null, true, null),
        ResponseField.forList("signRows", "signRows", null, true, null),
        ResponseField.forList("docDetails", "docDetails", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): DocCreateResult {
        val __typename = reader.readString(FIELDS[0])!!
        // Read as a custom scalar through the adapter for LONGGRAPHTYPE; the cast holds because
        // FIELDS[1] is built with ResponseField.forCustomType and a custom type.
        val docKey = reader.readCustomType<Long>(FIELDS[1] as ResponseField.CustomTypeField)
        val pdfUrl = reader.readString(FIELDS[2])
        val documentVersion = reader.readInt(FIELDS[3])
        // Each row is built by SignRowMapper from one list item; null items stay as null entries.
        val signRows = reader.readList(FIELDS[4]) {
          it.readObject {
              SignRow.SignRowMapper.invoke(it)
          }
        }
        // Reads like signRows, except that each item goes through DocDetailMapper.
        val docDetails = reader.readList(FIELDS[5]) {
          it.readObject {
              DocDetail.DocDetailMapper.invoke(it)
          }
        }
        return DocCreateResult(
          pdfUrl = pdfUrl,
          documentVersion = documentVersion,
          signRows = signRows,
          docDetails = docDetails,
          __typename = __typename,
          docKey = docKey
        )
      }
    }
  }

  /**
   * Wraps the aliased command result under the top-level utilityPaymentsMutation field.
   */
  public class UtilityPaymentsMutation(
    public val __typename: String,
    public val result: Result?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], result?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UtilityPaymentsMutation) return false
      if (__typename != other.__typename) return false
      if (result != other.result) return false
      return true
    }

    override fun hashCode(): Int {
      var i = __typename.hashCode()
      i = 31 * i + (result?.hashCode() ?: 0)
      return i
    }

    override fun toString(): String {
      return "UtilityPaymentsMutation(__typename=${__typename}, result=${result})"
    }

    public companion object UtilityPaymentsMutationMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("result", "utilityPaymentCommand", mapOf<String, Any>(
            "utilityPaymentInput" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "paymentInput"
            ), 
            "templateId" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "templateId"
            )
        ), true, null)
      )

      public operator fun invoke(reader: ResponseReader): UtilityPaymentsMutation {
        // Like the other mappers, this requires __typename and throws if the reply lacks it.
        val __typename = reader.readString(FIELDS[0])!!
        val result =
            reader.readObject< Result>(FIELDS[1]) {
              Result.ResultMapper.invoke(it)
            }
        return UtilityPaymentsMutation(
          result = result,
          __typename = __typename
        )
      }
    }
  }

  /**
   * The root of the reply. Its single field is null when the server returns no
   * utilityPaymentsMutation.
   */
  public class Data(
    public val utilityPaymentsMutation: UtilityPaymentsMutation?
  ) : Operation.Data {
    /**
     * Writes the root field back; a null child is written as a null object.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], utilityPaymentsMutation?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (utilityPaymentsMutation != other.utilityPaymentsMutation) return false
      return true
    }

    override fun hashCode(): Int {
      return utilityPaymentsMutation?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Data(utilityPaymentsMutation=${utilityPaymentsMutation})"
    }

    public companion object DataMapper {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("utilityPaymentsMutation", "utilityPaymentsMutation", null, true, null)
      )

      /**
       * The entry point of parsing, reached from responseFieldMapper; every nested mapper runs
       * from here.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val utilityPaymentsMutation =
            reader.readObject< UtilityPaymentsMutation>(FIELDS[0]) {
              UtilityPaymentsMutation.UtilityPaymentsMutationMapper.invoke(it)
            }
        return Data(
          utilityPaymentsMutation = utilityPaymentsMutation
        )
      }
    }
  }

  public companion object {
    /**
     * Minified once, when the companion is first used. It declares $paymentInput as required and
     * $templateId as a Decimal defaulting to null. The field names and aliases here must match
     * every FIELDS array above, and the SignRowObject fragment is appended so that signRows can
     * spread it.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation paymentCommand(\$paymentInput: UtilityPaymentInput!, \$templateId: Decimal = null) {\n" +
        "  utilityPaymentsMutation {\n" +
        "    __typename\n" +
        "    result: utilityPaymentCommand(utilityPaymentInput: \$paymentInput, templateId: \$templateId) {\n" +
        "      __typename\n" +
        "      resultParameters {\n" +
        "        __typename\n" +
        "        parameterKey\n" +
        "        parameterValue\n" +
        "      }\n" +
        "      resultCode {\n" +
        "        __typename\n" +
        "        resultStatus\n" +
        "        message\n" +
        "      }\n" +
        "      docCreateResult {\n" +
        "        __typename\n" +
        "        docKey\n" +
        "        pdfUrl\n" +
        "        documentVersion\n" +
        "        signRows {\n" +
        "          __typename\n" +
        "          ...SignRowObject\n" +
        "        }\n" +
        "        docDetails {\n" +
        "          __typename\n" +
        "          description\n" +
        "          value\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment SignRowObject on SignRowObject {\n" +
        "  __typename\n" +
        "  id\n" +
        "  operator\n" +
        "  referenceKey\n" +
        "  rule\n" +
        "  signLevel\n" +
        "  signLevelObject {\n" +
        "    __typename\n" +
        "    descriptionKey\n" +
        "    level\n" +
        "    levelDescription\n" +
        "    orderCode\n" +
        "  }\n" +
        "  subProductCode\n" +
        "  amount\n" +
        "  benefAcctNo\n" +
        "  benefAcctBic\n" +
        "  currency\n" +
        "  docStatus\n" +
        "  senderAcctType\n" +
        "  senderAcctNo\n" +
        "}")

    /**
     * A single instance shared by all mutations, returned from name().
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "paymentCommand"
    }
  }
}
