/*
 * Defines a GraphQL mutation that sends a required application key and an optional purpose input,
 * and turns the reply into a typed tree of results. Constructor values feed the variables object,
 * which supplies the variable map and marshaller when a request body is composed together with
 * QUERY_DOCUMENT. The reply is parsed by Apollo's SimpleOperationResponseParser through
 * responseFieldMapper, which nests Data, then AgreementsMutation, then AddEditPurposeData, then
 * Fragments, ending at an OperationQueryResultV2. Each nested class reads and writes its fields
 * through its own RESPONSE_FIELDS array, so the same index must be used in both invoke and
 * marshaller.
 */
package app.deposit2

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import app.fragment4.OperationQueryResultV2
import app.loan6.PurposeInput
import app.banking.input.GraphType
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.util.LinkedHashMap

/**
 * Two instances are equal when both appKey and purposeInfo match. Input keeps an unset purposeInfo
 * apart from one set to null, and that difference decides what is sent.
 */
class AddEditPurposeDataMutation(
  val appKey: Long,
  val purposeInfo: Input<PurposeInput>
) : Mutation<AddEditPurposeDataMutation.Data, AddEditPurposeDataMutation.Data, Operation.Variables> {
  /**
   * Passes this operation to the parser, which uses responseFieldMapper to build Data from the
   * JSON in source.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AddEditPurposeDataMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload, so every
   * parse path ends in the same parser call.
   */
  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<AddEditPurposeDataMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars are converted only by the built-in
   * adapters.
   */
  @Throws(java.io.IOException::class)
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<AddEditPurposeDataMutation.Data> = parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  @Throws(java.io.IOException::class)
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<AddEditPurposeDataMutation.Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are autoPersistQueries=false and withQueryDocument=true, matching the named overload
   * below, so the full QUERY_DOCUMENT text is sent.
   */
  override fun composeRequestBody(): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Runs on the root reader of the reply; all nested objects are built from there through the
   * companion invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Kept out of Java serialization. The object reads appKey and purposeInfo each time it is
   * called, so it always reflects the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // purposeInfo is only sent when it was explicitly set
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      // The key matches $appKey in QUERY_DOCUMENT and is always present, because the document
      // declares it as Long!.
      this["appKey"] = appKey
      // Example: with Input.absent() the map holds only appKey. With an Input that is defined but
      // whose value is null, the key is added with a null value.
      if (purposeInfo.defined) {
        this["purposeInfo"] = purposeInfo.value
      }
    }

    // Must write the same variables as valueMap. appKey goes out as a custom scalar using
    // GraphType.LONG.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("appKey", GraphType.LONG, appKey)

      if (purposeInfo.defined) {
        // A purposeInfo that is defined but null passes a null marshaller, so the field is still
        // written.
        writer.writeObject("purposeInfo", purposeInfo.value?.marshaller())
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Same flags as the no-argument overload, but with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun toString(): String = """AddEditPurposeDataMutation(appKey=$appKey, purposeInfo=$purposeInfo)"""

  /**
   * Compares the same two properties that hashCode combines, so equal operations hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddEditPurposeDataMutation) return false
    if (appKey != other.appKey) return false
    return purposeInfo == other.purposeInfo
  }

  override fun hashCode(): Int = appKey.hashCode() * 31 + purposeInfo.hashCode()

  /**
   * Root of the parsed reply. agreementsMutation is nullable because its response field is
   * declared optional.
   */
  class Data(
    val agreementsMutation: AgreementsMutation?
  ) : Operation.Data {
    // Writes through RESPONSE_FIELDS[0], the same entry invoke reads, so a marshalled Data
    // round-trips.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], agreementsMutation?.marshaller())
    }

    override fun toString(): String = """Data(agreementsMutation=$agreementsMutation)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return agreementsMutation == other.agreementsMutation
    }

    override fun hashCode(): Int = (agreementsMutation?.hashCode() ?: 0)

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("agreementsMutation", "agreementsMutation", null, true, null)
      )

      // readObject calls the lambda only when the object is present; otherwise agreementsMutation
      // is null.
      operator fun invoke(responseReader: ResponseReader): Data = Data(
        agreementsMutation = responseReader.readObject(RESPONSE_FIELDS[0]) { reader0 ->
          AgreementsMutation(reader0)
        }
      )
    }
  }

  /**
   * Holds the result of the agreementsMutation field: its __typename and the nullable
   * addEditPurposeData result.
   */
  class AgreementsMutation(
    val typename: String,
    val addEditPurposeData: AddEditPurposeData?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      writer.writeObject(RESPONSE_FIELDS[1], addEditPurposeData?.marshaller())
    }

    override fun toString(): String = """AgreementsMutation(__typename=$typename, addEditPurposeData=$addEditPurposeData)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AgreementsMutation) return false
      if (typename != other.typename) return false
      return addEditPurposeData == other.addEditPurposeData
    }

    /**
     * Starts from 0 and multiplies by 31 before adding each field. A null addEditPurposeData adds
     * 0.
     */
    override fun hashCode(): Int {
      var __hash = 0
      __hash = (__hash * 31).plus(typename.hashCode())
      __hash = (__hash * 31).plus(addEditPurposeData?.hashCode() ?: 0)
      return __hash
    }

    companion object {
      /**
       * The argument map ties the appKey and purposeInfo arguments of addEditPurposeData to the
       * operation variables of the same names, as in the call inside QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("addEditPurposeData", "addEditPurposeData",
            mapOf<String, Any>(
          "appKey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "appKey"
          ),
          "purposeInfo" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "purposeInfo"
          )
        ), true, null)
      )

      /**
       * __typename is non-optional, so the !! turns a missing value into a NullPointerException
       * instead of a half-built object.
       */
      operator fun invoke(responseReader: ResponseReader): AgreementsMutation = AgreementsMutation(
        typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
        addEditPurposeData = responseReader.readObject(RESPONSE_FIELDS[1]) { reader0 ->
          AddEditPurposeData(reader0)
        }
      )
    }
  }

  class AddEditPurposeData(
    val typename: String,
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so they
     * sit beside __typename and are not nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], typename)
      fragments.marshaller().marshal(writer)
    }

    override fun toString(): String = """AddEditPurposeData(__typename=$typename, fragments=$fragments)"""

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddEditPurposeData) return false
      if (typename != other.typename) return false
      return fragments == other.fragments
    }

    override fun hashCode(): Int {
      var __hash = 0
      __hash = (__hash * 31).plus(typename.hashCode())
      __hash = (__hash * 31).plus(fragments.hashCode())
      return __hash
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      // The fragment is read from the same response object
      operator fun invoke(responseReader: ResponseReader): AddEditPurposeData = AddEditPurposeData(
        typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(responseReader)
      )
    }

    /**
     * Wraps the fields that the OperationQueryResultV2 fragment reads from the addEditPurposeData
     * object.
     */
    class Fragments(
      val operationQueryResultV2: OperationQueryResultV2
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(operationQueryResultV2.marshaller)
      }

      override fun toString(): String = """Fragments(operationQueryResultV2=$operationQueryResultV2)"""

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false
        return operationQueryResultV2 == other.operationQueryResultV2
      }

      override fun hashCode(): Int = operationQueryResultV2.hashCode()

      companion object {
        // The fragment entry is keyed on __typename, like the fragment spread inside
        // addEditPurposeData.
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        // The !! makes a null fragment result throw, because operationQueryResultV2 is
        // non-nullable.
        operator fun invoke(responseReader: ResponseReader): Fragments {
          val operationQueryResultV2 = responseReader.readFragment(RESPONSE_FIELDS[0]) { reader0 ->
            OperationQueryResultV2.map(reader0)
          }!!
          return Fragments(
            operationQueryResultV2 = operationQueryResultV2
          )
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is constant, so it is the same for every instance whatever the
     * variables.
     */
    const val OPERATION_ID: String =
        "e5d3af69ef7e8f237679590b2207e84f5b003da7af09562e2948813c06c9d353"

    /**
     * Minified once when the class loads. ${'$'} writes a literal dollar so Kotlin does not
     * interpolate, and trimMargin removes the leading pipes. The fragment's field list has to stay
     * in line with what OperationQueryResultV2.map reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation AddEditPurposeDataMutation(${'$'}appKey: Long!, ${'$'}purposeInfo: PurposeInput) {
        |  agreementsMutation {
        |    __typename
        |    addEditPurposeData(appKey: ${'$'}appKey, purposeInfo: ${'$'}purposeInfo) {
        |      __typename
        |      ...OperationQueryResultV2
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
      """.trimMargin()
    )

    /**
     * Returned by name(); its string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddEditPurposeDataMutation"
    }
  }
}
